/*
 * An expression whose value is fixed when it is built, kept next to the original source text. The
 * static factories are the only way to create one. evaluate ignores its parameter map, and the
 * expression reports no process parameters and no participant properties.
 */
package com.e1c.g5rt.esb.api.nodes;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.threeten.bp.Duration;

public final class ConstantExpression<T> implements IExpression<T> {

    private final String sourceExpression;
    private final T value;

    /**
     * The text serves as both source and value, so string("abc") evaluates to "abc".
     */
    public static IExpression<String> string(String expression) {
        return new ConstantExpression<>(expression, expression);
    }

    public static IExpression<Boolean> bool(String expression, boolean value) {
        return new ConstantExpression<>(expression, value);
    }

    public static IExpression<Duration> duration(String expression, Duration value) {
        return new ConstantExpression<>(expression, value);
    }

    /**
     * The int is widened to BigDecimal, so number("5", 5) evaluates to a BigDecimal of 5 with
     * scale 0.
     */
    public static IExpression<BigDecimal> number(String expression, int value) {
        return new ConstantExpression<>(expression, BigDecimal.valueOf(value));
    }

    /**
     * Returns a raw IExpression, so callers lose the value type and must cast the result of
     * evaluate.
     */
    public static <T> IExpression create(String expression, T  value) {
        return new ConstantExpression<>(expression, value);
    }

    private ConstantExpression(String sourceExpression, T value) {
        this.sourceExpression = sourceExpression;
        this.value = value;
    }

    @Override
    public String getSourceExpression() {
        return sourceExpression;
    }

    @Override
    public boolean isConstantValue() {
        return true;
    }

    @Override
    public boolean hasProcessParameter() {
        return false;
    }

    /**
     * The map is never read: null, an empty map or a full map all give the stored value.
     */
    @Override
    public T evaluate(Map<UUID, Object> parameterValues) {
        return value;
    }

    @Override
    public Set<UUID> getParticipantsProperties() {
        return Collections.emptySet();
    }

    @Override
    public String toString() {
        return sourceExpression;
    }
}
