package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.e1c.g5rt.utils.common.ISerializableEnum;
import com.google.common.base.Objects;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;
import java.util.UUID;

import org.threeten.bp.Duration;

/**
 * Очередь сообщений JMS
 *
 * <p>Поддерживает выборку участника из группы.</p>
 */
@SchemeNode(JmsNode.class)
public abstract class JmsNode<T extends JmsNode<T> & IGroupLinkableNode<T>> extends MeasurableNodeBase
    implements IGroupLinkableNode<T>
{
    public static final String CHANNEL_NAME_PROPERTY = "channelName";
    public static final String CHANNEL_TYPE_PROPERTY = "ChannelType";
    public static final String HOST_PROPERTY = "host";
    public static final String PORT_PROPERTY = "port";
    public static final String RECOVERY_INTERVAL_PROPERTY = "recoveryInterval";
    public static final String PASSWORD_PROPERTY = "password";
    public static final String USERNAME_PROPERTY = "username";
    public static final String IS_LOCAL_PROPERTY = "isLocal";

    /** Интервал восстановления подключения по умолчанию */
    protected static final long DEFAULT_RECOVERY_INTERVAL = 5_000L;

    protected final IExpression<String> channelName;
    protected final IExpression<String> password;
    protected final IExpression<String> host;
    protected final IExpression<String> username;
    protected final IExpression<Duration> recoveryInterval;
    protected final IExpression<BigDecimal> port;
    protected final ChannelType channelType;
    /**
     * True when the node has no message server given; in that case host, port, username and
     * password are null.
     */
    private final boolean isLocal;
    @Nullable
    private final UUID participantId;
    /**
     * Protected and assigned here so that subclasses can add their own expressions after this
     * constructor has run.
     */
    protected final Set<IExpression<?>> expressions;

    /**
     * Создаёт узел очереди JMS
     *
     * @param scheme Принадлежность
     * @param id Идентификатор элемента
     * @param name Наименование
     * @param description Описание
     * @param metricsUpdate Обновление метрик
     * @param metrics Метрики
     * @param isLocal Признак локального узла (без указания сервера сообщений)
     * @param host Имя узла
     * @param port Порт сервера сообщений
     * @param username Имя пользователя
     * @param password Пароль
     * @param channelName Имя канала
     * @param channelType Тип канала; если не задан, используется очередь
     * @param recoveryInterval Интервал между попытками восстановления подключения
     * @param participantId Идентификатор обрабатываемого контрагента
     */
    protected JmsNode(
        final Scheme scheme,
        final UUID id,
        final String name,
        final String description,
        final @Nullable String metricsUpdate,
        final Collection<UpdatingMetric> metrics,
        final boolean isLocal,
        final @Nullable IExpression<String> host,
        final @Nullable IExpression<BigDecimal> port,
        final @Nullable IExpression<String> username,
        final @Nullable IExpression<String> password,
        final IExpression<String> channelName,
        final ChannelType channelType,
        final IExpression<Duration> recoveryInterval,
        final @Nullable UUID participantId)
    {
        super(scheme, id, name, description, metricsUpdate, metrics);
        this.isLocal = isLocal;
        this.channelName = channelName;
        this.password = password;
        this.host = host;
        this.username = username;
        this.recoveryInterval = recoveryInterval;
        this.port = port;
        // A null channel type falls back to QUEUE, so getChannelType() never returns null.
        this.channelType = null == channelType ? ChannelType.QUEUE : channelType;
        this.participantId = participantId;
        // Only the non-null expressions are collected; subclasses may append more to this set.
        this.expressions = IGroupLinkableNode.expressions(channelName, password, host, username, recoveryInterval, port);
        // Registers the node at the end of the base constructor, before any subclass constructor
        // body runs. Subclass fields are therefore still unset when registration happens.
        addToScheme();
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
        final JmsNode<?> jmsNode = (JmsNode<?>)o;
        // isLocal is part of equality, so a local node and a remote node with the same channel are
        // not equal.
        return isLocal == jmsNode.isLocal
            && Objects.equal(channelName, jmsNode.channelName)
            && Objects.equal(password, jmsNode.password)
            && Objects.equal(host, jmsNode.host)
            && Objects.equal(username, jmsNode.username)
            && Objects.equal(recoveryInterval, jmsNode.recoveryInterval)
            && Objects.equal(port, jmsNode.port)
            && channelType == jmsNode.channelType
            && Objects.equal(participantId, jmsNode.participantId);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(
            super.hashCode(),
            isLocal,
            channelName,
            password,
            host,
            username,
            recoveryInterval,
            port,
            channelType,
            participantId);
    }

    /**
     * Признак локального узла (без указания сервера сообщений)
     *
     * @return {@code true} для локального узла
     */
    public boolean isLocal()
    {
        return isLocal;
    }

    /**
     * Тип канала
     *
     * @return Тип канала
     */
    @PropertyGetter(value = CHANNEL_TYPE_PROPERTY, canBeParameterized = false,
        targetType = ChannelType.class)
    public ChannelType getChannelType()
    {
        return channelType;
    }

    /**
     * Имя канала
     *
     * @return Имя канала
     */
    @PropertyGetter(CHANNEL_NAME_PROPERTY)
    @Nullable
    public IExpression<String> getChannelName()
    {
        return channelName;
    }

    /**
     * Имя узла
     *
     * @return Имя узла
     */
    @PropertyGetter(HOST_PROPERTY)
    @Nullable
    public IExpression<String> getHost()
    {
        return host;
    }

    /**
     * Пароль
     *
     * @return Пароль
     */
    @PropertyGetter(PASSWORD_PROPERTY)
    @Nullable
    public IExpression<String> getPassword()
    {
        return password;
    }

    /**
     * Имя пользователя
     *
     * @return Имя пользователя
     */
    @PropertyGetter(USERNAME_PROPERTY)
    @Nullable
    public IExpression<String> getUsername()
    {
        return username;
    }

    /**
     * Порт сервера сообщений
     *
     * @return Порт сервера сообщений
     */
    @PropertyGetter(value = PORT_PROPERTY, targetType = int.class)
    @Nullable
    public IExpression<BigDecimal> getPort()
    {
        return port;
    }

    /**
     * Интервал между попытками восстановления подключения
     *
     * @return Интервал
     */
    @PropertyGetter(value = RECOVERY_INTERVAL_PROPERTY, targetType = Duration.class)
    public IExpression<Duration> getRecoveryInterval()
    {
        return recoveryInterval;
    }

    @Override
    protected String toShortString()
    {
        // Uses the id when the name is empty. Calls channelName.getSourceExpression() directly, so
        // it requires a non-null channel name.
        return getName().isEmpty() ? String.format("id='%s' %s channelName=%s", getId(), channelType,
            channelName.getSourceExpression()) : String.format("name='%s'  %s channelName=%s", getName(), channelType,
            channelName.getSourceExpression());
    }

    @Override
    @Nullable
    public UUID getParticipantId()
    {
        return participantId;
    }

    @Override
    public Set<IExpression<?>> getExpressions()
    {
        // Returns the live set rather than a copy, so callers can change it.
        return expressions;
    }

    /**
     * Тип канала передачи сообщений JMS
     */
    public enum ChannelType implements ISerializableEnum
    {
        /** Очередь */
        QUEUE("QUEUE"),
        /** Топик */
        TOPIC("TOPIC");

        private final String serializationName;

        ChannelType(final String serializationName)
        {
            this.serializationName = serializationName;
        }

        @Override
        public String getSerializationName()
        {
            return serializationName;
        }
    }
}
