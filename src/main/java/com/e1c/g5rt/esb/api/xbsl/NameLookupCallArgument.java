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
            String funcName,
            String funcClassName,
            UUID giid,
            @Nullable UUID parentCGiid,
            IParticipantPropertiesProvider participantPropertiesProvider) {
        super(funcName, funcClassName, giid, parentCGiid, participantPropertiesProvider);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public <T extends XbslCallArgument, R> R accept(IXbslArgumentVisitor visitor) {
        return visitor.visit(this);
    }

    @Override
    public void close() {
        // NOP
    }
}
