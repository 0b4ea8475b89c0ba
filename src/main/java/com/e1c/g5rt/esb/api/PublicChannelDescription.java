package com.e1c.g5rt.esb.api;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;

import java.util.UUID;

/**
 * Имя внешнего канала. Параметры создания публичных каналов. Формат атрибута - string.
 * <p>
 * Внешние каналы позволяют соединить два вида эндпоинтов - шины и решения 1С
 * <p>
 * Внешние каналы требуют поддержания состояния - так как поддержка синхронного обмена предполагается средствами 1С, и
 * "порядок" - интеграционная шина не гарантирует сохранение очередности входящих сообщений, т.е. порядок отдачи ответов
 * может быть любым.
 */
public final class PublicChannelDescription {
	private final Participant participant;
	/**
	 * Channel1CNode is the id of the 1C channel node; together with the participant, process type
	 * and direction it makes up equality.
	 */
	private final UUID channel1CNode;
	private final String processTypeId;

	/**
	 * Характеризует, как сессионный канал используется:
	 * <ol>
	 * <li>Если isSource - true, тогда для отправки сообщения в шину.</li>
	 * <li>Если false - тогда для получения из шины и обработки прикладным решением.</li>
	 * </ol>
	 */
	private final boolean isSource;

	/**
	 * Параметры создания публичных каналов. Формат атрибута - string.
	 *
	 *
	 * @param processTypeId - идентификатор типа маршрута, описываемого infrastreucture.
	 * @param channel1CNode - 1С:Канал (C1 Channel).
	 * @param isSource - характеризует, на какой стороне канала находится участник.
	 * @param participant - участник интеграции (General Information.Participant).
	 */
	public PublicChannelDescription(String processTypeId, UUID channel1CNode, boolean isSource, Participant participant) {
		ArgumentChecker.checkNotNull(processTypeId, "processTypeId");
		ArgumentChecker.checkNotNull(channel1CNode, "channel1CNode");
		ArgumentChecker.checkNotNull(participant, "participant");

		this.processTypeId = processTypeId;
		this.channel1CNode = channel1CNode;
		this.isSource = isSource;
		this.participant = participant;
	}

	public String getProcessTypeId() {
		return processTypeId;
	}

	public Participant getParticipant() {
		return participant;
	}

	public UUID getChannel1CNode() {
		return channel1CNode;
	}

	public boolean isSource() {
		return isSource;
	}

	public String destination(G5ApplicationId applicationId) {
		return new ChannelNameFormatter(applicationId).makePublicChannelName(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		PublicChannelDescription that = (PublicChannelDescription) o;

		if (isSource != that.isSource)
			return false;
		if (!participant.equals(that.participant))
			return false;
		if (!channel1CNode.equals(that.channel1CNode))
			return false;
		return processTypeId.equals(that.processTypeId);
	}

	@Override
	public int hashCode() {
		int result = participant.hashCode();
		result = 31 * result + channel1CNode.hashCode();
		result = 31 * result + processTypeId.hashCode();
		// Direction is part of equality, so the same participant and node used as source and as
		// destination give two distinct channels.
		result = 31 * result + (isSource ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// isSource is not printed, so two unequal descriptions can print the same.
		return "PublicChannelDescription{\n" + "  participant=" + participant +
				"\n  channel1CNode=" + channel1CNode +
				"\n  processId=" + processTypeId + "\n}";
	}
}
