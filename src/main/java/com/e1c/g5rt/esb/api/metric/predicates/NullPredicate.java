/*
 * A stateless predicate with one shared instance. The private constructor prevents other
 * instances, so identity equality inherited from Object is enough.
 */
package com.e1c.g5rt.esb.api.metric.predicates;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;

public final class NullPredicate implements IPredicate {

    public static final NullPredicate INSTANCE = new NullPredicate();

    private NullPredicate() {}

    @Nullable
    @Override
    public <T> T accept(@Nonnull IPredicateVisitor<T> visitor) {
        return visitor.visit(this);
    }
}
