/*
 * Groups a metric's name and UUID with a condition predicate, the sources for its parameters, and
 * a source for its value. All fields are fixed at construction and returned unchanged by the
 * getters. The parameter collection is kept by reference. Equality, hashing and the text form
 * cover the name, condition, value source and parameter sources.
 */
package com.e1c.g5rt.esb.api.metric;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.esb.api.IIdentifiable;
import com.e1c.g5rt.esb.api.metric.predicates.IPredicate;
import com.e1c.g5rt.esb.api.metric.sources.IValueSource;
import com.google.common.base.Objects;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.UUID;

@SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
public final class UpdatingMetric implements IIdentifiable {

    /**
     * BigDecimal is immutable, so callers cannot change this shared value of one.
     */
    public static final BigDecimal COUNTER_INCREASE_VALUE = BigDecimal.ONE;

    private final String name;
    private final UUID id;
    private final IPredicate condition;
    /**
     * Compared with the collection's own equals. For a List, both order and contents must match; a
     * Set ignores order.
     */
    private final Collection<MetricParameterSource> metricParameterSources;
    private final IValueSource valueSource;

    public UpdatingMetric(
            @Nonnull String name,
            @Nonnull UUID id,
            @Nonnull IPredicate condition,
            @Nonnull Collection<MetricParameterSource> metricParameterSources,
            @Nonnull IValueSource valueSource
    ) {
        this.name = name;
        this.id = id;
        this.condition = condition;
        this.metricParameterSources = metricParameterSources;
        this.valueSource = valueSource;
    }

    @Nonnull
    public String getName() {
        return name;
    }

    @Nonnull
    public IPredicate getCondition() {
        return condition;
    }

    @Nonnull
    public Collection<MetricParameterSource> getMetricParameterSources() {
        return metricParameterSources;
    }

    @Nonnull
    public IValueSource getValueSource() {
        return valueSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UpdatingMetric that = (UpdatingMetric) o;
        // Conditions compare through the predicate classes' own equals. Two separately built
        // predicate trees with the same structure therefore count as equal, provided their value
        // sources are equal too.
        return Objects.equal(this.name, that.name)
                && Objects.equal(this.condition, that.condition)
                && Objects.equal(this.valueSource, that.valueSource)
                && Objects.equal(this.metricParameterSources, that.metricParameterSources);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name, condition, valueSource, metricParameterSources);
    }

    @Override
    public String toString() {
        return "UpdatingMetric{" +
                "name='" + name + '\'' +
                ", condition=" + condition +
                ", metricParameterSources=" + metricParameterSources +
                ", valueSource=" + valueSource +
                '}';
    }

    @Nonnull
    @Override
    public UUID getId() {
        return id;
    }
}
