package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Приёмник сообщений JMS".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Приёмник сообщений JMS".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see JmsNode
 */
public final class JmsDestination extends JmsNode {
    public static final JmsDestination INSTANCE = new JmsDestination();

    private JmsDestination() {
    }

    @Override
    public String className() {
        return IMessageList.Messages.jmsDestinationClassName();
    }

}
