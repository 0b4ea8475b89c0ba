package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Приёмник сообщений RabbitMQ".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Приёмник сообщений RabbitMQ".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see RabbitMqNode
 */
public final class RabbitMqDestination extends RabbitMqNode {
    /**
     * The only instance, since the class is final with a private constructor.
     */
    public static final RabbitMqDestination INSTANCE = new RabbitMqDestination();

    private RabbitMqDestination() {
    }

    public String exchangeName() {
        return IMessageList.Messages.exchangeName();
    }

    public String routingKey() {
        return IMessageList.Messages.routingKey();
    }

    @Override
    public String className() {
        return IMessageList.Messages.rabbitMQDestinationClassName();
    }

    public String routingKeySelectionHandler() {
        // The routing key handler has its own key reserved for the destination.
        return IMessageList.Messages.rabbitMqDstRoutingKeySelectionHandler();
    }
}
