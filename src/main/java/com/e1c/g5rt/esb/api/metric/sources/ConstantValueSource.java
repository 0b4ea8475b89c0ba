/*
 * Holds one value, possibly null, that is fixed at construction and returned unchanged; it
 * compares, hashes and prints by that value alone and joins the value-source visitor scheme
 * through accept.
 */
package com.e1c.g5rt.esb.api.metric.sources;

import com.e1c.annotations.Nullable;
import com.google.common.base.Objects;

/**
 * Gives the same value, set when the source is made, for every message.
 */
public final class ConstantValueSource implements IValueSource {

    @Nullable
    private final Object value;

    public ConstantValueSource(@Nullable Object value) {
        this.value = value;
    }

    @Nullable
    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConstantValueSource source = (ConstantValueSource) o;
        return Objects.equal(value, source.value);
    }

    @Override
    public int hashCode() {
        // Guava's varargs hashCode wraps the value in a one-element array, so a null value hashes
        // to 31, and equal values always hash alike as equals requires.
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "ConstantValueSource{" +
               "value=" + value +
               '}';
    }

    @Override
    public <T> T accept(IValueSourceVisitor<T> visitor) {
        // Double dispatch: the call resolves to the visitor's overload for this class, so each
        // source type reaches its own visit method.
        return visitor.visit(this);
    }
}
