package com.e1c.g5rt.esb.api;

import com.e1c.g5rt.utils.common.ISerializableEnum;

/**
 * Причина недоставки сообщения.
 */
public enum EsbDeliveryErrorReason implements ISerializableEnum {
	/**
	 * Внутрення ошибка узла, могут быть ошибки любого характера
	 */
	INTERNAL_ERROR("INTERNAL_ERROR"),
	/**
	 * Ошибка в данными процесса
	 */
	HANDLER_ERROR("HANDLER_ERROR"),
	/**
	 * Ошибка узла
	 */
	NODE_ERROR("NODE_ERROR"),
	/**
	 * Недоставленное сообщение, т.к. не удалось определить получателя.
	 */
	UNKNOWN_RECIPIENT("UNKNOWN_RECIPIENT"),
	/**
	 * Недоставленное сообщение, т.к. атрибут получателя указан некорректно.
	 */
	INCORRECT_RECIPIENT_ATTRIBUTE("INCORRECT_RECIPIENT_ATTRIBUTE"),
	/**
	 * Сообщение недоставлено, т.к. истек срок его доставки.
	 */
	MESSAGE_EXPIRATION("MESSAGE_EXPIRATION");

	/**
	 * The serialized form is this string, not the constant name. A constant can be renamed freely,
	 * but changing the string changes what is written.
	 */
	private final String serializationName;

	EsbDeliveryErrorReason(String serializationName) {
		this.serializationName = serializationName;
	}

	public String getSerializationName() {
		return this.serializationName;
	}
}
