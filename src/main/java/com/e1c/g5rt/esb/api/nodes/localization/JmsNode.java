package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узлов "Приёмник сообщений JMS" и "Источник сообщений JMS".
 * <p>
 * Класс содержит набор методов, возвращающий идентификаторы полей, общих для узлов "Приёмник сообщений JMS" и "Источник сообщений JMS".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see IMeasurable
 */
public abstract class JmsNode extends NodeBase implements IMeasurable {
    /**
     * Abstract base; JmsSource and JmsDestination each supply their own className.
     */
    protected JmsNode() {
    }

    public String channelName() {
        return IMessageList.Messages.channelName();
    }

    public String isLocal() {
        return IMessageList.Messages.isLocal();
    }

    /**
     * The method name differs from the message key, type.
     */
    public String channelType() {
        return IMessageList.Messages.type();
    }

    public String password() {
        return IMessageList.Messages.password();
    }

    public String recoveryInterval() {
        return IMessageList.Messages.recoveryInterval();
    }

    /**
     * RabbitMqNode.host reads this same remoteHost key.
     */
    public String remoteHost() {
        return IMessageList.Messages.remoteHost();
    }

    /**
     * RabbitMqNode.port reads this same remotePort key.
     */
    public String remotePort() {
        return IMessageList.Messages.remotePort();
    }

    public String username() {
        return IMessageList.Messages.username();
    }
}
