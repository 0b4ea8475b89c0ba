package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Источник сообщений 1С".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Источник сообщений 1С".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see IMeasurable
 */
public class Channel1CSource extends NodeBase implements IMeasurable {
    /**
     * A single shared instance is enough because the class keeps no state; subclasses can still be
     * created through the protected constructor.
     */
    public static final Channel1CSource INSTANCE = new Channel1CSource();

    protected Channel1CSource() {}

    @Override
    public String className() {
        // The node class identifier is taken from the message list rather than written here.
        return IMessageList.Messages.channel1CSourceClassName();
    }

}
