/*
 * Combines a collection of child predicates under one group kind, forming an inner node of a
 * predicate tree. The children can be any IPredicate, including further groups. Processing goes
 * through accept, which hands this node to the visitor's group overload. The visitor decides how
 * the children are walked and how the kind combines their results.
 */
package com.e1c.g5rt.esb.api.metric.predicates;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;
import com.e1c.g5rt.utils.common.ISerializableEnum;
import com.google.common.base.Objects;

import java.util.Collection;

@SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "unused"})
public final class GroupPredicate implements IPredicate {

    private final PredicateGroupKind predicateGroupKind;
    // Stored as given. An empty collection is accepted, and its meaning is left to the visitor.
    private final Collection<IPredicate> predicates;

    public GroupPredicate(@Nonnull PredicateGroupKind predicateGroupKind,
                          @Nonnull Collection<IPredicate> predicates) {
        this.predicateGroupKind = predicateGroupKind;
        this.predicates = predicates;
    }

    @Nonnull
    public PredicateGroupKind getPredicateGroupKind() {
        return predicateGroupKind;
    }

    @Nonnull
    public Collection<IPredicate> getPredicates() {
        return predicates;
    }

    @Nullable
    @Override
    public <T> T accept(@Nonnull IPredicateVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GroupPredicate that = (GroupPredicate) o;
        // Children compare through the collection's equals. With a List, the same predicates in a
        // different order make two groups unequal.
        return Objects.equal(this.predicates, that.predicates)
                && predicateGroupKind == that.predicateGroupKind;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(predicates, predicateGroupKind);
    }

    @Override
    public String toString() {
        return "GroupPredicate{" +
                "predicateGroupKind=" + predicateGroupKind +
                ", predicates=" + predicates +
                '}';
    }

    // Each constant's serialization name is spelled the same as the constant. Renaming a constant
    // without changing its string breaks that match.
    public enum PredicateGroupKind implements ISerializableEnum {
        AND("AND"),
        OR("OR"),
        NOT_AND("NOT_AND"),
        NOT_OR("NOT_OR"),
        ;

        private final String serializationName;

        PredicateGroupKind(String serializationName) {
            this.serializationName = serializationName;
        }

        @Nonnull
        @Override
        public String getSerializationName() {
            return this.serializationName;
        }
    }
}
