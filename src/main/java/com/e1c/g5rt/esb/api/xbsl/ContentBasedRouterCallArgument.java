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
    public ContentBasedRouterCallArgument(String funcName, String funcClassName, UUID giid,
            MessageDto message, IParticipantPropertiesProvider participantPropertiesProvider) {
        // A content-based router call never has a parent giid; null is always passed up.
        super(funcName, funcClassName, giid, message, null, participantPropertiesProvider);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public <T extends XbslCallArgument, R> R accept(IXbslArgumentVisitor visitor) {
        return visitor.visit(this);
    }

}
