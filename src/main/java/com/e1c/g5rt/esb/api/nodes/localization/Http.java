package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Источник сообщений HTTP".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Источник сообщений HTTP".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see IMeasurable
 */
public final class Http extends NodeBase implements IMeasurable {

    /**
     * The only instance, since the class is final with a private constructor.
     */
    public static final Http INSTANCE = new Http();

    private Http() {
    }

    @Override
    public String className() {
        return IMessageList.Messages.httpClassName();
    }

    /**
     * Names the field whose values are the strings returned by HttpMethods.
     */
    public String method() {
        return IMessageList.Messages.httpMethod();
    }

    public String ignoreResponseCode() {
        return IMessageList.Messages.httpIgnoreResponseCode();
    }

    /**
     * Reads the HTTP-specific authentication key instead of the shared password key used by the
     * FTP and JMS nodes.
     */
    public String password() {
        return IMessageList.Messages.httpAuthPassword();
    }

    public String uri(){
        return IMessageList.Messages.httpUri();
    }

    /**
     * Reads the HTTP-specific authentication key instead of the shared username key.
     */
    public String username() {
        return IMessageList.Messages.httpAuthUsername();
    }
}
