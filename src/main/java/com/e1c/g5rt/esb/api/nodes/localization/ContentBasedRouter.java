package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Маршрутизатор по содержимому".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Маршрутизатор по содержимому".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see IMeasurable
 */
public final class ContentBasedRouter extends NodeBase implements IMeasurable {
    /**
     * A single shared instance; the private constructor together with final means this is the only
     * instance.
     */
    public static final ContentBasedRouter INSTANCE = new ContentBasedRouter();

    private ContentBasedRouter() {}

    @Override
    public String className() {
        return IMessageList.Messages.contentBasedRouterClassName();
    }

    /**
     * The field identifier for the recipients handler; besides the fields from NodeBase and
     * IMeasurable, it is the only field of this node.
     */
    public String recipientsHandler() {
        return IMessageList.Messages.recipientsHandler();
    }

}
