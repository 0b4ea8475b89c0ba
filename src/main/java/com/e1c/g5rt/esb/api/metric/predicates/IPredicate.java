/*
 * A predicate tree node whose single operation is accepting a visitor.
 */
package com.e1c.g5rt.esb.api.metric.predicates;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;

public interface IPredicate {

    @Nullable
    <T> T accept(@Nonnull IPredicateVisitor<T> visitor);
}
