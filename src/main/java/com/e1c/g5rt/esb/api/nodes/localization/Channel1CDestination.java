package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Приёмник сообщений 1С".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Приёмник сообщений 1С".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see IMeasurable
 */
public class Channel1CDestination extends NodeBase implements IMeasurable {
    /**
     * A single shared instance is enough because the class holds no state; every call goes
     * straight to the message list.
     */
    public static final Channel1CDestination INSTANCE = new Channel1CDestination();

    protected Channel1CDestination() {}

    @Override
    public String className() {
        // The node class identifier comes from the message list, so the value is not fixed in this
        // class.
        return IMessageList.Messages.channel1CDestinationClassName();
    }

}
