/*
 * Argument for a name lookup call into XBSL. Unlike the message-carrying arguments, it holds no
 * message: it passes only the common call data and an optional participant id to XbslCallArgument,
 * and its close does nothing.
 */
package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.IParticipantPropertiesProvider;

import java.util.UUID;

/**
 * Класс аргументов для вызова МаршрутизацияСообщения/ОбработчикРасширенияНазначенияСообщения.
 */
public final class NameLookupCallArgument extends XbslCallArgument {

    /**
     * Конструктор по умолчанию.
     */
    public NameLookupCallArgument(
            String processTypeId,
            String methodName,
            UUID currentSchemeItemId,
            @Nullable UUID participantId,
            IParticipantPropertiesProvider participantPropertiesProvider) {
        super(processTypeId, methodName, currentSchemeItemId, participantId, participantPropertiesProvider);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public <T extends XbslCallArgument, R> R accept(IXbslArgumentVisitor visitor) {
        return visitor.visit(this);
    }

    /**
     * There is no stream to release. This override declares no IOException, so code holding this
     * exact type need not catch one.
     */
    @Override
    public void close() {
        // NOP
    }
}
