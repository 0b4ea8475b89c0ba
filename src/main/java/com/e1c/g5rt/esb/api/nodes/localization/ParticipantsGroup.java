package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Группа".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Группа".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 */
public class ParticipantsGroup extends NodeBase {
    /**
     * A shared instance; unlike most nodes this one does not implement IMeasurable.
     */
    public static final ParticipantsGroup INSTANCE = new ParticipantsGroup();

    protected ParticipantsGroup() {}

    @Override
    public String className() {
        return IMessageList.Messages.participantsGroupClassName();
    }


}
