package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.g5rt.esb.api.IParticipantPropertiesProvider;

import java.util.UUID;

/**
 * Класс аргументов для вызова МаршрутизаторПоСодержимому.
 */
public final class ContentBasedRouterCallArgument extends AbstractXbslCallArgumentWithMessage {

    /**
     * Конструктор по умолчанию.
     */
    public ContentBasedRouterCallArgument(String processTypeId, String methodName, UUID currentSchemeItemId,
            MessageDto message, IParticipantPropertiesProvider participantPropertiesProvider) {
        // A content-based router call never has a participant id; null is always passed up.
        super(processTypeId, methodName, currentSchemeItemId, message, null, participantPropertiesProvider);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public <T extends XbslCallArgument, R> R accept(IXbslArgumentVisitor visitor) {
        return visitor.visit(this);
    }

}
