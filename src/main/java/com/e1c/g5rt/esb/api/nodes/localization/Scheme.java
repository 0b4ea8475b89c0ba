package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей общих настроек схемы.
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей настроек схемы.
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 */
public final class Scheme {
    /**
     * The only instance; it returns the same keys as NodeBase but is not a node and has no
     * className.
     */
    public static final Scheme INSTANCE = new Scheme();

    private Scheme() {
    }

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
