package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.Participant;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;
import com.google.common.base.Objects;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.UUID;

import org.threeten.bp.Duration;

/**
 * Узел приема сообщений из очереди JMS
 *
 * <p>Поддерживает выборку участника из группы.</p>
 */
@SchemeNode(JmsSource.class)
public final class JmsSource extends JmsNode<JmsSource> implements INodeWithMessageBodyProcessing, IRedeliveringSource
{
    public static final String SUBSCRIPTION_NAME_PROPERTY = "subscriptionName";
    public static final String CLIENT_ID_PROPERTY = "clientId";

    private final IExpression<String> subscriptionName;
    private final IExpression<String> clientId;

    /**
     * Создаёт узел приема сообщений из очереди JMS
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
     * @param subscriptionName Имя подписки
     * @param clientId Идентификатор клиента
     * @param participantId Идентификатор обрабатываемого контрагента
     */
    public JmsSource(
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
        final @Nullable IExpression<String> subscriptionName,
        final @Nullable IExpression<String> clientId,
        final @Nullable UUID participantId)
    {
        super(scheme, id, name, description, metricsUpdate, metrics, false, host, port,
            username, password, channelName, channelType, recoveryInterval, participantId);
        this.subscriptionName = subscriptionName;
        this.clientId = clientId;
        // Adds the subscription name and client id to the base expression set; entries that are
        // null are skipped.
        this.expressions.addAll(IGroupLinkableNode.expressions(this.subscriptionName, this.clientId));
    }

    /**
     * Создаёт локальный узел приема сообщений из очереди JMS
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
     * @param subscriptionName Имя подписки
     * @param clientId Идентификатор клиента
     * @param participantId Идентификатор обрабатываемого контрагента
     */
    public JmsSource(
        final Scheme scheme,
        final UUID id,
        final String name,
        final String description,
        final String metricsUpdate,
        final Collection<UpdatingMetric> metrics,
        final IExpression<String> channelName,
        final ChannelType channelType,
        final IExpression<Duration> recoveryInterval,
        final IExpression<String> subscriptionName,
        final IExpression<String> clientId,
        final @Nullable UUID participantId)
    {
        // The local form passes isLocal true with no host, port or credentials.
        super(scheme, id, name, description, metricsUpdate, metrics, true, null, null,
            null, null, channelName, channelType, recoveryInterval, participantId);
        this.subscriptionName = subscriptionName;
        this.clientId = clientId;
        this.expressions.addAll(IGroupLinkableNode.expressions(this.subscriptionName, this.clientId));
    }

    @Override
    public boolean isSource()
    {
        // A JMS source takes messages from a queue or topic and starts a route.
        return true;
    }

    @Override
    public MessageBodyProcessing getMessageBodyProcessing()
    {
        // Incoming messages are marked with a body size header instead of having the body
        // included.
        return MessageBodyProcessing.SET_SIZE_HEADER;
    }

    @Override
    public EsbNodeKind getNodeKind()
    {
        return EsbNodeKind.JMS_SOURCE;
    }

    @Override
    @Nullable
    public <T> T accept(final INodeVisitor<T> visitor)
    {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        final JmsSource jmsSource = (JmsSource)o;
        // Compares the base JMS fields first through super.equals, then the subscription-specific
        // ones.
        return Objects.equal(subscriptionName, jmsSource.subscriptionName)
            && Objects.equal(clientId, jmsSource.clientId);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same fields that equals compares, so equal nodes always share a hash code.
        return Objects.hashCode(super.hashCode(), subscriptionName, clientId);
    }

    /**
     * Имя подписки
     *
     * @return Имя подписки
     */
    @PropertyGetter(SUBSCRIPTION_NAME_PROPERTY)
    @Nullable
    public IExpression<String> getSubscriptionName()
    {
        return subscriptionName;
    }

    /**
     * Идентификатор клиента
     *
     * @return Идентификатор клиента
     */
    @PropertyGetter(CLIENT_ID_PROPERTY)
    @Nullable
    public IExpression<String> getClientId()
    {
        return clientId;
    }

    @Override
    public JmsSource createForParticipant(final Scheme scheme, final Participant participant)
    {
        // Per-participant copies are built local or remote as this node is, with a fresh id and an
        // empty description. The expressions are shared with this node.
        if (!isLocal())
        {
            return new JmsSource(scheme, UUID.randomUUID(), getNameForParticipant(participant), "",
                getMetricsUpdate(), getMetrics(), getHost(), getPort(), getUsername(), getPassword(),
                getChannelName(), getChannelType(), getRecoveryInterval(), getSubscriptionName(), getClientId(),
                participant.getId());
        }
        return new JmsSource(
            scheme,
            UUID.randomUUID(),
            getNameForParticipant(participant),
            "",
            getMetricsUpdate(),
            getMetrics(),
            getChannelName(),
            getChannelType(),
            getRecoveryInterval(),
            getSubscriptionName(),
            getClientId(),
            participant.getId());
    }
}
