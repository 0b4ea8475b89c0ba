/*
 * RabbitMQ node that sends messages. To the shared connection settings it adds exchange and
 * routing-key expressions and an optional routing-key selection string. Both expressions join the
 * inherited expression set during construction, so getExpressions covers them too.
 * createForParticipant clones the node for one participant with a fresh id, and the message body
 * is always included.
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

public final class RabbitMqDestination extends RabbitMqNode<RabbitMqDestination>
		implements INodeWithMessageBodyProcessing {

	public static final String EXCHANGE_NAME_PROPERTY = "exchangeName";
	
	public static final String ROUTING_KEY_PROPERTY = "routingKey";

	private final IExpression<String> exchangeName;
	private final IExpression<String> routingKey;
	/**
	 * Optional, and held as plain text rather than as an expression, so it is not added to the
	 * expression set.
	 */
	private final String onRoutingKeySelection;

	public RabbitMqDestination(Scheme scheme, UUID id, String name, String description,
			@Nullable String metricsUpdate, Collection<UpdatingMetric> updatingMetrics, IExpression<String> host,
			IExpression<BigDecimal> port, IExpression<String> username, IExpression<String> password,
			IExpression<Duration> recoveryInterval, IExpression<String> virtualHost, 
			IExpression<String> exchangeName, IExpression<String> routingKey, 
			@Nullable String onRoutingKeySelection, @Nullable UUID participantId) {
		super(scheme, id, name, description, metricsUpdate, updatingMetrics, host, port, username, password,
				recoveryInterval, virtualHost, participantId);
		this.exchangeName = exchangeName;
		this.routingKey = routingKey;
		this.onRoutingKeySelection = onRoutingKeySelection;

		// This runs after the super constructor, which has already built the expression set and
		// registered the node with the scheme.
		expressions.addAll(IGroupLinkableNode.expressions(exchangeName, routingKey));
	}

	@PropertyGetter(value = EXCHANGE_NAME_PROPERTY)
	public IExpression<String> getExchangeName() {
		return exchangeName;
	}
	
	@Nullable
	@PropertyGetter(value = ROUTING_KEY_PROPERTY)
	public IExpression<String> getRoutingKey() {
		return routingKey;
	}
	
	@Nullable
	public String getOnRoutingKeySelection() {
		return onRoutingKeySelection;
	}

	@Override
	public EsbNodeKind getNodeKind() {
		return EsbNodeKind.RABBITMQ_DESTINATION;
	}
	
	@Override
	@Nullable
	public <T> T accept(INodeVisitor<T> visitor) {
		return visitor.visit(this);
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
		RabbitMqDestination another = (RabbitMqDestination) obj;
		// The inherited comparison already covers identity, metrics and connection settings, so
		// only the destination's own three fields are left to compare.
		return Objects.equal(exchangeName, another.exchangeName) 
				&& Objects.equal(routingKey, another.routingKey) 
				&& Objects.equal(onRoutingKeySelection, another.onRoutingKeySelection);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(super.hashCode(), exchangeName, routingKey, onRoutingKeySelection);
	}

	@Override
	public RabbitMqDestination createForParticipant(Scheme scheme, Participant participant) {
		// The new node reuses this node's expression and metric objects as they are; only the id,
		// name, description and participant change. It registers itself with the given scheme
		// through the RabbitMqNode constructor.
		return new RabbitMqDestination(scheme, UUID.randomUUID(), getNameForParticipant(participant), "", getMetricsUpdate(), getMetrics(),
				getHost(), getPort(), getUsername(), getPassword(), getRecoveryInterval(), getVirtualHost(),
				exchangeName, routingKey, onRoutingKeySelection, participant.getId());
	}

	@Override
	public boolean isSource() {
		return false;
	}
	
	@Override
	public MessageBodyProcessing getMessageBodyProcessing() {
		// The value is fixed, so this node never offers another body-processing mode.
		return MessageBodyProcessing.INCLUDE;
	}

}
