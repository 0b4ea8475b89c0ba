/*
 * Holds the delivery and count figures of one participant's public channel as two lists of equal
 * length.
 */
package com.e1c.g5rt.esb.api;

import java.util.Collections;
import java.util.List;

public final class PublicChannelState {

	private final String participantCode;
	private final List<Long> delivered;
	private final List<Long> counts;

	public PublicChannelState(String participantCode, List<Long> delivered, List<Long> counts) {
		ArgumentChecker.checkNotNull(participantCode, "participantCode");
		ArgumentChecker.checkNotNull(delivered, "delivered");
		ArgumentChecker.checkNotNull(counts, "counts");

		this.participantCode = participantCode;

		// Both lists are cut to the shorter length: with three delivered entries and two counts,
		// the first two of each are kept, and if either list is empty both become empty.
		// List.copyOf makes unmodifiable copies and rejects null elements.
		final int minSize = Math.min(delivered.size(), counts.size());
		if (minSize == 0) {
			this.delivered = Collections.emptyList();
			this.counts = Collections.emptyList();
		} else {
			this.delivered = List.copyOf(delivered.subList(0, minSize));
			this.counts = List.copyOf(counts.subList(0, minSize));
		}
	}

	public String getParticipantCode() {
		return participantCode;
	}

	public List<Long> getCounts() {
		return counts;
	}

	public List<Long> getDelivered() {
		return delivered;
	}
}
