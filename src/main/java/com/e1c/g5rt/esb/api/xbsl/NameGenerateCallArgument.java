package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.IParticipantPropertiesProvider;

import java.util.UUID;

/**
 * Класс аргументов для вызова НазначениеСообщения/ОбработчикРасширенияПолученияИмени.
 */
public final class NameGenerateCallArgument extends AbstractXbslCallArgumentWithMessage {
    /**
     * Конструктор по умолчанию.
     */
    public NameGenerateCallArgument(
            String funcName,
            String funcClassName,
            UUID giid,
            MessageDto message,
            @Nullable UUID parentCGiid,
            IParticipantPropertiesProvider participantPropertiesProvider) {
        super(funcName, funcClassName, giid, message, parentCGiid, participantPropertiesProvider);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public <T extends XbslCallArgument, R> R accept(IXbslArgumentVisitor visitor) {
        return visitor.visit(this);
    }

}
