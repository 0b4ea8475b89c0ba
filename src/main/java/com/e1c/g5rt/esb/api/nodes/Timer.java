package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;
import com.google.common.base.Objects;

import java.util.Collection;
import java.util.UUID;

import org.threeten.bp.Duration;

/**
 * Immutable timer implementation.
 *
 */
@SchemeNode(Timer.class)
public final class Timer extends MeasurableNodeBase implements INode {

    public static final String PERIOD_PROPERTY = "period";
    public static final String REPEAT_COUNT_PROPERTY = "repeatCount";

    /** Period of time. */
    private final Duration period;

    /** Repeat count. */
    private final int repeatCount;

    /**
     * Constructor.
     *
     * @param scheme scheme to which to add timer
     * @param id timer id
     * @param name timer name
     * @param description timer description
     * @param metricsUpdate on metrics update exepression
     * @param updatedMetrics updated metrics of timer
     * @param period period of time
     * @param repeatCount repeat count
     */
    public Timer(final Scheme scheme, final UUID id, final String name, final String description,
                 final @Nullable String metricsUpdate, final Collection<UpdatingMetric> updatedMetrics,
                 final Duration period, final int repeatCount) {
        // Period and repeat count are set before addToScheme, so the node is fully built when it
        // is registered.
        super(scheme, id, name, description, metricsUpdate, updatedMetrics);
        this.period = period;
        this.repeatCount = repeatCount;
        addToScheme();
    }

    @Override
    public EsbNodeKind getNodeKind() {
        return EsbNodeKind.TIMER;
    }

    @Override
    public @Nullable <T> T accept(final INodeVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        Timer timer = (Timer) o;
        // The name is compared here as well as whatever the superclass equals checks.
        return Objects.equal(period, timer.period)
                && repeatCount == timer.repeatCount
                && Objects.equal(getName(), timer.getName());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(super.hashCode(),
                period, repeatCount, getName());
    }

    /**
     * Returns period of time.
     *
     * @return period of time
     */
    @PropertyGetter(value = PERIOD_PROPERTY, targetType = long.class)
    public @Nullable Duration getPeriod() {
        return period;
    }

    /**
     * Returns repeat count.
     *
     * @return repeat count
     */
    @PropertyGetter(value = REPEAT_COUNT_PROPERTY, targetType = long.class)
    public @Nullable int getRepeatCount() {
        return repeatCount;
    }
}
