/*
 * Pins the behaviour of two static validation helpers: CommonSchemeValidator's charset and range
 * checks, including their inclusive edges, and ArgumentChecker's guards, including the exact
 * messages that name the refused argument.
 */
package com.e1c.g5rt.esb.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ValidationTest {

    @Test
    void schemeValidatorChecksCharsetAndRanges() {
        assertFalse(CommonSchemeValidator.isCharsetUnsupported("UTF-8"));
        // A null charset counts as supported, so a scheme that leaves the charset unset is not
        // refused.
        assertFalse(CommonSchemeValidator.isCharsetUnsupported(null));
        assertTrue(CommonSchemeValidator.isCharsetUnsupported("no-such-charset"));
        // A name that is not even legal as a charset name must give true rather than let an
        // exception escape.
        assertTrue(CommonSchemeValidator.isCharsetUnsupported("bad charset!"));

        // Both bounds are inclusive: for the range 1..10, 1 and 10 pass while 0 and 11 fail.
        assertFalse(CommonSchemeValidator.isInvalidIntRange(1, 1, 10));
        assertFalse(CommonSchemeValidator.isInvalidIntRange(10, 1, 10));
        assertTrue(CommonSchemeValidator.isInvalidIntRange(0, 1, 10));
        assertTrue(CommonSchemeValidator.isInvalidIntRange(11, 1, 10));

        // Ports are expected to lie within 1..65535, so 0 and 65536 are both refused.
        assertFalse(CommonSchemeValidator.isInvalidPortRange(65535));
        assertTrue(CommonSchemeValidator.isInvalidPortRange(0));
        assertTrue(CommonSchemeValidator.isInvalidPortRange(65536));
    }

    @Test
    void argumentCheckerNamesTheRefusedArgument() {
        // An empty string passes checkNotNull, which looks only for null; blank text is refused
        // only by checkNotNullNotEmpty, as the single space below shows.
        ArgumentChecker.checkNotNull("", "name");
        ArgumentChecker.checkNotNullNotEmpty("a", "name");
        ArgumentChecker.checkNotNegative(0, "count");

        assertEquals("Argument 'name' must be not null", assertThrows(IllegalArgumentException.class,
                () -> ArgumentChecker.checkNotNull(null, "name")).getMessage());
        assertEquals("Argument 'name' must be not null and not blank string", assertThrows(
                IllegalArgumentException.class, () -> ArgumentChecker.checkNotNullNotEmpty(" ", "name")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> ArgumentChecker.checkNotNullNotEmpty(null, "name"));
        assertThrows(IllegalArgumentException.class, () -> ArgumentChecker.checkNotNegative(-1, "count"));
    }
}
