package com.e1c.g5rt.esb.api;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.google.common.base.Preconditions;

import java.util.UUID;

/**
 * Класс для форматирования имен каналов очередей ESB.
 * Каналы для очередей разделяются на публичные и приватные. Разделитель в названии канала - точка.
 * После префикса идут идентификатор приложения и идентификатор типа процесса.
 */
public final class ChannelNameFormatter {

	/**
	 * The prefix includes the separator dot, so it becomes parts[0] after splitting.
	 */
	public static final String PUBLIC_PREFIX = "PUBLIC.";
	public static final String PRIVATE_PREFIX = "PRIVATE.";
	private final G5ApplicationId applicationId;

	public ChannelNameFormatter(G5ApplicationId applicationId) {
		ArgumentChecker.checkNotNull(applicationId, "applicationId");
		this.applicationId = applicationId;
	}

	/**
	 * Dots separate name segments and parseChannelDescription splits on them, so after trimming,
	 * dots and '#' become '_'. For example, " a.b#c " becomes "a_b_c".
	 */
	private static String normalizeName(String name) {
		return name.trim()
				.replace('#', '_')
				.replace('.', '_');
	}

	/**
	 * Drops the dashes, leaving 32 hex digits; parseUuid puts them back.
	 */
	private static String normalizeName(UUID id) {
		return id.toString().replace("-", "");
	}

	/**
	 * Возвращает имя для приватного канала
	 *
	 * @param channel Описание приватного канала
	 * @return имя для приватного канала
	 */
	public String makePrivateChannelName(PrivateChannelDescription channel) {
		ArgumentChecker.checkNotNull(channel, "description");
		return makePrivateChannelName(channel.getProcessTypeId(), channel.getChannelName());
	}

	/**
	 * @param processTypeId имя типа процесса
	 * @param channelName   имя приватной очереди
	 * @return имя для приватного канала
	 */
	public String makePrivateChannelName(String processTypeId, String channelName) {
		checkProcessTypeIdNotNull(processTypeId);
		ArgumentChecker.checkNotNull(channelName, "channelName");
		// Layout: PRIVATE.<app>.<process>.<channel>, four dot-separated parts.
		return makePrivateChannelNameProcessPrefix(processTypeId) + normalizeName(channelName);
	}

	/**
	 * @param processTypeId имя типа процесса
	 * @return префикс имени для приватных каналов данного процесса/приложения
	 */
	public String makePrivateChannelNameProcessPrefix(String processTypeId) {
		checkProcessTypeIdNotNull(processTypeId);
		return makePrivateChannelNameAppPrefix() + normalizeName(processTypeId) + ".";
	}

	/**
	 * Возвращает префикс приватных имен для приложения
	 *
	 * @return префикс имени для приватных каналов данного приложения
	 */
	public String makePrivateChannelNameAppPrefix() {
		return PRIVATE_PREFIX + normalizeName(applicationId.serializeToString()) + ".";
	}

	/**
	 * @param channel публичный канал
	 * @return имя для публичного канала
	 */
	public String makePublicChannelName(PublicChannelDescription channel) {
		ArgumentChecker.checkNotNull(channel, "channel");
		return makePublicChannelName(channel.getProcessTypeId(), channel.getChannel1CNode(), channel.getParticipant().getId());
	}

	/**
	 * @param processTypeId имя типа процесса
	 * @param channelNode   идентификатор канала публикации на узле
	 * @param participantId идентификатор участника на узле
	 * @return имя для публичного канала
	 */
	public String makePublicChannelName(String processTypeId, UUID channelNode, UUID participantId) {
		checkProcessTypeIdNotNull(processTypeId);
		ArgumentChecker.checkNotNull(channelNode, "channel1CNode");
		ArgumentChecker.checkNotNull(participantId, "participant");
		// Layout: PUBLIC.<app>.<process>.<node>.<participant>, five parts. The node id takes the
		// position where a private name keeps its channel name.
		return makePublicChannelNameProcessPrefix(processTypeId) + String.format("%s.%s", normalizeName(channelNode), normalizeName(participantId));
	}

