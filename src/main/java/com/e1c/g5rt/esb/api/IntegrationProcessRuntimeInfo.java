/*
 * Holds an immutable snapshot of a running or not-yet-started integration process: the startup
 * settings it was launched with, its lifecycle state, error and message counters, uptime, per-node
 * public channel states, an optional event log operation and the delivery settings. One
 * constructor builds the zero-valued snapshot of a process that has not started. The other takes
 * measured values and checks them before storing. Snapshots are compared by value, and the
 * BigDecimal counters are compared numerically rather than by scale.
 */
package com.e1c.g5rt.esb.api;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.nodes.INode;
import com.e1c.g5rt.eventlog.clientapi.OperationContextId;
import com.google.common.base.Objects;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.Duration;

/**
 * Runtime параметры процесса.
 */
public final class IntegrationProcessRuntimeInfo {

	private final IntegrationProcessStartupInfo startupInfo;
	private final EsbProcessState state;
	private final BigDecimal errorCount;
	private final long uptime;
	private final BigDecimal incomingMessagesCount;
	private final BigDecimal outgoingMessagesCount;
	/**
	 * Channel states grouped by the scheme node they belong to. The map is an empty mutable
	 * HashMap for a process that has not started, and an unmodifiable copy otherwise.
	 */
	private final Map<INode, List<PublicChannelState>> channelsStates;
	/**
	 * Null for a process that has not started. The other constructor does not check it either, so
	 * it may be null there too.
	 */
	private final OperationContextId eventLogOperation;
	private final boolean isRegisterDelivery;
	/**
	 * Null is kept as given. Only a non-null value is checked to be non-negative.
	 */
	@Nullable
	private final Integer repeatDeliveryMaxCount;
	private final Duration undeliveredMessageKeepingDuration;

	/**
	 * Конструктор нестартовавшего процесса.
	 *
	 * @param dto - DTO, описывающий настройки процесса.
	 * @param state - статус жизненного цикла процесса.
	 */
	public IntegrationProcessRuntimeInfo(IntegrationProcessStartupInfo dto, EsbProcessState state,
										 boolean isRegisterDelivery, @Nullable Integer repeatDeliveryMaxCount,
										 Duration undeliveredMessageKeepingDuration) {
		ArgumentChecker.checkNotNull(dto, "dto");
		ArgumentChecker.checkNotNull(state, "state");
		this.startupInfo = dto;
		this.state = state;
		// A not-started process has zero counts, zero uptime, no channel states and no event log
		// operation.
		this.errorCount = BigDecimal.ZERO;
		this.uptime = 0;
		this.incomingMessagesCount = BigDecimal.ZERO;
		this.outgoingMessagesCount = BigDecimal.ZERO;
		this.channelsStates = new HashMap<>();
		this.eventLogOperation = null;
		this.isRegisterDelivery = isRegisterDelivery;
		this.repeatDeliveryMaxCount = repeatDeliveryMaxCount;
		this.undeliveredMessageKeepingDuration = undeliveredMessageKeepingDuration;
	}


	public IntegrationProcessRuntimeInfo(IntegrationProcessStartupInfo dto, EsbProcessState state, BigDecimal errorCount,
			long uptime, OperationContextId eventLogOperation, BigDecimal incomingMessagesCount,
			BigDecimal outgoingMessagesCount, Map<INode, List<PublicChannelState>> channelsStates,
			boolean isRegisterDelivery, @Nullable Integer repeatDeliveryMaxCount,
			Duration undeliveredMessageKeepingDuration) {

		ArgumentChecker.checkNotNull(dto, "dto");
		ArgumentChecker.checkNotNull(state, "state");
		ArgumentChecker.checkNotNull(channelsStates, "channelsStates");
		// Counters and uptime must be non-negative. repeatDeliveryMaxCount may be null, and only a
		// non-null value is range-checked.
		ArgumentChecker.checkNotNegative(errorCount.longValue(), "errorCount");
		ArgumentChecker.checkNotNegative(uptime, "uptime");
		ArgumentChecker.checkNotNegative(incomingMessagesCount.longValue(), "incomingMessagesCount");
		ArgumentChecker.checkNotNegative(outgoingMessagesCount.longValue(), "outgoingMessagesCount");
		if (repeatDeliveryMaxCount != null) {
			ArgumentChecker.checkNotNegative(repeatDeliveryMaxCount, "repeatDeliveryMaxCount");
		}
		ArgumentChecker.checkNotNull(undeliveredMessageKeepingDuration, "undeliveredMessageKeepingDuration");

		this.startupInfo = dto;
		this.state = state;
		this.errorCount = errorCount;
		this.uptime = uptime;
		this.eventLogOperation = eventLogOperation;
		this.incomingMessagesCount = incomingMessagesCount;
		this.outgoingMessagesCount = outgoingMessagesCount;
		// Map.copyOf makes an unmodifiable copy and throws on null keys or values. Later changes
		// to the caller's map therefore do not reach this snapshot, and the map returned by
		// getChannelsStates cannot be modified.
		this.channelsStates = Map.copyOf(channelsStates);
		this.isRegisterDelivery = isRegisterDelivery;
		this.repeatDeliveryMaxCount = repeatDeliveryMaxCount;
		this.undeliveredMessageKeepingDuration = undeliveredMessageKeepingDuration;
	}

