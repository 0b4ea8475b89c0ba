package com.e1c.g5rt.esb.api.xbsl.exception;

/**
 * Thrown by {@link com.e1c.g5rt.esb.api.xbsl.Header} when it is asked for a key it does not hold.
 */
public final class HeaderNotFoundException extends RuntimeException
{
	/**
	 * @param key Key that the header lacks, as the caller gave it
	 */
	public HeaderNotFoundException(String key)
	{
		// The key is appended as given, so a null key shows as "null".
		super("Header not found: " + key);
	}
}
