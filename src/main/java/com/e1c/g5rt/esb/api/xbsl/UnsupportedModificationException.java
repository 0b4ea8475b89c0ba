package com.e1c.g5rt.esb.api.xbsl;

/**
 * This exception can be throw by {@link MessageDto} as an implementation of tracking changes.
 */
public final class UnsupportedModificationException extends RuntimeException
{
	private final String paramName;

	/**
	 * Constructor, which fills name of modified field of {@link MessageDto}
	 *
	 * @param paramName Name of modified field
	 */
	public UnsupportedModificationException(String paramName)
	{
		// No exception message is set; callers read the field name through getParamName.
		this.paramName = paramName;
	}

	public String getParamName()
	{
		return paramName;
	}
}
