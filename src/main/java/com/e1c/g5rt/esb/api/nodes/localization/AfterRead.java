package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Источник файлов".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы значений настройки "Действие после чтения", доступной на узле "Источник файлов".
 */
public final class AfterRead {
    /**
     * The shared instance used for lookups; the class is final, so the protected constructor only
     * opens it to this package.
     */
    public static final AfterRead INSTANCE = new AfterRead();

    protected AfterRead() {}

    /**
     * Значение для действия "Переместить файл".
     *
     * @return идентификатор значения
     */
    public String MOVE() {
        // Returns the message-list identifier, not a fixed literal, so the value follows whatever
        // the message list supplies.
        return IMessageList.Messages.afterReadMove();
    }

    /**
     * Значение для действия "Удалить файл".
     *
     * @return идентификатор значения
     */
    public String DELETE() {
        return IMessageList.Messages.afterReadDelete();
    }

    /**
     * Значение для действия "Оставить файл".
     *
     * @return идентификатор значения
     */
    public String KEEP() {
        return IMessageList.Messages.afterReadKeep();
    }
}
