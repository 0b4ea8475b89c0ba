package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Источник сообщений RabbitMQ".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Источник сообщений RabbitMQ".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see RabbitMqNode
 */
public final class RabbitMqSource extends RabbitMqNode {
    /**
     * The only instance, since the class is final with a private constructor.
     */
    public static final RabbitMqSource INSTANCE = new RabbitMqSource();

    private RabbitMqSource() {
    }

    public String channelName() {
        return IMessageList.Messages.channelName();
    }

    @Override
    public String className() {
        return IMessageList.Messages.rabbitMQSourceClassName();
    }

}
