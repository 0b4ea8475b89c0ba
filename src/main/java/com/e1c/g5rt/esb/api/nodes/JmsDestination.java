package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.Participant;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.UUID;

import org.threeten.bp.Duration;

/**
 * Узел отправки сообщений в очередь JMS
 *
 * <p>Поддерживает выборку участника из группы.</p>
 */
@SchemeNode(JmsDestination.class)
public final class JmsDestination extends JmsNode<JmsDestination> implements INodeWithMessageBodyProcessing
{
    /**
     * Создаёт узел отправки сообщений в очередь JMS
     *
     * @param scheme Принадлежность
     * @param id Идентификатор элемента
     * @param name Наименование
     * @param description Описание
     * @param metricsUpdate Обновление метрик
     * @param metrics Метрики
     * @param host Имя узла
     * @param port Порт сервера сообщений
     * @param username Имя пользователя
     * @param password Пароль
     * @param channelName Имя канала
     * @param channelType Тип канала
     * @param recoveryInterval Интервал между попытками восстановления подключения
     * @param participantId Идентификатор обрабатываемого контрагента
     */
    public JmsDestination(
        final Scheme scheme,
        final UUID id,
        final String name,
        final String description,
        final @Nullable String metricsUpdate,
        final Collection<UpdatingMetric> metrics,
        final @Nullable IExpression<String> host,
        final IExpression<BigDecimal> port,
        final @Nullable IExpression<String> username,
        final @Nullable IExpression<String> password,
        final @Nullable IExpression<String> channelName,
        final @Nullable ChannelType channelType,
        final IExpression<Duration> recoveryInterval,
        final @Nullable UUID participantId)
    {
        // A remote destination is built with isLocal false, so host, port and credentials are
        // kept.
        super(scheme, id, name, description, metricsUpdate, metrics, false, host, port,
            username, password, channelName, channelType, recoveryInterval, participantId);
    }

    /**
     * Создаёт локальный узел отправки сообщений в очередь JMS
     *
     * @param scheme Принадлежность
     * @param id Идентификатор элемента
     * @param name Наименование
     * @param description Описание
     * @param metricsUpdate Обновление метрик
     * @param metrics Метрики
     * @param channelName Имя канала
     * @param channelType Тип канала
     * @param recoveryInterval Интервал между попытками восстановления подключения
     * @param participantId Идентификатор обрабатываемого контрагента
     */
    public JmsDestination(
        final Scheme scheme,
        final UUID id,
        final String name,
        final String description,
        final String metricsUpdate,
        final Collection<UpdatingMetric> metrics,
        final IExpression<String> channelName,
        final ChannelType channelType,
        final IExpression<Duration> recoveryInterval,
        final @Nullable UUID participantId)
    {
        // The local form passes isLocal true with no host, port or credentials, so only the
        // channel settings remain.
        super(scheme, id, name, description, metricsUpdate, metrics, true, null, null,
            null, null, channelName, channelType, recoveryInterval, participantId);
    }

    @Override
    public boolean isSource()
    {
        // A destination only receives from the route and sends onward, so it is never a message
        // source.
        return false;
    }

    @Override
    public MessageBodyProcessing getMessageBodyProcessing()
    {
        // Sending to a queue needs the full body, so the body is included.
        return MessageBodyProcessing.INCLUDE;
    }

    @Override
    public EsbNodeKind getNodeKind()
    {
        return EsbNodeKind.JMS_DESTINATION;
    }

    @Override
    @Nullable
    public <T> T accept(final INodeVisitor<T> visitor)
    {
        return visitor.visit(this);
    }

    /**
     * Per-participant copies are built local or remote as this node is, with a fresh id and an
     * empty description. The server and channel settings are copied from this node.
     */
    @Override
    public JmsDestination createForParticipant(final Scheme scheme, final Participant participant)
    {
        if (!isLocal())
        {
            return new JmsDestination(scheme, UUID.randomUUID(), getNameForParticipant(participant), "",
                getMetricsUpdate(), getMetrics(), getHost(), getPort(), getUsername(), getPassword(),
                getChannelName(), getChannelType(), getRecoveryInterval(), participant.getId());
        }
        return new JmsDestination(
            scheme,
            UUID.randomUUID(),
            getNameForParticipant(participant),
            "",
            getMetricsUpdate(),
            getMetrics(),
            getChannelName(),
            getChannelType(),
            getRecoveryInterval(),
            participant.getId());
    }
}
