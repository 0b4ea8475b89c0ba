/*
 * Adds metric settings to a scheme node: an optional metrics-update string and a collection of
 * UpdatingMetric objects, both fixed at construction and exposed through IMeasurable. Equality
 * extends the NodeBase comparison with both values.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.google.common.base.Objects;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

public abstract class MeasurableNodeBase extends NodeBase implements IMeasurable {
	private final String metricsUpdate;
	private final Collection<UpdatingMetric> updatingMetrics;

	protected MeasurableNodeBase(
			Scheme scheme, UUID id, String name, String description, @Nullable String metricsUpdate, Collection<UpdatingMetric> updatingMetrics) {
		super(scheme, id, name, description);
		this.metricsUpdate = metricsUpdate;
		this.updatingMetrics = updatingMetrics;
	}

	/**
	 * Used for nodes identified only by id; NodeBase then takes the id text as both name and
	 * description, and the metrics collection is stored as a read-only view.
	 */
	protected MeasurableNodeBase(Scheme scheme, UUID id, @Nullable String metricsUpdate, final Collection<UpdatingMetric> updatingMetrics) {
		super(scheme, id);
		this.metricsUpdate = metricsUpdate;
		this.updatingMetrics = Collections.unmodifiableCollection(updatingMetrics);
	}
	
	@Override
	public String getMeasurableName() {
		return getName();
	}

	@Override
	@Nullable
	public final String getMetricsUpdate() {
		return metricsUpdate;
	}

	@Override
	public final Collection<UpdatingMetric> getMetrics() {
		return updatingMetrics;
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
		MeasurableNodeBase another = (MeasurableNodeBase) obj;
		return Objects.equal(metricsUpdate, another.metricsUpdate)
				&& Objects.equal(updatingMetrics, another.updatingMetrics);
	}

	@Override
	public int hashCode() {
		// updatingMetrics is left out of the hash; equal objects still hash alike, because equals
		// also compares everything that is hashed here.
		return Objects.hashCode(super.hashCode(), metricsUpdate);
	}

}
