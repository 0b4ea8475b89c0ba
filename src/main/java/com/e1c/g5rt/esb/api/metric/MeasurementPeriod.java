package com.e1c.g5rt.esb.api.metric;

import com.e1c.annotations.Nonnull;
import org.threeten.bp.Duration;

/**
 * Aggregation granularities; lifetime bounds how long records of that period are kept.
 */
public enum MeasurementPeriod {

    /**
     * Период записи по умолчанию = 1 мин. Время жизни = 2 часа.
     */
    MINUTE(Duration.ofMinutes(1L), Duration.ofHours(2L), 0),

    /**
     * Период записи по умолчанию = 1 час. Время жизни = 7 дней.
     */
    HOUR(Duration.ofHours(1L), Duration.ofDays(7L), 1),

    /**
     * Период записи по умолчанию = 1 день. Время жизни = 30 дней.
     */
    DAY(Duration.ofDays(1L), Duration.ofDays(30L), 2),

    /**
     * Период записи по умолчанию = 1 неделя. Время жизни = 1 год.
     */
    WEEK(Duration.ofDays(7L), Duration.ofDays(365L), 3),
    ;

    private final Duration recordPeriod;
    private final Duration lifeTime;
    /**
     * Explicit rank from finest to coarsest, kept separate from ordinal so reordering constants
     * does not change it.
     */
    private final int order;

    MeasurementPeriod(Duration recordPeriod, Duration lifeTime, int order) {
        this.recordPeriod = recordPeriod;
        this.lifeTime = lifeTime;
        this.order = order;
    }

    @Nonnull
    public Duration getRecordPeriod() {
        return recordPeriod;
    }

    @Nonnull
    public Duration getLifeTime() {
        return lifeTime;
    }

    public int getOrder() {
        return order;
    }
}
