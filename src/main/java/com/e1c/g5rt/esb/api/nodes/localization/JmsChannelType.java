package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Канал JMS".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы значений настройки "Тип канала", доступной на узле "Канал JMS".
 *
 */
public final class JmsChannelType {
    /**
     * The shared instance; the class is final, so the protected constructor only opens it to this
     * package.
     */
    public static final JmsChannelType INSTANCE = new JmsChannelType();

    protected JmsChannelType() {}

    /**
     * Значение для типа канала "Тема".
     *
     * @return идентификатор значения
     */
    public String TOPIC() {
        // These are the values of the field returned by JmsNode.channelType.
        return IMessageList.Messages.channelTypeTopic();
    }

    /**
     * Значение для типа канала "Очередь".
     *
     * @return идентификатор значения
     */
    public String QUEUE() {
        return IMessageList.Messages.channelTypeQueue();
    }
}
