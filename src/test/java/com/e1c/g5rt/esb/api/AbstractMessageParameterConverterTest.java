/*
 * Checks that the converter base class sends a value to the convert method for its runtime type.
 * The anonymous subclass answers each method with that method's name, so each assertion shows
 * which method a value reached. A value of a type with no method must raise
 * UnsupportedOperationException.
 */
package com.e1c.g5rt.esb.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

class AbstractMessageParameterConverterTest {

    /** Names the convert method that each value reached. */
    private final IMessageParameterConverter<String> converter = new AbstractMessageParameterConverter<>() {
        @Override
        public String convertNull() {
            return "null";
        }

        @Override
        public String convertString(String value) {
            return "string";
        }

        @Override
        public String convertBigDecimal(BigDecimal value) {
            return "bigDecimal";
        }

        @Override
        public String convertBoolean(Boolean value) {
            return "boolean";
        }

        @Override
        public String convertInteger(Integer value) {
            return "integer";
        }

        @Override
        public String convertByte(Byte value) {
            return "byte";
        }

        @Override
        public String convertShort(Short value) {
            return "short";
        }

        @Override
        public String convertLong(Long value) {
            return "long";
        }

        @Override
        public String convertFloat(Float value) {
            return "float";
        }

        @Override
        public String convertDouble(Double value) {
            return "double";
        }

        @Override
        public String convertCharacter(Character value) {
            return "character";
        }

        @Override
        public String convertByteArray(byte[] value) {
            return "byteArray";
        }

        @Override
        public String convertDate(Date value) {
            return "date";
        }

        @Override
        public String convertDuration(Duration value) {
            return "duration";
        }

        @Override
        public String convertInstant(Instant value) {
            return "instant";
        }

        @Override
        public String convertList(List<Object> value) {
            return "list";
        }

        @Override
        public String convertMap(Map<String, Object> value) {
            return "map";
        }
    };

    @Test
    void sendsEachValueTypeToItsOwnConvertMethod() {
        // A null argument has no runtime type, so it reaches convertNull rather than any typed
        // method.
        assertEquals("null", converter.convert(null));
        assertEquals("string", converter.convert("a"));
        assertEquals("bigDecimal", converter.convert(BigDecimal.ONE));
        assertEquals("boolean", converter.convert(true));
        // Primitive literals are boxed before the call, so true, 1, (byte) 1, (short) 1, 1L, 1f,
        // 1d and 'a' reach the Boolean, Integer, Byte, Short, Long, Float, Double and Character
        // methods; without the casts a bare 1 would reach convertInteger.
        assertEquals("integer", converter.convert(1));
        assertEquals("byte", converter.convert((byte) 1));
        assertEquals("short", converter.convert((short) 1));
        assertEquals("long", converter.convert(1L));
        assertEquals("float", converter.convert(1f));
        assertEquals("double", converter.convert(1d));
        assertEquals("character", converter.convert('a'));
        assertEquals("byteArray", converter.convert(new byte[0]));
        assertEquals("date", converter.convert(new Date()));
        assertEquals("duration", converter.convert(Duration.ZERO));
        assertEquals("instant", converter.convert(Instant.EPOCH));
        // Empty immutable List and Map still reach convertList and convertMap, so dispatch goes by
        // the collection interface, not by the contents.
        assertEquals("list", converter.convert(List.of()));
        assertEquals("map", converter.convert(Map.of()));
    }

    @Test
    void refusesTypesItDoesNotHandle() {
        // Set is a collection but neither a List nor a Map, and BigInteger is a Number but not a
        // BigDecimal, so both fall outside every handled type.
        assertThrows(UnsupportedOperationException.class, () -> converter.convert(Set.of()));
        assertThrows(UnsupportedOperationException.class, () -> converter.convert(BigInteger.ONE));
    }
}
