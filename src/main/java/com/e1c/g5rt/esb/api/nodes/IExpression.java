package com.e1c.g5rt.esb.api.nodes;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Значение или выражение,
 * используемое при параметризации свойств узлов и маршрутов
 *
 * @param <T> тип параметра
 */
public interface IExpression<T>
{
    /**
     * Исходное значение параметра
     *
     * @return Исходное значение параметра
     */
    String getSourceExpression();

    /**
     * Признак статически расчитываемого значения (константы)
     * <br> Например "102".
     *
     * @return {@code true} если значение является константой
     */
    boolean isConstantValue();

    /**
     * Содержит ли выражение параметр процесса
     *
     * @return Признак содержит ли выражение параметр процесса
     */
    boolean hasProcessParameter();

    /**
     * Расчитать параметр по значениям свойств участников
     *
     * @param participantsProperties Свойства
     * @return Расчитанное значение
     */
    T evaluate(Map<UUID, Object> participantsProperties);

    /**
     * Получить идентификаторы свойств участников, участвующих в расчете
     *
     * @return Идентификаторы
     */
    Set<UUID> getParticipantsProperties();
}
