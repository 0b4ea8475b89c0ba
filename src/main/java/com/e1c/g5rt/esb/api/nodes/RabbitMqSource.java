/*
 * RabbitMQ node that consumes messages from a named channel. It adds a channel-name expression to
 * the shared connection settings and reports itself as a source. Its constructor appends that
 * expression to the inherited expression set. createForParticipant makes a per-participant copy
 * with a fresh random id, an empty description and the same expression objects.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.Participant;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;
import com.google.common.base.Objects;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.UUID;

import org.threeten.bp.Duration;

public final class RabbitMqSource extends RabbitMqNode<RabbitMqSource> {

	public static final String CHANNEL_NAME_PROPERTY = "channelName";

	private final IExpression<String> channelName;

	public RabbitMqSource(Scheme scheme, UUID id, String name, String description,
			@Nullable String metricsUpdate, Collection<UpdatingMetric> updatingMetrics, IExpression<String> host,
			IExpression<BigDecimal> port, IExpression<String> username, @Nullable IExpression<String> password,
			IExpression<Duration> recoveryInterval, IExpression<String> virtualHost, IExpression<String> channelName,
			@Nullable UUID participantId) {
		super(scheme, id, name, description, metricsUpdate, updatingMetrics, host, port, username, password,
				recoveryInterval, virtualHost, participantId);
		this.channelName = channelName;

		// The super constructor has already registered the node with its scheme, so the channel
		// expression joins the set afterwards.
		expressions.addAll(IGroupLinkableNode.expressions(this.channelName));

	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}
		RabbitMqSource source = (RabbitMqSource) obj;
		// The inherited comparison has already checked connection settings, metrics and identity,
		// so only the channel is left.
		return Objects.equal(channelName, source.channelName);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(super.hashCode(), channelName);
	}

	@Override
	public EsbNodeKind getNodeKind() {
		return EsbNodeKind.RABBITMQ_SOURCE;
	}

	@Override
	@Nullable
	public <T> T accept(INodeVisitor<T> visitor) {
		return visitor.visit(this);
	}

	@PropertyGetter(value = CHANNEL_NAME_PROPERTY)
	public IExpression<String> getChannelName() {
		return channelName;
	}
	
	@Override	
	public RabbitMqSource createForParticipant(Scheme scheme, Participant participant){
		// The name comes from getNameForParticipant, and the copy registers itself in the given
		// scheme during construction.
		return new RabbitMqSource(scheme, UUID.randomUUID(), getNameForParticipant(participant), "", getMetricsUpdate(), getMetrics(),
				getHost(), getPort(), getUsername(), getPassword(), getRecoveryInterval(), getVirtualHost(), channelName,
				participant.getId());
	}

	@Override
	public boolean isSource() {
		return true;
	}
}
