package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Таймер".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Таймер".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see IMeasurable
 */
public final class Timer extends NodeBase implements IMeasurable {
    /**
     * The only instance, since the class is final with a private constructor.
     */
    public static final Timer INSTANCE = new Timer();

    private Timer() {
    }

    @Override
    public String className() {
        return IMessageList.Messages.timerClassName();
    }

    /**
     * Field identifiers for the timer period and the repeat count.
     */
    public String period() {
        return IMessageList.Messages.period();
    }

    public String repeatCount() {
        return IMessageList.Messages.repeatCount();
    }

}
