package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;
import com.google.common.base.Objects;

import java.util.Collection;
import java.util.UUID;

/**
 * Immutable implementation of translator.
 * */
@SchemeNode(Translator.class)
public final class Translator extends MeasurableNodeBase implements INode {

    public static final String ON_TRANSFORM_PROPERTY = "OnTransform";

    /** On transform handler. */
    private final @Nullable String onTransform;

    /**
     * Constructor.
     *
     * @param scheme scheme to which to add translator
     * @param id translator id
     * @param name translator name
     * @param description translator description
     * @param metricsUpdate on metrics update expression
     * @param updatedMetrics updated metrics of translator
     * @param onTransform on transform handler
     */
    public Translator(final Scheme scheme, final UUID id, final String name, final String description,
                      final @Nullable String metricsUpdate, final Collection<UpdatingMetric> updatedMetrics,
                      final @Nullable String onTransform) {
        // onTransform is assigned before registration in the scheme.
        super(scheme, id, name, description, metricsUpdate, updatedMetrics);
        this.onTransform = onTransform;
        addToScheme();
    }

    @Override
    public EsbNodeKind getNodeKind() {
        return EsbNodeKind.TRANSLATOR;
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
        Translator that = (Translator) o;
        // Only the handler is compared here, on top of the superclass equality.
        return Objects.equal(onTransform, that.onTransform);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(super.hashCode(),
                onTransform);
    }

    /**
     * Returns translator transformation expression.
     *
     * @return expression for translator transformation
     */
    @Nullable
    @PropertyGetter(value = ON_TRANSFORM_PROPERTY, canBeParameterized = false)
    public String getOnTransform() {
        return onTransform;
    }
}
