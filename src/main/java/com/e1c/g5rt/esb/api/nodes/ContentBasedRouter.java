/*
 * A scheme node that routes messages, holding only optional recipient-selection text on top of the
 * common measurable-node fields. The constructor stores that text and then registers the node with
 * its scheme. Equality and hashing combine the base fields with the text.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;
import com.google.common.base.Objects;

import java.util.Collection;
import java.util.UUID;

@SchemeNode(value = ContentBasedRouter.class)
public final class ContentBasedRouter extends MeasurableNodeBase implements INode {

    public static final String ON_RECIPIENTS_SELECTION_PROPERTY = "onRecipientsSelection";

    private final String onRecipientsSelection;

    public ContentBasedRouter(Scheme owner,
                              UUID id,
                              String name,
                              String description,
                              @Nullable String metricsUpdate,
                              Collection<UpdatingMetric> metrics,
                              @Nullable String onRecipientsSelection) {
        super(owner, id, name, description, metricsUpdate, metrics);
        this.onRecipientsSelection = onRecipientsSelection;
        // This runs after the selection text is stored, so the node is complete when it is added
        // to the scheme.
        addToScheme();
    }

    @Override
    public EsbNodeKind getNodeKind() {
        return EsbNodeKind.CONTENT_BASED_ROUTER;
    }

    @Override
    public @Nullable <T> T accept(INodeVisitor<T> visitor) {
        return visitor.visit(this);
    }

    /**
     * Equal only when the base fields match and both selection texts are equal or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ContentBasedRouter that = (ContentBasedRouter) o;
        return Objects.equal(onRecipientsSelection, that.onRecipientsSelection);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(super.hashCode(), onRecipientsSelection);
    }

    /**
     * Marked as not parameterizable and returned as stored, without the trimming that the file
     * node applies to its name-selection text; null means no text was given.
     */
    @PropertyGetter(value = ON_RECIPIENTS_SELECTION_PROPERTY, canBeParameterized = false)
    public @Nullable String getOnRecipientsSelection() {
        return onRecipientsSelection;
    }
}