	/**
	 * @param processTypeId имя типа процесса
	 * @return префикс имен для публичных каналов данного процесса
	 */
	public String makePublicChannelNameProcessPrefix(String processTypeId) {
		checkProcessTypeIdNotNull(processTypeId);
		return makePublicChannelNameAppPrefix() + normalizeName(processTypeId) + ".";
	}

	/**
	 * @return префикс публичных имен для приложения
	 */
	public String makePublicChannelNameAppPrefix() {
		return PUBLIC_PREFIX + normalizeName(applicationId.serializeToString()) + ".";
	}

	/**
	 * Парсит Имя канала сервиса очередей.
	 * Обратная операция для {@link #makePublicChannelName(PublicChannelDescription)}.
	 *
	 * @param fullChannelName Именя канала, которое возвращено при работе с брокером сообщений.
	 * @return Описание канала.
	 */
	@Nullable
	public static ChannelDescription parseChannelDescription(@Nullable String fullChannelName) {
		// A name with neither prefix yields null. A prefixed name with the wrong number of parts
		// makes the constructor throw IllegalArgumentException instead.
		if (fullChannelName == null || !isChannelName(fullChannelName)) {
			return null;
		}

		return new ChannelDescription(fullChannelName);
	}

	private static boolean isChannelName(String name) {
		return name.startsWith(PUBLIC_PREFIX) || name.startsWith(PRIVATE_PREFIX);
	}

	/**
	 * Only null is rejected; a blank id normalizes to an empty segment.
	 */
	private static void checkProcessTypeIdNotNull(@Nullable String processTypeId) {
		ArgumentChecker.checkNotNull(processTypeId, "processTypeId");
	}

	/**
	 * Разбирает идентификатор, в том числе записанный без дефисов (см. {@link #normalizeName(UUID)}).
	 */
	private static UUID parseUuid(String value) {
		// 32 characters is the dashless form from normalizeName(UUID), and it is split 8-4-4-4-12.
		// Any other length goes to UUID.fromString unchanged, which throws on malformed input.
		if (value.length() == 32) {
			value = value.substring(0, 8) + "-" + value.substring(8, 12) + "-" + value.substring(12, 16) + "-"
					+ value.substring(16, 20) + "-" + value.substring(20);
		}
		return UUID.fromString(value);
	}

	/**
	 * Класс с полной информацией о канале.
	 *
	 * @see #parseChannelDescription
	 */
	public static final class ChannelDescription {

		private final String fullChannelName;

		private final G5ApplicationId applicationId;

		private final String processTypeId;

		private final String channelName;

		@Nullable
		private final UUID participantId;

		private ChannelDescription(String fullChannelName) {
			// split drops trailing empty strings, so a name ending in a dot yields fewer parts.
			// parts[0], the prefix, is not used, and public and private names share positions 1 to
			// 3.
			String[] parts = fullChannelName.split("\\.");
			Preconditions.checkArgument(parts.length == 4 || parts.length == 5, "not a channel name");
			this.fullChannelName = fullChannelName;
			this.applicationId = G5ApplicationId.fromBase64String(parts[1]);
			this.processTypeId = parts[2];
			this.channelName = parts[3];
			// Set only for five-part public names; null for private ones.
			this.participantId = parts.length == 5 ? parseUuid(parts[4]) : null;
		}

		/**
		 * @return Полное имя канала, которое передается между узлами.
		 */
		public String getFullChannelName() {
			return fullChannelName;
		}

		public G5ApplicationId getApplicationId() {
			return applicationId;
		}

		public String getProcessTypeId() {
			return processTypeId;
		}

		public String getChannelName() {
			return channelName;
		}

		/**
		 * @return идентификатор участника
		 */
		@Nullable
		public UUID getParticipantId() {
			return participantId;
		}

		@Override
		public String toString() {
			return "ChannelDescription{" +
					"applicationId='" + applicationId.serializeToString() + '\'' +
					", processTypeId='" + processTypeId + '\'' +
					", channelName='" + channelName + '\'' +
					", participantId=" + participantId +
					'}';
		}
	}

}
