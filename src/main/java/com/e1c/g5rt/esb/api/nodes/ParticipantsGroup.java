/*
 * Represents a participants group. It registers through the scheme's addGroup instead of
 * addElement, reports the PARTICIPANTS_GROUP kind and dispatches to the visitor overload for its
 * own type.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;

import java.util.UUID;

@SchemeNode(value = ParticipantsGroup.class)
public final class ParticipantsGroup extends NodeBase {

    public ParticipantsGroup(Scheme scheme, UUID id, String name, String description) {
        super(scheme, id, name, description);
        scheme.addGroup(this);
    }

    @Override
    public EsbNodeKind getNodeKind() {
        return EsbNodeKind.PARTICIPANTS_GROUP;
    }

    @Override
	@Nullable
	public <T> T accept(INodeVisitor<T> visitor) {
		return visitor.visit(this);
	}
}
