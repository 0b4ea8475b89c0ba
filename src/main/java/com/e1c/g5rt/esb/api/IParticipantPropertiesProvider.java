package com.e1c.g5rt.esb.api;

import com.e1c.annotations.Nullable;

import java.util.Map;
import java.util.UUID;

/**
 * Looks up a participant's properties and maps between the participant's UUID and its string code
 * in both directions. The code lookups return null when no match is found.
 */
public interface IParticipantPropertiesProvider {

    /**
     * Возвращает значения реквизитов участника.
     *
     * @param participantId идентификатор участника
     * @return карта значений реквизитов; ключом является идентификатор реквизита
     */
    Map<UUID, Object> getParticipantProperties(UUID participantId);

    /**
     * Возвращает код для участника.
     *
     * @param participantId идентификатор участника
     * @return код участника или null
     */
    @Nullable
    String getCode(UUID participantId);

    /**
     * Возвращает идентификатор участника по его коду.
     *
     * @param participantCode код участника
     * @return идентификатор участника или null
     */
    @Nullable
    UUID getId(String participantCode);
}
