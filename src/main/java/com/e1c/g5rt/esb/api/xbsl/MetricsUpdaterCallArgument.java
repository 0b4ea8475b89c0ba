/*
 * Argument for a metrics update call into XBSL. It carries the message, an optional participant id
 * and the common call data, all passed unchanged to the base class. Closing it closes the message
 * body.
 */
package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.IParticipantPropertiesProvider;

import java.util.UUID;

/**
 * Класс аргументов для вызова ОбновлениеМетрик/ОбработчикРасширенияОбновленияМетрик.
 */
public final class MetricsUpdaterCallArgument extends AbstractXbslCallArgumentWithMessage {
    /**
     * Конструктор по умолчанию.
     */
    public MetricsUpdaterCallArgument(
            String processTypeId,
            String methodName,
            UUID currentSchemeItemId,
            MessageDto message,
            @Nullable UUID participantId,
            IParticipantPropertiesProvider participantPropertiesProvider) {
        super(processTypeId, methodName, currentSchemeItemId, message, participantId, participantPropertiesProvider);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public <T extends XbslCallArgument, R> R accept(IXbslArgumentVisitor visitor) {
        // Overload resolution selects visit(MetricsUpdaterCallArgument), so the visitor handles
        // this concrete type.
        return visitor.visit(this);
    }

}
