package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узлов.
 * <p>
 * Класс содержит набор методов, возвращающий идентификаторы полей, общих для различных узлов.
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see INamedClass
 */
public abstract class NodeBase implements INamedClass {

    /**
     * Abstract base; it leaves className from INamedClass to each concrete node.
     */
    protected NodeBase() {
    }

    /**
     * Scheme returns the same three keys without extending this class.
     */
    public String id() {
        return IMessageList.Messages.id();
    }

    public String name() {
        return IMessageList.Messages.name();
    }

    public String description() {
        return IMessageList.Messages.description();
    }
}
