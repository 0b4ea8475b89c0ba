/*
 * Represents an immutable, directed link between a node and a participants group, identified by
 * its own UUID. The package-private constructor limits creation to this package, and the three
 * getters expose the node, group and direction under the property keys declared at the top. equals
 * and hashCode use all four fields. toString renders the link in its direction, for example
 * "reader->group1" for NODE_TO_GROUP.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.g5rt.esb.api.IIdentifiable;
import com.e1c.g5rt.utils.common.ISerializableEnum;
import com.google.common.base.Objects;

import java.util.UUID;

/**
 * Связь между узлом и группой.
 */
@SchemeNode(GroupLink.class)
public final class GroupLink
    implements IIdentifiable
{

    public static final String NODE_PROPERTY = "node";
    public static final String DIRECTION_PROPERTY = "direction";
    public static final String GROUP_PROPERTY = "group";

    private final ParticipantsGroup group;
    private final LinkDirection direction;
    private final INode node;
    private final UUID id;

    GroupLink(
        UUID id,
        ParticipantsGroup group,
        INode node,
        LinkDirection direction)
    {
        this.id = id;
        this.group = group;
        this.node = node;
        this.direction = direction;
    }

    @Override
    public UUID getId() {
        return id;
    }

    /**
     * Возвращает направление связи.
     *
     * @return Направление связи.
     */
    @PropertyGetter(DIRECTION_PROPERTY)
    public LinkDirection getDirection() {
        return direction;
    }

    /**
     * Возвращает узел в связи.
     *
     * @return Узел.
     */
    @PropertyGetter(NODE_PROPERTY)
    public INode getNode() {
        return node;
    }

    /**
     * Возвращает группу в связи.
     *
     * @return Группа.
     */
    @PropertyGetter(GROUP_PROPERTY)
    public ParticipantsGroup getGroup() {
        return group;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupLink groupLink = (GroupLink) o;
        // Enum constants compare by reference. Because id is part of equality, two links joining
        // the same node and group in the same direction but with different ids are unequal.
        return direction == groupLink.direction &&
                Objects.equal(id, groupLink.id) &&
                Objects.equal(group, groupLink.group) &&
                Objects.equal(node, groupLink.node);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(group, direction, node, id);
    }

    @Override
    public String toString() {
        // Any direction other than NODE_TO_GROUP, null included, prints the group first. Both
        // names come from getName calls, so a null node or group throws NullPointerException.
        return direction == LinkDirection.NODE_TO_GROUP
            ? node.getName() + "->" + group.getName()
            : group.getName() + "->" + node.getName();
    }


    /**
     * Направление в связи между узлом и группой.
     */
    public enum LinkDirection implements ISerializableEnum {
        /** От группы к узлу. */
        GROUP_TO_NODE("GROUP_TO_NODE"),
        /** От узла к группе. */
        NODE_TO_GROUP("NODE_TO_GROUP");

        /**
         * Identical to the constant's name, but held separately so getSerializationName does not
         * depend on the Java identifier.
         */
        private final String serializationName;

        LinkDirection(String serializationName) {
            this.serializationName = serializationName;
        }

        @Override
        public String getSerializationName() {
            return serializationName;
        }
    }
}
