package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;

import java.util.Collection;

/**
 * Узел интеграционной шины
 */
public interface INode extends ISchemeItem
{
    String NAME_PROPERTY = "name";
    String DESCRIPTION_PROPERTY = "description";

    /**
     * Наименование
     *
     * @return Наименование
     */
    String getName();

    /**
     * Описание
     *
     * @return Описание
     */
    String getDescription();

    /**
     * Тип узла интеграционной шины (вид)
     *
     * @return Вид узла
     */
    EsbNodeKind getNodeKind();

    /**
     * Обработать узел посетителем
     *
     * @param visitor интерфейс для обработки вида узла
     * @param <T> тип результата обработки
     * @return результат обработки узла
     */
    @Nullable
    <T> T accept(@Nonnull INodeVisitor<T> visitor);

    /**
     * Признак узла получения сообщений
     *
     * @return {@code true} если у узла нет входящих маршрутов
     */
    default boolean isFirst()
    {
        // A node with no incoming routes is treated as the entry point for messages.
        return getScheme().getIncomingRoutesForElement(this).isEmpty();
    }

    /**
     * Признак узла отправки сообщений
     *
     * @return {@code true} если у узла нет исходящих маршрутов
     */
    default boolean isLast()
    {
        // A node with no outgoing routes is treated as the final sender of messages.
        return getScheme().getOutgoingRoutesForElement(this).isEmpty();
    }

    /**
     * Есть ли на пути к узлу канал или источник, повторно доставляющий сообщения
     *
     * @return {@code true} если такой канал или источник есть
     */
    default boolean hasRedeliveringSourceInPath()
    {
        // Walks the incoming routes upstream and recurses through each route's source node. The
        // walk ends at nodes that have no incoming routes.
        final Collection<Route> incomingRoutes = getScheme().getIncomingRoutesForElement(this);
        if (incomingRoutes.isEmpty())
        {
            // At the start of the path, only a node marked as IRedeliveringSource counts.
            return this instanceof IRedeliveringSource;
        }
        else
        {
            // Any incoming route that is a channel is enough, without looking further upstream.
            return incomingRoutes.stream().anyMatch(Route::getIsChannel)
                || incomingRoutes.stream().map(Route::getFrom).anyMatch(INode::hasRedeliveringSourceInPath);
        }
    }
}
