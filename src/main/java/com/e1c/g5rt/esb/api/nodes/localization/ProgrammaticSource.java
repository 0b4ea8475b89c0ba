package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Программный источник".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Программный источник".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see IMeasurable
 */
public final class ProgrammaticSource extends NodeBase implements IMeasurable {
    /**
     * The only instance; its fields are only the common ones and the metrics handler.
     */
    public static final ProgrammaticSource INSTANCE = new ProgrammaticSource();

    private ProgrammaticSource() {
    }

    @Override
    public String className() {
        return IMessageList.Messages.programmaticSourceClassName();
    }

}
