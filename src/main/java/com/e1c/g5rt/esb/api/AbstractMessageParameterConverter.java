/*
 * Routes a raw message parameter value to a per-type conversion hook according to its runtime
 * type. The tests run in a fixed order and the first match wins. Numbers go through a second
 * dispatch in convertNumber. Values of any type not listed are rejected with
 * UnsupportedOperationException.
 */
package com.e1c.g5rt.esb.api;

import com.e1c.annotations.Nullable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

/**
 * Базовый класс преобразователя типов данных параметров сообщений ESB
 *
 * @param <T> Тип преобразуемых данных
 */
public abstract class AbstractMessageParameterConverter<T> implements IMessageParameterConverter<T> {

	@Override
	@Nullable
	public T convert(@Nullable Object value) {
		// Null is tested first because every instanceof test below is false for null, so a null
		// would otherwise reach the exception at the end.
		if (value == null) {
			return this.convertNull();
		}
		if (value instanceof String) {
			return this.convertString((String) value);
		}
		if (value instanceof Number) {
			return this.convertNumber((Number) value);
		}
		if (value instanceof Boolean) {
			return this.convertBoolean((Boolean) value);
		}
		if (value instanceof Character) {
			return this.convertCharacter((Character) value);
		}
		if (value instanceof byte[]) {
			return this.convertByteArray((byte[]) value);
		}
		if (value instanceof Date) {
			return this.convertDate((Date) value);
		}
		if (value instanceof Duration) {
			return this.convertDuration((Duration) value);
		}
		if (value instanceof Instant) {
			return this.convertInstant((Instant) value);
		}
		// The List and Map hook results are cast to T without a runtime check because of erasure.
		// A type mismatch shows up only where the caller uses the value.
		if (value instanceof List) {
			return (T) this.convertList((List) value);
		}
		if (value instanceof Map) {
			return (T) this.convertMap((Map) value);
		}
		// Any other type ends here, including arrays other than byte[] and collections that are
		// neither a List nor a Map.
		throw new UnsupportedOperationException("Unsupported type: " + value.getClass());
	}

	@Nullable
	private T convertNumber(Number number) {
		if (number instanceof BigDecimal) {
			return this.convertBigDecimal((BigDecimal) number);
		}
		if (number instanceof Integer) {
			return this.convertInteger((Integer) number);
		}
		if (number instanceof Byte) {
			return this.convertByte((Byte) number);
		}
		if (number instanceof Short) {
			return this.convertShort((Short) number);
		}
		if (number instanceof Long) {
			return this.convertLong((Long) number);
		}
		if (number instanceof Float) {
			return this.convertFloat((Float) number);
		}
		if (number instanceof Double) {
			return this.convertDouble((Double) number);
		}
		// Number subclasses not tested above, such as BigInteger or AtomicLong, are rejected here
		// rather than widened to a listed type.
		throw new UnsupportedOperationException("Unsupported number type: " + number.getClass());
	}

}
