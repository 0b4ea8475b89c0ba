/*
 * Holds one sample of a metric: when it was taken, the parameter values it belongs to, and three
 * decimal figures named counter, total and average. Each constructor sets every field once. The
 * full constructor takes the caller's values. The short one builds an empty sample stamped with
 * the current time. Equality and hashing compare the decimals by numeric value rather than by
 * scale, so samples behave consistently as set members or map keys.
 */
package com.e1c.g5rt.esb.api.metric;

import com.e1c.annotations.Nonnull;
import com.google.common.base.Objects;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

import org.threeten.bp.Instant;

@SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
public final class EsbMetricMeasurement {

    private final Instant measurementInstant;
    /**
     * Keyed by parameter name. The map passed in is kept by reference, not copied, so later
     * changes the caller makes to it show through the getter and alter equality and hash.
     */
    private final Map<String, String> parametersValues;
    private final BigDecimal counter;
    private final BigDecimal total;
    private final BigDecimal average;

    public EsbMetricMeasurement(@Nonnull Instant measurementInstant,
                                @Nonnull Map<String, String> parametersValues,
                                @Nonnull BigDecimal counter,
                                @Nonnull BigDecimal total,
                                @Nonnull BigDecimal average) {
        this.measurementInstant = measurementInstant;
        this.parametersValues = parametersValues;
        this.counter = counter;
        this.total = total;
        this.average = average;
    }

    public EsbMetricMeasurement(@Nonnull Collection<String> parameterValuesNames) {
        // Each name maps to an empty string. Collectors.toMap throws IllegalStateException if the
        // collection repeats a name, and an empty collection gives an empty map.
        this.parametersValues = parameterValuesNames.stream().collect(Collectors.toMap(o -> o, o -> ""));
        // The time comes from the system clock at construction. Two samples built from the same
        // names at different moments are therefore not equal.
        measurementInstant = Instant.now();
        counter = BigDecimal.ZERO;
        total = BigDecimal.ZERO;
        average = BigDecimal.ZERO;
    }

    public Instant getMeasurementInstant() {
        return measurementInstant;
    }

    @Nonnull
    public Map<String, String> getParametersValues() {
        return parametersValues;
    }

    @Nonnull
    public BigDecimal getCounter() {
        return counter;
    }

    /**
     * Возвращает общее значение метрики.
     *
     * @return Возвращает общее значение метрики.
     */
    @Nonnull
    public BigDecimal getTotal() {
        return total;
    }

    /**
     * Возвращает среднее значение метрики.
     *
     * @return Возвращает среднее значение метрики.
     */
    @Nonnull
    public BigDecimal getAverage() {
        return average;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        EsbMetricMeasurement that = (EsbMetricMeasurement) o;
        // The BigDecimal fields use compareTo rather than equals. A counter of 1.50 therefore
        // equals one of 1.5, although their scales are 2 and 1.
        return Objects.equal(measurementInstant, that.measurementInstant)
                && Objects.equal(parametersValues, that.parametersValues)
                && counter.compareTo(that.counter) == 0
                && total.compareTo(that.total) == 0
                && average.compareTo(that.average) == 0;
    }

    @Override
    public int hashCode() {
        // Numbers are hashed without trailing zeros, so samples that equals counts as equal share a
        // hash.
        return Objects.hashCode(measurementInstant, parametersValues, counter.stripTrailingZeros(),
                total.stripTrailingZeros(), average.stripTrailingZeros());
    }

    @Override
    public String toString() {
        return "EsbMetricMeasurement{" +
                "measurementInstant=" + measurementInstant +
                ", parametersValues=" + parametersValues +
                ", counter=" + counter +
                ", total=" + total +
                ", average=" + average +
                '}';
    }
}
