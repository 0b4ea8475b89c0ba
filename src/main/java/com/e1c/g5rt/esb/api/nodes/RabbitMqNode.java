/*
 * Common base for RabbitMQ source and destination nodes. It holds the connection settings as
 * expressions (host, port, credentials, virtual host and recovery interval), an optional
 * participant id and a set of all its expressions. The self-referencing type parameter lets each
 * subclass's createForParticipant return its own type. The constructor builds the expression set
 * and registers the node with its scheme, and subclass constructors then add their own expressions
 * to that set. Equality adds all connection fields and the participant id to the inherited
 * comparison.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.google.common.base.Objects;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;
import java.util.UUID;

import org.threeten.bp.Duration;

public abstract class RabbitMqNode<T extends RabbitMqNode<T> & IGroupLinkableNode<T>> extends MeasurableNodeBase
		implements IGroupLinkableNode<T> {

	public static final String HOST_PROPERTY = "host";

	public static final String PORT_PROPERTY = "port";

	public static final String RECOVERY_INTERVAL_PROPERTY = "recoveryInterval";
	
	public static final String PASSWORD_PROPERTY = "password";
	
	public static final String USERNAME_PROPERTY = "username";

	public static final String VIRTUAL_HOST_PROPERTY = "virtualHostName";
	
	private final IExpression<String> password;
	private final IExpression<String> host;
	private final IExpression<String> username;
	private final IExpression<Duration> recoveryInterval;
	private final IExpression<BigDecimal> port;
	private final IExpression<String> virtualHost;
	/**
	 * Holds the participant's id on nodes made by createForParticipant and may be null otherwise.
	 */
	@Nullable
	private final UUID participantId;

	/**
	 * Shared with subclasses, whose constructors add their own expressions to it after this
	 * constructor returns; getExpressions returns this same set, not a copy.
	 */
	protected final Set<IExpression<?>> expressions;
	
	protected RabbitMqNode(Scheme scheme, UUID id, String name, String description, @Nullable String metricsUpdate,
			Collection<UpdatingMetric> updatingMetrics, IExpression<String> host, IExpression<BigDecimal> port,
			IExpression<String> username, @Nullable IExpression<String> password, IExpression<Duration> recoveryInterval,
			IExpression<String> virtualHost, @Nullable UUID participantId) {
		super(scheme, id, name, description, metricsUpdate, updatingMetrics);
		this.password = password;
		this.host = host;
		this.username = username;
		this.recoveryInterval = recoveryInterval;
		this.port = port;
		this.virtualHost = virtualHost;
		this.participantId = participantId;

		expressions = IGroupLinkableNode.expressions(password, host, username, recoveryInterval, port, virtualHost);

		// This is the last step of the constructor, after every field here is set; subclass fields
		// are assigned only after it returns.
		addToScheme();
	}

	@PropertyGetter(value = HOST_PROPERTY)
	public IExpression<String> getHost() {
		return host;
	}

	@Nullable
	@PropertyGetter(value = PASSWORD_PROPERTY)
	public IExpression<String> getPassword() {
		return password;
	}

	@PropertyGetter(value = USERNAME_PROPERTY)
	public IExpression<String> getUsername() {
		return username;
	}

	/**
	 * The expression yields a BigDecimal, but the property is declared to the property system as
	 * int.
	 */
	@PropertyGetter(value = PORT_PROPERTY, targetType = int.class)
	public IExpression<BigDecimal> getPort() {
		return port;
	}

	@PropertyGetter(value = RECOVERY_INTERVAL_PROPERTY, targetType = Duration.class)
	public IExpression<Duration> getRecoveryInterval() {
		return recoveryInterval;
	}

	@PropertyGetter(value = VIRTUAL_HOST_PROPERTY)
	public IExpression<String> getVirtualHost() {
		return virtualHost;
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
		RabbitMqNode<?> another = (RabbitMqNode<?>) obj;
		return Objects.equal(port, another.port) && Objects.equal(password, another.password) 
				&& Objects.equal(host, another.host) && Objects.equal(username, another.username)
				&& Objects.equal(recoveryInterval, another.recoveryInterval) 
				&& Objects.equal(virtualHost, another.virtualHost)
				&& Objects.equal(participantId, another.participantId);
	}

	@Override
	public int hashCode() {
		// Hashes every field that equals compares here, on top of the inherited hash.
		return Objects.hashCode(super.hashCode(), password, host, username, recoveryInterval, port, virtualHost, participantId);
	}

	@Override
	@Nullable
	public UUID getParticipantId() {
		return participantId;
	}

	@Override
	public Set<IExpression<?>> getExpressions() {
		return expressions;
	}

}
