package com.e1c.g5rt.esb.api.xbsl;

/**
 * This exception should be thrown by scheme in following cases:
 * - type is not callable (incoming, outgoing)
 * - participant code (full name of call method) is incorrect
 * - current node id is incorrect (wrong scheme is uploaded)
 * Should not be thrown by other methods.
 */
public final class XbslInvalidNodeException extends RuntimeException
{
	private final String node;
	private final Reason reason;

	/**
	 * Neither argument is checked for null.
	 */
	public XbslInvalidNodeException(String node, Reason reason)
	{
		this.node = node;
		this.reason = reason;
	}

	public String getNode()
	{
		return node;
	}

	public Reason getReason()
	{
		return reason;
	}

	public enum Reason
	{
		/**
		 * Тип ноды не является типом обработчика.
		 */
		TYPE,

		/**
		 * Код обработчика неверный.
		 */
		ID,

		/**
		 * В пакете отсутствует один из обработчиков, указанных в логике его ноды.
		 */
		NAME
	}
}