	/**
	 * Статус процесса.
	 *
	 * @return Статус runtime состояния.
	 */
	public EsbProcessState getRuntimeState() {
		return state;
	}

	/**
	 * The error count.
	 *
	 * @return The error count.
	 */
	public BigDecimal getErrorCount() {
		return errorCount;
	}

	/**
	 * The uptime.
	 *
	 * @return The uptime.
	 */
	public long getUptime() {
		return uptime;
	}

	/**
	 * The incoming messages count.
	 *
	 * @return The incoming messages count.
	 */
	public BigDecimal getIncomingMessagesCount() {
		return incomingMessagesCount;
	}

	/**
	 * The outgoing messages count.
	 *
	 * @return The outgoing messages count.
	 */
	public BigDecimal getOutgoingMessagesCount() {
		return outgoingMessagesCount;
	}

	/**
	 * Начальные процесса.
	 *
	 * @return Начальные процесса.
	 */
	public IntegrationProcessStartupInfo getStartupInfo() {
		return startupInfo;
	}

	/**
	 * Состояние каналов процесса.
	 *
	 * @return Состояние каналов процесса.
	 */
	public Map<INode, List<PublicChannelState>> getChannelsStates() {
		// Returns the mutable map for a not-started process and the unmodifiable copy otherwise.
		return channelsStates;
	}

	@Nullable
	public OperationContextId getEventLogOperation() {
		return eventLogOperation;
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

	/**
	 * Every field takes part. The three BigDecimal counters use compareTo rather than equals. The
	 * nullable fields go through Guava Objects.equal, which treats two nulls as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		IntegrationProcessRuntimeInfo that = (IntegrationProcessRuntimeInfo) o;

		return (errorCount.compareTo(that.errorCount) == 0) &&
				(uptime == that.uptime) &&
				Objects.equal(eventLogOperation, that.eventLogOperation) &&
				(incomingMessagesCount.compareTo(that.incomingMessagesCount) == 0) &&
				(outgoingMessagesCount.compareTo(that.outgoingMessagesCount) == 0) &&
				Objects.equal(startupInfo, that.startupInfo) && (state == that.state)
				&& Objects.equal(channelsStates, that.channelsStates)
				&& (this.isRegisterDelivery == that.isRegisterDelivery)
				&& Objects.equal(this.repeatDeliveryMaxCount, that.repeatDeliveryMaxCount)
				&& this.undeliveredMessageKeepingDuration.equals(that.undeliveredMessageKeepingDuration);
	}

	/**
	 * Hashes the same eleven fields that equals compares, through Guava Objects.hashCode, so equal
	 * snapshots give equal hashes.
	 */
	@Override
	public int hashCode() {
		// The BigDecimal counters are hashed without trailing zeros, so 1.0 and 1.00, which equals
		// counts as equal, give the same hash.
		return Objects.hashCode(startupInfo, state, errorCount.stripTrailingZeros(), uptime, eventLogOperation,
				incomingMessagesCount.stripTrailingZeros(), outgoingMessagesCount.stripTrailingZeros(),
				channelsStates, isRegisterDelivery,
				this.repeatDeliveryMaxCount, this.undeliveredMessageKeepingDuration);
	}

	/**
	 * Shows only the process name taken from startupInfo, not the whole startup object. It leaves
	 * out channelsStates and eventLogOperation.
	 */
	@Override
	public String toString() {
		return "IntegrationProcessRuntimeInfo{" +
				"name=" + startupInfo.getProcessName() +
				", state=" + state +
				", errorCount=" + errorCount +
				", uptime=" + uptime +
				", incomingMessagesCount=" + incomingMessagesCount +
				", outgoingMessagesCount=" + outgoingMessagesCount +
				", isRegisterDelivery=" + isRegisterDelivery +
				", repeatDeliveryMaxCount=" + repeatDeliveryMaxCount +
				", undeliveredMessageKeepingDuration=" + undeliveredMessageKeepingDuration +
				'}';
	}
}
