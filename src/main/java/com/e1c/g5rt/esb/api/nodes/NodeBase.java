/*
 * Base for named scheme elements. It holds the owning scheme, a UUID, a trimmed name and a
 * description, all checked non-null and fixed at construction. equals and hashCode use id, name
 * and description with the exact runtime class, and ignore the scheme. compareTo orders by class
 * simple name, then id, name and description. Subclasses call addToScheme to hand the node to its
 * scheme.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.g5rt.esb.api.ArgumentChecker;
import com.google.common.base.Objects;

import java.util.UUID;

@SchemeNode(value = NodeBase.class)
public abstract class NodeBase implements INode, Comparable<NodeBase> {
	private final Scheme scheme;
	private final UUID id;
	private final String name;
	private final String description;

	/**
	 * All four arguments must be non-null; the name is stored trimmed, so equality, hashing and
	 * getFullName see it as getName returns it.
	 */
	protected NodeBase(Scheme scheme, UUID id, String name, String description) {
		ArgumentChecker.checkNotNull(scheme, "scheme");
		ArgumentChecker.checkNotNull(id, "id");
		ArgumentChecker.checkNotNull(name, "name");
		ArgumentChecker.checkNotNull(description, "description");
		this.id = id;
		this.scheme = scheme;
		this.name = name.trim();
		this.description = description;
	}

	protected NodeBase(Scheme scheme, UUID id) {
		// The id's string form serves as both name and description.
		this(scheme, id, id.toString(), id.toString());
	}

	@Override
	@PropertyGetter(value = NAME_PROPERTY)
	public final String getName() {
		return name;
	}

	@Override
	@PropertyGetter(value = DESCRIPTION_PROPERTY)
	public final String getDescription() {
		return description;
	}

	@Override
	public final Scheme getScheme() {
		return scheme;
	}

	@Override
	@PropertyGetter(value = ID_PROPERTY)
	public final UUID getId() {
		return id;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		NodeBase another = (NodeBase) obj;
		return Objects.equal(id, another.id) && Objects.equal(name, another.name)
				&& Objects.equal(description, another.description);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(id, name, description);
	}

	protected String toShortString() {
		// Gives, for example, name='in' id='<uuid>'; the id-only form appears when the name is
		// empty, as a blank name trimmed to an empty string produces.
		return name != null && !name.isEmpty() 
				? String.format("name='%s' id='%s'", name, id) 
				: String.format("id={%s}", id);
	}

	@Override
	public String toString() {
		return String.format("%s[%s]", getClass().getSimpleName(), toShortString());
	}

	@Override
	public String getFullName() {
		// For a scheme named Orders and a node named in, returns Orders.in.
		return scheme.getName() + "." + name;
	}

	@Override
	public int compareTo(NodeBase another) {
		if (another == null) {
			throw new NullPointerException();
		}
		if (getClass() != another.getClass()) {
			// Nodes of different classes order by simple class name, so a RabbitMqDestination
			// sorts before a RabbitMqSource whatever their ids.
			return getClass().getSimpleName().compareTo(another.getClass().getSimpleName());
		}

		// Returning 0 only for equal nodes keeps the ordering consistent with equals.
		if (equals(another)) {
			return 0;
		}

		int resultByIdCompare = id.compareTo(another.id);
		if (resultByIdCompare != 0) {
			return resultByIdCompare;
		}

		int resultByNameCompare = name.compareTo(another.name);
		if (resultByNameCompare != 0) {
			return resultByNameCompare;
		}

		if (description != null && another.description != null) {
			return description.compareTo(another.description);
		} else if (another.description != null) {
			return 1;
		} else {
			return -1;
		}
	}
	
	protected void addToScheme() {
		 // Subclass constructors call this, so the scheme receives the node while it is still
		 // being constructed.
		 scheme.addElement(this);
	}

}
