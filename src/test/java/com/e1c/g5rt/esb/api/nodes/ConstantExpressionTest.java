/*
 * Checks that each ConstantExpression factory wraps a fixed value that evaluate returns whatever
 * parameter map it is given, and that such an expression reports itself as constant, with no
 * process parameter and no participant properties.
 */
package com.e1c.g5rt.esb.api.nodes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.threeten.bp.Duration;

class ConstantExpressionTest {

    @Test
    void factoriesEvaluateToTheirValuesWhateverTheParameters() {
        Map<UUID, Object> properties = Map.of(UUID.randomUUID(), "other");

        assertEquals("in", ConstantExpression.string("in").evaluate(properties));
        assertEquals(true, ConstantExpression.bool("yes", true).evaluate(Map.of()));
        assertEquals(Duration.ofSeconds(5), ConstantExpression.duration("5s", Duration.ofSeconds(5)).evaluate(properties));
        // number takes an int but yields a BigDecimal, so 21 comes back as BigDecimal.valueOf(21),
        // while the string argument is what getSourceExpression returns.
        assertEquals(BigDecimal.valueOf(21), ConstantExpression.number("21", 21).evaluate(properties));
        assertEquals(Http.Method.PUT, ConstantExpression.create("PUT", Http.Method.PUT).evaluate(properties));

        IExpression<BigDecimal> number = ConstantExpression.number("21", 21);
        assertEquals("21", number.getSourceExpression());
        assertTrue(number.isConstantValue());
        assertFalse(number.hasProcessParameter());
        assertTrue(number.getParticipantsProperties().isEmpty());
    }
}
