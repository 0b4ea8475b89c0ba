/*
 * Describes how an integration process is to be started: the application it belongs to, its type
 * id, name, description, startup state, scheme, parameters and participants catalog. The
 * constructor rejects null arguments and an empty type id or name, then keeps each value as
 * passed, including the parameters map. Equality and the hash code cover every field except
 * parameters. The process name also yields the addresses of the process's dead-letter and expired
 * channels.
 */
package com.e1c.g5rt.esb.api;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.esb.api.nodes.Scheme;

import java.util.Map;
import java.util.Objects;

/**
 * Параметры старта процесса интеграции.
 */
public final class IntegrationProcessStartupInfo {

	private final String processName;
	private final String processDescription;
	private final EsbProcessState state;
	private final Scheme scheme;
	private final G5ApplicationId applicationId;
	private final String processTypeId;
	private final Map<String, Object> parameters;
	private final String participantsCatalog;

	public IntegrationProcessStartupInfo(G5ApplicationId applicationId, String processTypeId, String processName,
			String processDescription, EsbProcessState state, Scheme scheme, Map<String, Object> parameters,
			String participantsCatalog) {

		ArgumentChecker.checkNotNull(applicationId, "applicationId");
		ArgumentChecker.checkNotNullNotEmpty(processTypeId, "typeId");
		ArgumentChecker.checkNotNullNotEmpty(processName, "processName");
		ArgumentChecker.checkNotNull(processDescription, "processDescription");
		ArgumentChecker.checkNotNull(state, "state");
		ArgumentChecker.checkNotNull(scheme, "scheme");
		ArgumentChecker.checkNotNull(parameters, "parameters");
		ArgumentChecker.checkNotNull(participantsCatalog, "participantsCatalog");

		this.applicationId = applicationId;
		this.processTypeId = processTypeId;
		this.processName = processName;
		this.processDescription = processDescription;
		this.state = state;
		this.scheme = scheme;
		// The map is stored by reference, so later changes by the caller show through
		// getParameters.
		this.parameters = parameters;
		this.participantsCatalog = participantsCatalog;
	}

	/**
	 * Получить имя процесса.
	 *
	 * @return имя процесса.
	 */
	public String getProcessName() {
		return processName;
	}

	public String getDeadLetterChannelAddress() {
		// Prefixes the process name, so a process named orders gets DEAD.orders.
		// getExpiredChannelAddress does the same with EXPIRED.
		return "DEAD." + processName;
	}

	public String getExpiredChannelAddress() {
		return "EXPIRED." + processName;
	}

	/**
	 * Получить описание процесса.
	 *
	 * @return описание процесса.
	 */
	public String getProcessDescription() {
		return processDescription;
	}

	/**
	 * Получить схему процесса.
	 *
	 * @return Схема процесса.
	 */
	public Scheme getScheme() {
		return scheme;
	}

	/**
	 * Идентификатор прикладного решения, к которому относится процесс.
	 *
	 * @return The application identifier.
	 */
	public G5ApplicationId getApplicationId() {
		return applicationId;
	}

	public EsbProcessState getStartupState() {
		return state;
	}

	public String getProcessTypeId() {
		return processTypeId;
	}

	/**
	 * Получение параметров процесса.
	 *
	 * @return возвращает параметры процесса.
	 */
	public Map<String, Object> getParameters() {
		return parameters;
	}

	public String getParticipantsCatalog() {
		return participantsCatalog;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		IntegrationProcessStartupInfo that = (IntegrationProcessStartupInfo) o;

		// parameters is not compared, so two startup infos that differ only in their parameters
		// are equal. This matches hashCode, which also leaves parameters out.
		if (!processTypeId.equals(that.processTypeId))
			return false;
		if (!processName.equals(that.processName))
			return false;
		if (!processDescription.equals(that.processDescription))
			return false;
		if (state != that.state)
			return false;
		if (!scheme.equals(that.scheme))
			return false;
		// participantsCatalog is never null after the constructor, so Objects.equals here acts
		// like a plain equals.
		if (!Objects.equals(participantsCatalog, that.participantsCatalog))
			return false;
		return applicationId.equals(that.applicationId);
	}

	@Override
	public int hashCode() {
		// Combines seven fields with the usual multiplier 31. The order need not match equals;
		// only the set of fields must match.
		int result = processName.hashCode();
		result = 31 * result + processDescription.hashCode();
		result = 31 * result + state.hashCode();
		result = 31 * result + scheme.hashCode();
		result = 31 * result + applicationId.hashCode();
		result = 31 * result + processTypeId.hashCode();
		result = 31 * result + participantsCatalog.hashCode();

		return result;
	}
}
