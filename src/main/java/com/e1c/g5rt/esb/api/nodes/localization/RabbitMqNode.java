package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узлов "Приёмник сообщений RabbitMQ" и "Источник сообщений RabbitMQ".
 * <p>
 * Класс содержит набор методов, возвращающий идентификаторы полей, общих для узлов "Приёмник сообщений RabbitMQ" и "Источник сообщений RabbitMQ".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 */
public abstract class RabbitMqNode extends NodeBase {
    /**
     * Abstract base; it does not implement IMeasurable, so RabbitMQ nodes have no metricsUpdate.
     */
    protected RabbitMqNode() {}

    public String password() {
        return IMessageList.Messages.password();
    }
    public String recoveryInterval() {
        return IMessageList.Messages.recoveryInterval();
    }
    /**
     * The method name differs from the key it reads, remoteHost, which the JMS nodes share.
     */
    public String host() {
        return IMessageList.Messages.remoteHost();
    }
    /**
     * The method name differs from the key it reads, remotePort.
     */
    public String port() {
        return IMessageList.Messages.remotePort();
    }
    public String username() {
        return IMessageList.Messages.username();
    }
    public String virtualHost() {
        return IMessageList.Messages.virtualHost();
    }
}
