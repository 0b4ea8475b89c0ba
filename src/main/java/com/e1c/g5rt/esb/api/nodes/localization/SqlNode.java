package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Разовая SQL-команда".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Разовая SQL-команда".
 *
 */
public final class SqlNode extends NodeBase {
    /**
     * This field is not final, unlike the INSTANCE fields of the other classes, so it can be
     * reassigned.
     */
    public static SqlNode INSTANCE = new SqlNode();

    private SqlNode () {
    }

    /**
     * Field identifier for the connection string setting.
     */
    public String connectionString() {
        return IMessageList.Messages.connectionString();
    }

    public String ignoreErrors() {
        return IMessageList.Messages.ignoreErrors();
    }

    @Override
    public String className() {
        return IMessageList.Messages.sqlClassName();
    }
}
