package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.g5rt.esb.api.ArgumentChecker;
import com.e1c.g5rt.esb.api.EsbDeliveryErrorReason;
import com.e1c.g5rt.esb.api.IReasonableDeliveryError;

/**
 * This exception should be thrown by scheme in following cases:
 * - there is no method associated with item,
 * - method name is not unique in module,
 * - method not found.
 * Should not be thrown by other methods.
 */
public final class XbslCallbackException extends RuntimeException implements IReasonableDeliveryError
{
	private final Reason reason;
	private final String message;

	/**
	 * This constructor sets no cause, so the message and reason given here are the only diagnostic
	 * information.
	 */
	public XbslCallbackException(String message, Reason reason)
	{
		ArgumentChecker.checkNotNullNotEmpty(message, "message");
		ArgumentChecker.checkNotNull(reason, "reason");

		this.message = message;
		this.reason = reason;
	}

	public XbslCallbackException(Exception e)
	{
		super(e);

		// super(e) runs before this check, because a super call must come first in a constructor.
		ArgumentChecker.checkNotNull(e, "cause");

		// The message is copied from the cause and may be null, because the cause's message is not
		// checked.
		message = e.getMessage();
		reason = Reason.RUNTIME_ERROR;
	}

	@Override
	public String getMessage()
	{
		// Returns the stored message instead of the default one, which would be the cause's
		// toString.
		return message;
	}

	/**
	 * Package-private, so only code in this package can branch on the reason.
	 */
	Reason getReason()
	{
		return reason;
	}

	@Override
	public EsbDeliveryErrorReason getDeliveryErrorReason()
	{
		// Every reason maps to the same delivery error reason.
		return EsbDeliveryErrorReason.HANDLER_ERROR;
	}

	/**
	 * Reason of exception in this exception
	 */
	public enum Reason
	{
		/**
		 * Тип текущего процесса не задан или не найден
		 */
		UNKNOWN_PROCESS,

		/**
		 * Тип текущего процесса не принадлежит пакету, в котором находится текущий оработчик
		 */
		WRONG_MODULE,

		/**
		 * В логике указанного вызова отсутствует метод
		 */
		WRONG_METHOD,

		/**
		 * Логика вызова обработчика вызвала исключение
		 */
		RUNTIME_ERROR,

		/**
		 * Обработчик вызвал прикладное исключение и завершился неудачей
		 */
		WRONG_RETURN
	}
}
