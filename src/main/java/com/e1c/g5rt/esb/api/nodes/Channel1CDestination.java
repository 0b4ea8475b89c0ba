/*
 * A scheme node for an outgoing channel, optionally bound to one participant, with no expressions
 * of its own and message bodies excluded from processing. The constructor sets the participant id
 * and then registers the node with its owning scheme. createForParticipant builds its copies
 * through that same constructor, so each copy registers itself. Equality and hashing add the
 * participant id to whatever the base class compares.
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

@SchemeNode(value = Channel1CDestination.class)
public final class Channel1CDestination extends MeasurableNodeBase implements IGroupLinkableNode<Channel1CDestination>,
                                                                              INodeWithMessageBodyProcessing {
    private final UUID participantId;

    public Channel1CDestination(Scheme owner,
                                UUID id,
                                String name,
                                String description,
                                @Nullable String metricsUpdate,
                                Collection<UpdatingMetric> metrics,
                                @Nullable UUID participantId) {
        super(owner, id, name, description, metricsUpdate, metrics);
        this.participantId = participantId;
        // This runs after participantId is assigned; moving it earlier would register the node
        // before that field is set.
        addToScheme();
    }

    @Override
    public EsbNodeKind getNodeKind() {
        return EsbNodeKind.CHANNEL_1C_DESTINATION;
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
        return Collections.emptySet();
    }

    @Override
    public Channel1CDestination createForParticipant(Scheme owner, Participant participant) {
        // Each copy gets a fresh id and an empty description. Example: "out" with participant code
        // "A1" becomes "out..A1".
        return new Channel1CDestination(
                owner,
                UUID.randomUUID(),
                getName() + ".." + participant.getCode(),
                "",
                getMetricsUpdate(),
                getMetrics(),
                participant.getId());
    }

    /**
     * Fixed to false for every instance, which marks this node as a destination.
     */
    @Override
    public boolean isSource() {
        return false;
    }

    /**
     * Equal only when the base class fields match and both participant ids are the same; two null
     * ids also count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        Channel1CDestination that = (Channel1CDestination) o;
        return Objects.equals(participantId, that.participantId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), participantId);
    }

    /**
     * EXCLUDE for every instance, whatever its participant or metrics.
     */
    @Override
    public MessageBodyProcessing getMessageBodyProcessing() {
        return MessageBodyProcessing.EXCLUDE;
    }
}
