package com.e1c.g5rt.esb.api;

/**
 * This class declares methods for checking arguments correctness.
 */
public abstract class ArgumentChecker {
	public static final String ARGUMENT = "Argument '";

	/** Checks for nullness. */
	public static void checkNotNull(Object value, String argumentName) {
		if (value == null) {
			throw new IllegalArgumentException(ARGUMENT + argumentName + "' must be not null");
		}
	}

	/** Checks for nullness and for blanks. */
	public static void checkNotNullNotEmpty(String value, String argumentName) {
		// trim() makes whitespace-only strings such as "  " fail as well.
		if (value == null || value.trim().length() == 0) {
			throw new IllegalArgumentException(ARGUMENT + argumentName + "' must be not null and not blank string");
		}
	}

	/**
	 * Package-private, so only code in this package can call it.
	 */
	static void checkNotNegative(long value, String argumentName) {
		if (value < 0) {
			throw new IllegalArgumentException(ARGUMENT + argumentName + "' must not be negative number");
		}
	}

	/**
	 * Blocks instantiation of this static helper class.
	 */
	private ArgumentChecker() {
		// do nothing
	}
}
