/*
 * Describes a metric by its UUID, its name, and a map from parameter names to parameter UUIDs.
 * Equality and hashing cover all three. The public constants are fixed UUIDs for specific metrics
 * and parameters, so other code can refer to them without a lookup by name.
 */
package com.e1c.g5rt.esb.api.metric;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.esb.api.IIdentifiable;
import com.google.common.base.Objects;

import java.util.Map;
import java.util.UUID;

@SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
public final class MetricInfo implements IIdentifiable {

    /**
     * Уникальный идентификатор метрики "Количество ошибок".
     */
    public static final UUID ERROR_COUNT_ID = UUID.fromString("6de33e3d-6f20-4eb2-a098-b6c0c95918a1");
    /**
     * Уникальный идентификатор метрики "Количество сообщений с момента старта процесса".
     */
    public static final UUID MESSAGE_COUNT_FROM_PROCESS_START_ID = UUID.fromString("136e92d5-5ec4-499a-a99b-28c38e2ad581");
    /**
     * Уникальный идентификатор параметра "Имя элемента"
     */
    public static final UUID ELEMENT_NAME_PARAMETER_ID = UUID.fromString("cbb583e1-dac6-4ff4-a1c0-fa6085f2e403");
    /**
     * Уникальный идентификатор метрики "Количество недоставленных сообщений".
     */
    public static final UUID UNDELIVERED_MESSAGES_COUNT_ID = UUID.fromString("21b31013-7521-4124-a74b-0fdb217dafc3");
    /**
     * Уникальный идентификатор параметра "Имя узла"
     */
    public static final UUID NODE_NAME_PARAMETER_ID = UUID.fromString("d0d2b8b4-4554-470c-b5c3-5b94ef63b79e");

    private final UUID id;
    private final String name;
    /**
     * The map is kept by reference, not copied, so it stays under the control of whoever built it.
     * Equality uses the map's own equals, which ignores insertion order.
     */
    private final Map<String, UUID> parameterIds;

    public MetricInfo(
            @Nonnull UUID id,
            @Nonnull String name,
            @Nonnull Map<String, UUID> parameterIds
    ) {
        this.id = id;
        this.name = name;
        this.parameterIds = parameterIds;
    }

    @Nonnull
    @Override
    public UUID getId() {
        return id;
    }

    @Nonnull
    public String getName() {
        return name;
    }

    @Nonnull
    public Map<String, UUID> getParameterIds() {
        return parameterIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        MetricInfo that = (MetricInfo) o;
        // All three fields must match. Two infos that share an id but differ in name are unequal.
        return Objects.equal(id, that.id)
                && Objects.equal(name, that.name)
                && Objects.equal(parameterIds, that.parameterIds);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id, name, parameterIds);
    }

    @Override
    public String toString() {
        // The name is quoted so that empty or space-padded names stay visible in the output.
        return "MetricInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", parameterIds=" + parameterIds +
                '}';
    }
}
