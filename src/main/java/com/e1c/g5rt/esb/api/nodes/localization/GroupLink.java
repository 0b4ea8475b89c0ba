package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Связь участников группы".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Связь участников группы".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 */
public final class GroupLink implements INamedClass {
    /**
     * The only instance; this class implements INamedClass directly, so it has no id, name or
     * description fields.
     */
    public static final GroupLink INSTANCE = new GroupLink();

    private GroupLink() {
    }

    @Override
    public String className() {
        return IMessageList.Messages.linkClassName();
    }

}
