package com.e1c.g5rt.esb.api;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.xbsl.PathNode;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.threeten.bp.Instant;

/**
 * Описание недоставленного сообщения.
 */
public final class EsbUndeliveredMessage {

	private final String id;

	private final String errorText;

	private final Instant instant;

	private final EsbDeliveryErrorReason reason;

	private final Map<String, Object> parameters;

	private final List<PathNode> movementHistory;

	private final InputStream body;

	public EsbUndeliveredMessage(
			String id,
			String errorText,
			Instant instant,
			EsbDeliveryErrorReason reason,
			Map<String, Object> parameters,
			List<PathNode> movementHistory,
			InputStream body) {

		// getNodeId, getNodeName and getParticipantCode read the last history entry, so an empty
		// list is rejected up front. A null list fails here with NullPointerException, and the
		// other arguments are not checked.
		Preconditions.checkArgument(!movementHistory.isEmpty(), "Movement history is empty");

		// Values are stored as passed, without copying, so later changes the caller makes to the
		// map, list or stream show through the getters.
		this.id = id;
		this.errorText = errorText;
		this.instant = instant;
		this.reason = reason;
		this.parameters = parameters;
		this.movementHistory = movementHistory;
		this.body = body;
	}

	/**
	 * Идентификатор недоставленного сообщения.
	 *
	 * @return уникальный идентификатор недоставленного сообщения
	 */
	public String getId() {
		return id;
	}

	/**
	 * Описание ошибки.
	 *
	 * @return текст описания ошибки недоставки
	 */
	public String getErrorText() {
		return errorText;
	}

	/**
	 * Идентификатор узла, в котором произошла ошибка.
	 *
	 * @return уникальный идентификатор узла, в котором произошла ошибка
	 */
	public UUID getNodeId() {
		// The last history entry is taken as the node where delivery failed; the constructor
		// guarantees that one exists.
		return Iterables.getLast(movementHistory).getNodeId();
	}

	/**
	 * Наименование узла, в котором произошла ошибка.
	 *
	 * @return наименование узла, в котором произошла ошибка
	 */
	public String getNodeName() {
		return Iterables.getLast(movementHistory).getNodeName();
	}


	/**
	 * Код участника узла, в котором произошла ошибка.
	 *
	 * @return код участника узла, в котором произошла ошибка
	 */
	@Nullable
	public String getParticipantCode() {
		return Iterables.getLast(movementHistory).getParticipantCode();
	}

	/**
	 * Дата и время фиксации исключительной ситуации на платформе.
	 *
	 * @return Момент фиксации исключительной ситуации на платформе
	 */
	public Instant getInstant() {
		return instant;
	}

	/**
	 * Причина недоставки.
	 *
	 * @return код причины недоставки
	 */
	public EsbDeliveryErrorReason getReason() {
		return reason;
	}

	/**
	 * Параметры сообщения.
	 *
	 * @return Карта, содержащая параметры недоставленного сообщения
	 */
	public Map<String, Object> getParameters() {
		return parameters;
	}

	/**
	 * История прохождения сообщения.
	 * Список узлов {@link PathNode}:
	 * -- {@link PathNode#getNodeId()} - идентификатор узла, через который оно прошло
	 * -- {@link PathNode#getNodeName()} - наименование узла
	 * -- {@link PathNode#getParticipantCode()} - код участника
	 *
	 * @return список узлов, через который прошло сообщение
	 */
	public List<PathNode> getMovementHistory() {
		return movementHistory;
	}

	/**
	 * Тело сообщения
	 *
	 * @return тело сообщения
	 */
	public InputStream getBody() {
		// Every call returns the same stream object, so once it has been read it is consumed for
		// all callers.
		return body;
	}

	/**
	 * body is compared by reference, since InputStream keeps Object.equals. Two messages with
	 * equal fields but distinct streams are therefore unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		EsbUndeliveredMessage that = (EsbUndeliveredMessage) o;
		return Objects.equal(id, that.id) &&
				Objects.equal(errorText, that.errorText) &&
				Objects.equal(instant, that.instant) &&
				Objects.equal(reason, that.reason) &&
				Objects.equal(parameters, that.parameters) &&
				Objects.equal(movementHistory, that.movementHistory) &&
				Objects.equal(body, that.body);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(id, errorText, instant, reason, parameters, movementHistory, body);
	}

	/**
	 * body is left out, so printing does not touch the stream.
	 */
	@Override
	public String toString() {
		return "EsbUndeliveredMessage{" +
				"id='" + id + '\'' +
				", errorText='" + errorText + '\'' +
				", instant=" + instant +
				", reason=" + reason +
				", parameters=" + parameters +
				", movementHistory=" + movementHistory +
				'}';
	}
}
