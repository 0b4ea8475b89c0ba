package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Источник FTP".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Источник FTP".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see FileSource
 */
public final class FtpSource extends FileSource {
    /**
     * The only instance; it inherits the file source fields, including afterReadAction and the
     * masks.
     */
    public static final FtpSource INSTANCE = new FtpSource();

    private FtpSource() {
    }

    @Override
    public String className() {
        // Overrides the class identifier that would otherwise be inherited from FileSource.
        return IMessageList.Messages.ftpSourceClassName();
    }

    /**
     * These connection fields match FtpDestination; keep both lists in step when editing.
     */
    public String changeDirectoryStepwise() {
        return IMessageList.Messages.changeDirectoryStepwise();
    }

    public String connectTimeout() {
        return IMessageList.Messages.connectTimeout();
    }

    /**
     * Of the FTP connection fields in this class, download is the only one with no counterpart in
     * FtpDestination.
     */
    public String download() {
        return IMessageList.Messages.download();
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
