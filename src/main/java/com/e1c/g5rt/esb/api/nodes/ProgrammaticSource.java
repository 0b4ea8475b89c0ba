/*
 * Measurable source node with no settings beyond the common node and metric fields. It reports the
 * PROGRAMMATIC_SOURCE kind, dispatches visitors to its own overload and registers itself with its
 * scheme as the last step of construction.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;

import java.util.Collection;
import java.util.UUID;

@SchemeNode(ProgrammaticSource.class)
public final class ProgrammaticSource extends MeasurableNodeBase implements INode, IRedeliveringSource {

	public ProgrammaticSource(Scheme scheme, UUID id, String name, String description, @Nullable String metricsUpdate,
			Collection<UpdatingMetric> updatingMetrics) {
		super(scheme, id, name, description, metricsUpdate, updatingMetrics);
		addToScheme();
	}

	@Override
	public EsbNodeKind getNodeKind() {
		return EsbNodeKind.PROGRAMMATIC_SOURCE;
	}

	@Override
	@Nullable
	public <T> T accept(INodeVisitor<T> visitor) {
		return visitor.visit(this);
	}

}
