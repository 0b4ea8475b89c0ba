/*
 * Directed edge between two scheme nodes, optionally a named channel, with its own id and metric
 * settings. It is measurable like a node but is not a NodeBase: its scheme comes from the target
 * node, and its measurable name is the channel name, which may be null. Equality covers both
 * endpoints, the channel data, the id and the metrics.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.google.common.base.Objects;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

@SchemeNode(value = Route.class)
public final class Route implements IMeasurable {
	public static final String NAME_PROPERTY = "name";
	
	public static final String IS_CHANNEL_PROPERTY = "isChannel";
	
	public static final String FROM_PROPERTY = "from";
	
	public static final String TO_PROPERTY = "to";

	private final INode from;
	private final INode to;
	@Nullable 
	private final String channelName;
	private final boolean isChannel;
	private final UUID id;
	private final String onMetricsUpdate;
	private final Collection<UpdatingMetric> updatingMetrics;

	/**
	 * Создает ребро маршрута компонентов системы
	 */
	Route(UUID id, INode from, INode to, boolean isChannel, @Nullable String channelName, 
			@Nullable String onMetricsUpdate, Collection<UpdatingMetric> updatingMetrics) {
		this.from = from;
		this.to = to;
		this.id = id;
		this.isChannel = isChannel;
		this.channelName = channelName;
		this.onMetricsUpdate = onMetricsUpdate;
		// The metrics collection is kept as passed in; getMetrics wraps it in a read-only view on
		// each call.
		this.updatingMetrics = updatingMetrics;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		Route route = (Route) obj;

		return this.isChannel == route.isChannel 
				&& Objects.equal(this.from, route.from) 
				&& Objects.equal(this.to, route.to)
				&& Objects.equal(this.channelName, route.channelName) 
				&& Objects.equal(this.id, route.id)
				&& Objects.equal(this.onMetricsUpdate, route.onMetricsUpdate)
				&& Objects.equal(this.updatingMetrics, route.updatingMetrics);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(from, to, channelName, isChannel, id, onMetricsUpdate, updatingMetrics);
	}

	@PropertyGetter(value = FROM_PROPERTY)
	public INode getFrom() {
		return from;
	}

	@PropertyGetter(value = TO_PROPERTY)
	public INode getTo() {
		return to;
	}

	@Override
	public UUID getId() {
		return id;
	}

	@Nullable
	@PropertyGetter(value = NAME_PROPERTY)
	public String getChannelName() {
		return channelName;
	}

	@PropertyGetter(value = IS_CHANNEL_PROPERTY)
	public boolean getIsChannel() {
		return isChannel;
	}

	@Override
	@Nullable
	public String getMeasurableName() {
		// Null when the route has no channel name.
		return channelName;
	}

	@Override
	@Nullable
	public final String getMetricsUpdate() {
		return onMetricsUpdate;
	}

	@Override
	public final Collection<UpdatingMetric> getMetrics() {
		return Collections.unmodifiableCollection(updatingMetrics);
	}

	@Override
	public String getFullName() {
		// Without a channel name the edge is named after its ends, for example in->out for nodes
		// named in and out.
		String name = (channelName != null) ? channelName : String.format("%s->%s", from.getName(), to.getName());
		return getScheme() + "." + name;
	}

	@Override
	public Scheme getScheme() {
		// A Route holds no scheme reference of its own, so the target node's scheme stands for the
		// edge's scheme.
		return to.getScheme();
	}

	private String toShortString() {
		// Gives, for example, name='orders' in->out, or id='<uuid>' in->out when the channel name
		// is null or empty.
		return (channelName != null && !channelName.isEmpty()) 
				? String.format("name='%s' %s", channelName, getRoutePresentation())
				: String.format("id='%s' %s", id, getRoutePresentation());
	}

	private String getRoutePresentation() {
		return String.format("%s->%s", from.getName(), to.getName());
	}

	@Override
	public String toString() {
		return String.format("Route[%s]", toShortString());
	}

}
