package com.e1c.g5rt.esb.api.nodes;

import com.e1c.g5rt.esb.api.metric.UpdatingMetric;

import java.util.Collection;

/**
 * Элемент схемы обработки, по которому накапливается статистика
 */
public interface IMeasurable extends ISchemeItem
{
    /**
     * Имя элемента для статистики
     *
     * @return Имя
     */
    String getMeasurableName();

    /**
     * Обновление метрик
     *
     * @return Обновление метрик
     */
    String getMetricsUpdate();

    /**
     * Метрики
     *
     * @return Метрики
     */
    Collection<UpdatingMetric> getMetrics();
}
