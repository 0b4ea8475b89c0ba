package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Приемник FTP".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Приемник FTP".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see FileDestination
 */
public final class FtpDestination extends FileDestination {
    /**
     * The only instance, since the class is final with a private constructor; it inherits both the
     * file destination fields and the file node fields.
     */
    public static final FtpDestination INSTANCE = new FtpDestination();

    private FtpDestination() {
    }

    @Override
    public String className() {
        // Overrides the class identifier that would otherwise be inherited from FileDestination.
        return IMessageList.Messages.ftpDestinationClassName();
    }

    /**
     * The FTP connection fields from here on repeat FtpSource word for word because the two
     * classes have different parents, so a change in one must be copied to the other.
     */
    public String changeDirectoryStepwise() {
        return IMessageList.Messages.changeDirectoryStepwise();
    }

    public String connectTimeout() {
        return IMessageList.Messages.connectTimeout();
    }

    public String host() {
        return IMessageList.Messages.host();
    }

    public String maximumReconnectAttempts() {
        return IMessageList.Messages.maximumReconnectAttempts();
    }

    public String passiveMode() {
        return IMessageList.Messages.passiveMode();
    }

    /**
     * Returns the same message key as the password field of JmsNode and RabbitMqNode.
     */
    public String password() {
        return IMessageList.Messages.password();
    }

    public String port() {
        return IMessageList.Messages.port();
    }

    public String reconnectDelay() {
        return IMessageList.Messages.reconnectDelay();
    }

    public String username() {
        return IMessageList.Messages.username();
    }

    public String timeout() {
        return IMessageList.Messages.timeout();
    }

    public String fileNameEncoding() {
        return IMessageList.Messages.fileNameEncoding();
    }

}
