/*
 * A leaf of a predicate tree that compares a left and a right value source using a ComparisonKind.
 * It only stores these three parts. The actual comparison happens in the visitor that accept
 * dispatches to, through the visit overload for this class. Equality covers all three parts, so
 * swapping left and right gives a different predicate even for a symmetric kind such as EQUALS.
 */
package com.e1c.g5rt.esb.api.metric.predicates;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.metric.sources.IValueSource;
import com.google.common.base.Objects;

@SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
public final class SimplePredicate implements IPredicate {


    private final ComparisonKind comparisonKind;
    private final IValueSource leftValueSource;
    private final IValueSource rightValueSource;

    /**
     * Argument order matters. Per the enum's own description, for GREATER the left value is the
     * one that must be larger.
     */
    public SimplePredicate(@Nonnull ComparisonKind comparisonKind,
                           @Nonnull IValueSource leftValueSource,
                           @Nonnull IValueSource rightValueSource) {
        this.comparisonKind = comparisonKind;
        this.leftValueSource = leftValueSource;
        this.rightValueSource = rightValueSource;
    }

    @Nonnull
    public ComparisonKind getComparisonKind() {
        return comparisonKind;
    }

    @Nonnull
    public IValueSource getLeftValueSource() {
        return leftValueSource;
    }

    @Nonnull
    public IValueSource getRightValueSource() {
        return rightValueSource;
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
        SimplePredicate that = (SimplePredicate) o;
        // Enum constants are singletons, so == is enough to compare the kind.
        return comparisonKind == that.comparisonKind
                && Objects.equal(this.leftValueSource, that.leftValueSource)
                && Objects.equal(this.rightValueSource, that.rightValueSource);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(comparisonKind, leftValueSource, rightValueSource);
    }

    @Override
    public String toString() {
        return "SimplePredicate{" +
                "comparisonKind=" + comparisonKind +
                ", leftValueSource=" + leftValueSource +
                ", rightValueSource=" + rightValueSource +
                '}';
    }
}
