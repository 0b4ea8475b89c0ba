/*
 * Binds one metric parameter, given by UUID, to the value source that supplies its value. Both
 * parts are set once. Equality and hashing cover both, so two bindings match only if their sources
 * are equal by the value source's own equals.
 */
package com.e1c.g5rt.esb.api.metric;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.esb.api.metric.sources.IValueSource;
import com.google.common.base.Objects;

import java.util.UUID;

@SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
public final class MetricParameterSource {

    private final UUID parameterId;
    private final IValueSource valueSource;

    public MetricParameterSource(@Nonnull UUID parameterId, @Nonnull IValueSource valueSource) {
        this.parameterId = parameterId;
        this.valueSource = valueSource;
    }

    @Nonnull
    public UUID getParameterId() {
        return parameterId;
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
        MetricParameterSource that = (MetricParameterSource) o;
        // A value source class that does not override equals compares by identity here. In that
        // case, two equal-looking but separate source objects make the bindings differ.
        return Objects.equal(this.parameterId, that.parameterId)
                && Objects.equal(this.valueSource, that.valueSource);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(parameterId, valueSource);
    }

    @Override
    public String toString() {
        return "MetricParameterSource{" +
                "parameterId=" + parameterId +
                ", valueSource=" + valueSource +
                '}';
    }
}
