package com.e1c.g5rt.esb.api;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.nodes.NodePropertyValues;

import java.nio.charset.Charset;

/**
 * Набор валидирующих методов.
 */
public final class CommonSchemeValidator {

	/**
	 * Проверка, что неизвестная кодировка.
	 *
	 * @param charset Кодировка.
	 * @return true - если неизвестная кодировка .
	 */
	public static boolean isCharsetUnsupported(@Nullable String charset) {
		//noinspection SimplifiableIfStatement
		if (charset == null || charset.trim().length() == 0) {
			// Null or blank is reported as not unsupported, so a missing charset passes this
			// check.
			return false;
		}
		boolean supported;
		try {
			supported = Charset.isSupported(charset);
		} catch (Exception ignored) {
			// Это не предсказуемо для кривых строке, содержащих недопустимые символы.
			supported = false;
		}
		return !supported;
	}

	/**
	 * Проверка выхода за границы диапазона.
	 *
	 * @param value Число для проверки.
	 * @param min   Левая граница диапазона.
	 * @param max   Правая граница диапазона.
	 * @return Выход за границы диапазона.
	 */
	public static boolean isInvalidIntRange(int value, int min, int max) {
		// Both bounds are inclusive: with min 1 and max 10, the values 1 and 10 pass, while 0 and
		// 11 fail.
		return value < min || value > max;
	}

	/**
	 * Проверка, что номер порта выходит за границы диапазона.
	 *
	 * @param port номер порта на проверку.
	 * @return true - если номер выходит за границы диапазона.
	 */
	public static boolean isInvalidPortRange(int port) {
		// Port 0 is rejected, along with anything above 65535.
		return isInvalidIntRange(port, NodePropertyValues.PORT_MIN, NodePropertyValues.PORT_MAX);
	}

	private CommonSchemeValidator() {
		// do nothing
	}
}
