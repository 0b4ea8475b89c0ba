/*
 * A scheme node for an incoming channel that can redeliver, optionally tied to one participant and
 * holding no expressions. Construction stores the participant id and then registers the node with
 * the owning scheme. createForParticipant reuses this constructor, so each per-participant copy
 * registers itself too. isSource is true, and equality and hashing extend the base class with the
 * participant id.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.Participant;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

@SchemeNode(value = Channel1CSource.class)
public final class Channel1CSource extends MeasurableNodeBase implements IGroupLinkableNode<Channel1CSource>,
                                                                         IRedeliveringSource {
    private final UUID participantId;

    public Channel1CSource(Scheme owner,
                           UUID id,
                           String name,
                           String description,
                           @Nullable String metricsUpdate,
                           Collection<UpdatingMetric> metrics,
                           @Nullable UUID participantId) {
        super(owner, id, name, description, metricsUpdate, metrics);
        this.participantId = participantId;
        // Registration comes after participantId is assigned, so the node is complete when the
        // scheme receives it.
        addToScheme();
    }

    @Override
    public EsbNodeKind getNodeKind() {
        return EsbNodeKind.CHANNEL_1C_SOURCE;
    }

    @Override
    public @Nullable <T> T accept(INodeVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public @Nullable UUID getParticipantId() {
        return participantId;
    }

    @Override
    public Set<IExpression<?>> getExpressions() {
        // The shared immutable empty set, because no property of this node is an expression.
        return Collections.emptySet();
    }

    /**
     * Example: a node named "in" with participant code "B2" yields "in..B2"; metricsUpdate and the
     * metrics carry over from this node.
     */
    @Override
    public Channel1CSource createForParticipant(Scheme owner, Participant participant) {
        // The name is "name..code" for the participant, with a new random id and an empty
        // description.
        return new Channel1CSource(
                owner,
                UUID.randomUUID(),
                getName() + ".." + participant.getCode(),
                "",
                getMetricsUpdate(),
                getMetrics(),
                participant.getId());
    }

    /**
     * Always true for this class; it is the difference from the destination counterpart.
     */
    @Override
    public boolean isSource() {
        return true;
    }

    /**
     * Equality needs the base class fields and the participant id (both null counts as equal) to
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        Channel1CSource that = (Channel1CSource) o;
        return Objects.equals(participantId, that.participantId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), participantId);
    }
}
