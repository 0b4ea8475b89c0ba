/*
 * Gathers what is needed to start an integration process: its startup settings, the public and
 * private channel sets, the participants and the delivery settings. The constructor checks none of
 * its arguments and stores them for the getters.
 */
package com.e1c.g5rt.esb.api;

import com.e1c.annotations.Nullable;

import java.util.Collections;
import java.util.Set;

import org.threeten.bp.Duration;

/**
 * Параметры запуска процесса
 */
public final class ProcessStartInfo {
	private final IntegrationProcessStartupInfo dto;

	/** Набор публичных каналов, которые должно использовать решение 1С для обмена с шиной. */
	private final Set<PublicChannelDescription> publicChannels;

	/** Itinerary (Набор приватных каналов) содержит список всех приватных каналов в рамках процесса. */
	private final Set<PrivateChannelDescription> privateChannels;

	/** Список участников, которые попали в мапу узлов схемы по коду */
	private final Set<Participant> participants;

	private final boolean isRegisterDelivery;

	@Nullable
	private final Integer repeatDeliveryMaxCount;
	private final Duration undeliveredMessageKeepingDuration;

	public ProcessStartInfo(IntegrationProcessStartupInfo dto, Set<PrivateChannelDescription> privateChannels,
			Set<PublicChannelDescription> publicChannels, Set<Participant> participants, boolean isRegisterDelivery,
			@Nullable Integer repeatDeliveryMaxCount, Duration undeliveredMessageKeepingDuration) {

		this.dto = dto;
		// Collections.unmodifiableSet wraps the sets without copying them. Callers cannot change
		// them through the getters, but changes to the passed sets still show through, and a null
		// set throws here. participants is kept as passed, with no wrapper.
		this.publicChannels = Collections.unmodifiableSet(publicChannels);
		this.privateChannels = Collections.unmodifiableSet(privateChannels);
		this.participants = participants;
		this.isRegisterDelivery = isRegisterDelivery;
		// A null repeatDeliveryMaxCount becomes Integer.MAX_VALUE, so getRepeatDeliveryMaxCount
		// never returns null here. IntegrationProcessRuntimeInfo, by contrast, keeps the null.
		this.repeatDeliveryMaxCount = repeatDeliveryMaxCount != null ? repeatDeliveryMaxCount : Integer.MAX_VALUE;
		this.undeliveredMessageKeepingDuration = undeliveredMessageKeepingDuration;
	}

	public IntegrationProcessStartupInfo getDto() {
		return dto;
	}


	public Set<PublicChannelDescription> getPublicChannels() {
		return publicChannels;
	}

	public Set<PrivateChannelDescription> getPrivateChannels() {
		return privateChannels;
	}

	public Set<Participant> getParticipants() {
		return participants;
	}

	public boolean isRegisterDelivery() {
		return isRegisterDelivery;
	}

	@Nullable
	public Integer getRepeatDeliveryMaxCount() {
		return repeatDeliveryMaxCount;
	}

	public Duration getUndeliveredMessageKeepingDuration() {
		return undeliveredMessageKeepingDuration;
	}
}
