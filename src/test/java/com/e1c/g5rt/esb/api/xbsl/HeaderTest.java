/*
 * Unit tests for Header and for the WellknownSlots constant sets. JUnit makes a new test instance
 * per method, so every test starts from the same three-entry header. The tests check that user
 * keys are read and written by their unprefixed name, and that the recipient alias reads and
 * writes the real slot. They also check that read-only slots refuse changes unless the last
 * argument is true, that updated and removed keys are tracked per instance, and which keys each
 * view shows.
 */
package com.e1c.g5rt.esb.api.xbsl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.esb.api.header.WellknownSlots;
import com.e1c.g5rt.esb.api.xbsl.exception.HeaderNotFoundException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class HeaderTest {

    /**
     * Holds a read-only well-known slot, a user key stored with its prefix, and a key that is
     * neither; the asserts below depend on these exact three entries.
     */
    private final Header header = new Header(Map.of(WellknownSlots.FILE_NAME, "a.xml", "G5_order", 1, "hidden", 2));

    @Test
    void readsUserKeysMaskedAndWellknownSlotsAsTheyAre() {
        // "order" finds the stored "G5_order" entry, while the well-known slot is read under its
        // own name.
        assertEquals(1, header.get("order", false));
        assertEquals("a.xml", header.get(WellknownSlots.FILE_NAME, false));
        // "hidden" has no prefix, so it is reachable only with the flag true, and containsKey
        // treats it as absent.
        assertEquals(2, header.get("hidden", true));
        assertTrue(header.containsKey("order"));
        assertFalse(header.containsKey("hidden"));

        // A missing key throws instead of returning null, and the message names the key that was
        // asked for.
        HeaderNotFoundException missing = assertThrows(HeaderNotFoundException.class, () -> header.get("absent", false));
        assertTrue(missing.getMessage().contains("absent"));
        assertThrows(HeaderNotFoundException.class, () -> header.get("hidden", false));
    }

    @Test
    void writesThroughAliasesAndRefusesReadonlySlotsUnlessRaw() {
        // put returns the previous value, 1, and stores 5 under the prefixed key.
        assertEquals(1, header.put("order", 5, false));
        assertEquals(5, header.asMap().get("G5_order"));

        header.put(WellknownSlots.RECIPIENT_CODE_ALIAS, "P02", false);
        assertEquals("P02", header.asMap().get(WellknownSlots.PARTICIPANT_RECIPIENTS));
        assertEquals("P02", header.get(WellknownSlots.RECIPIENT_CODE_ALIAS, false));

        // FILE_NAME is read-only: put and remove both throw, with the exception naming the slot,
        // until the flag is true.
        UnsupportedModificationException refused = assertThrows(UnsupportedModificationException.class,
                () -> header.put(WellknownSlots.FILE_NAME, "b.xml", false));
        assertEquals(WellknownSlots.FILE_NAME, refused.getParamName());
        assertThrows(UnsupportedModificationException.class, () -> header.remove(WellknownSlots.FILE_NAME, false));
        header.put(WellknownSlots.FILE_NAME, "b.xml", true);
        assertEquals("b.xml", header.get(WellknownSlots.FILE_NAME, false));
    }

    @Test
    void tracksUpdatedAndRemovedKeys() {
        // "gone" was never present, yet removing it still records G5_gone as removed. The size
        // stays 3 because put replaced an existing entry and remove found nothing.
        header.put("order", 5, false);
        header.remove("gone", false);
        assertEquals(Set.of("G5_order"), header.getUpdatedParameters());
        assertEquals(Set.of("G5_gone"), header.getRemovedParameters());

        // The copy keeps its own tracking: after it removes order and puts gone, its sets are the
        // reverse of the original's, and the original's updated set is still only G5_order.
        Header copy = new Header(header);
        copy.remove("order", false);
        copy.put("gone", 1, false);
        assertEquals(Set.of("G5_gone"), copy.getUpdatedParameters());
        assertEquals(Set.of("G5_order"), copy.getRemovedParameters());
        assertEquals(Set.of("G5_order"), header.getUpdatedParameters());
        assertEquals(3, header.size());
    }

    @Test
    void showsOnlyVisibleKeysMaskedAndUnmasked() {
        // "hidden" is left out of both views; the masked view keeps G5_order, the unmasked one
        // shows order, and well-known slots look the same in both.
        assertEquals(Map.of(WellknownSlots.FILE_NAME, "a.xml", "G5_order", 1), header.asMaskedVisibleMap());
        assertEquals(Map.of(WellknownSlots.FILE_NAME, "a.xml", "order", 1), header.asUnmaskedVisibleMap());
        assertEquals(Set.of(WellknownSlots.FILE_NAME, "order"), header.getUnmaskedKeys());
        assertEquals("order", Header.unmaskHeader(Header.maskHeader("order")));
    }

    @Test
    void putAllLetsAliasWinOverItsRealKey() {
        // The alias is inserted first and the real key second, so an insertion-order win would
        // leave "real"; the expected "alias" shows the alias wins whatever the order.
        Map<String, Object> values = new LinkedHashMap<>();
        values.put(WellknownSlots.RECIPIENT_CODE_ALIAS, "alias");
        values.put(WellknownSlots.PARTICIPANT_RECIPIENTS, "real");
        values.put("order", 7);

        header.putAll(values, false);

        assertEquals("alias", header.get(WellknownSlots.PARTICIPANT_RECIPIENTS, false));
        assertEquals(7, header.get("order", false));
    }

    @Test
    void wellknownSetsAgree() {
        // Pins the slot tables, so any change in their sizes or membership fails here; for
        // example, adding one read-only slot makes this count 18.
        assertEquals(17, WellknownSlots.READONLY.size());
        assertTrue(WellknownSlots.SET.containsAll(WellknownSlots.READONLY));
        assertFalse(WellknownSlots.SET.contains(WellknownSlots.MESSAGE_ID));
        assertEquals(Map.of(WellknownSlots.PARTICIPANT_RECIPIENTS, WellknownSlots.RECIPIENT_CODE_ALIAS),
                WellknownSlots.REAL_TO_ALIAS);
        // Superset plus a size difference of 3 means OPEN_1C holds exactly three slots that
        // OPEN_EXTERNAL lacks.
        assertTrue(WellknownSlots.OPEN_1C.containsAll(WellknownSlots.OPEN_EXTERNAL));
        assertEquals(WellknownSlots.OPEN_EXTERNAL.size() + 3, WellknownSlots.OPEN_1C.size());
    }
}
