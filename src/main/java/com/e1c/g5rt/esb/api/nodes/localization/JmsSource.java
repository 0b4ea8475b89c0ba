package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Источник сообщений JMS".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Источник сообщений JMS".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see JmsNode
 */
public final class JmsSource extends JmsNode {
    /**
     * The only instance, since the class is final with a private constructor.
     */
    public static final JmsSource INSTANCE = new JmsSource();

    private JmsSource() {
    }

    @Override
    public String className() {
        return IMessageList.Messages.jmsSourceClassName();
    }


    /**
     * The subscription and client id fields belong to the source only; the destination adds
     * nothing to the JmsNode fields.
     */
    public String subscriptionName() {
        return IMessageList.Messages.subscriptionName();
    }

    public String clientId() {
        return IMessageList.Messages.clientId();
    }

}
