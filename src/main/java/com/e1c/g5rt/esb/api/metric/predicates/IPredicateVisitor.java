/*
 * A visitor with one overload per predicate class, each returning a result of type T.
 */
package com.e1c.g5rt.esb.api.metric.predicates;

import com.e1c.annotations.Nonnull;

public interface IPredicateVisitor<T> {

    T visit(@Nonnull SimplePredicate predicate);

    T visit(@Nonnull GroupPredicate groupPredicate);

    T visit(@Nonnull NullPredicate nullPredicate);
}
