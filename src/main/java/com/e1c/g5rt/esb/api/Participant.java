/*
 * Models an integration participant: a required id and user, an optional code, and the group ids
 * and properties attached to it. The constructor copies groups and properties into its own HashSet
 * and HashMap, so later changes to the passed collections do not reach the participant. The
 * getters, however, hand out those internal copies directly.
 */
package com.e1c.g5rt.esb.api;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.variant.shared.identity.UserId;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Участник интеграции.
 */
public final class Participant {

	@Nullable
	private final String code;
	private final UserId userId;
	private final UUID id;
	private final Set<UUID> groups;
	private final Map<UUID, Object> properties;

	/**
	 * Участник интеграции.
	 *
	 * @param code - Код участника интеграции в справочнике.
	 * @param userId - Пользователь участника в прикладном решении.
	 * @param id - Идентификатор участника, используемый как имя публичного канала, к которому он привязан.
	 */
	public Participant(UUID id, @Nullable String code, UserId userId, Collection<UUID> groups,
			Map<UUID, Object> properties) {

		ArgumentChecker.checkNotNull(id, "id");
		ArgumentChecker.checkNotNull(userId, "userId");
		ArgumentChecker.checkNotNull(groups, "groups");
		ArgumentChecker.checkNotNull(properties, "properties");

		this.id = id;
		this.code = code;
		this.userId = userId;
		// Copying into a HashSet also drops any duplicate group ids in the passed collection.
		this.groups = new HashSet<>(groups);
		this.properties = new HashMap<>(properties);
	}

	@Nullable
	public String getCode() {
		return code;
	}

	public UUID getId() {
		return id;
	}

	public UserId getUserId() {
		return userId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		Participant that = (Participant) o;
		// code may be null, so Objects.equals is used here. The other fields are non-null after
		// the constructor.
		if (!Objects.equals(code, that.code))
			return false;
		if (!userId.equals(that.userId))
			return false;
		if (!id.equals(that.id))
			return false;
		if (!groups.equals(that.groups))
			return false;
		return Objects.equals(properties, that.properties);
	}

	@Override
	public int hashCode() {
		// A null code contributes 0, which keeps the hash consistent with equals for participants
		// without a code.
		int result = code == null ? 0 : code.hashCode();
		result = 31 * result + userId.hashCode();
		result = 31 * result + id.hashCode();
		result = 31 * result + groups.hashCode();
		result = 31 * result + properties.hashCode();
		return result;
	}

	public Set<UUID> getGroups() {
		return groups;
	}

	public Map<UUID, Object> getProperties() {
		return properties;
	}

	@Override
	public String toString() {
		// Lists only id, code and groups, leaving out userId and properties. Groups appear in
		// HashSet iteration order.
		return "Participant{" + "id=" + id + ", code='" + ((code == null) ? "null" : code) + '\''
				+ ", groups=[" + groups.stream().map(uuid -> uuid.toString()).collect(Collectors.joining(",")) + "]}";
	}
}
