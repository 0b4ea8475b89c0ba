package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.Participant;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;
import com.e1c.g5rt.utils.common.ISerializableEnum;
import com.google.common.base.Objects;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

/**
 * Узел работы по протоколу HTTP
 *
 * <p>Поддерживает выборку участника из группы.</p>
 */
@SchemeNode(Http.class)
public final class Http extends MeasurableNodeBase implements IGroupLinkableNode<Http>,
    INodeWithMessageBodyProcessing
{
    public static final String URI_PROPERTY = "URI";
    public static final String USERNAME_PROPERTY = "username";
    public static final String PASSWORD_PROPERTY = "password";
    public static final String METHOD_PROPERTY = "method";
    public static final String IGNORE_RESPONSE_CODE_PROPERTY = "ignoreResponseCode";

    private final IExpression<String> uri;
    private final IExpression<String> username;
    private final IExpression<String> password;
    private final IExpression<Method> method;
    private final IExpression<Boolean> ignoreResponseCode;
    private final UUID participantId;
    private final Set<IExpression<?>> expressions;
    private final String onRequestPrepare;

    /**
     * Создаёт обработку передачи по протоколу HTTP
     *
     * @param scheme Принадлежность
     * @param id Идентификатор элемента
     * @param name Наименование
     * @param description Описание
     * @param metricsUpdate Обновление метрик
     * @param metrics Метрики
     * @param uri Адрес URI
     * @param username Имя пользователя
     * @param password Пароль
     * @param method Метод передачи: GET, POST и т.д.
     * @param ignoreResponseCode Игнорировать коды ответов
     * @param participantId Идентификатор обрабатываемого контрагента
     * @param onRequestPrepare Обработчик событий перед отправкой запроса
     */
    public Http(final Scheme scheme,
        final UUID id,
        final String name,
        final String description,
        final @Nullable String metricsUpdate,
        final Collection<UpdatingMetric> metrics,
        final @Nullable IExpression<String> uri,
        final @Nullable IExpression<String> username,
        final @Nullable IExpression<String> password,
        final @Nullable IExpression<Method> method,
        final IExpression<Boolean> ignoreResponseCode,
        final @Nullable UUID participantId,
        final @Nullable String onRequestPrepare)
    {
        super(scheme, id, name, description, metricsUpdate, metrics);
        this.uri = uri;
        this.username = username;
        this.password = password;
        this.method = method;
        this.ignoreResponseCode = ignoreResponseCode;
        this.participantId = participantId;
        // Collects only the non-null expressions, so optional properties that are unset never show
        // up in getExpressions().
        this.expressions = IGroupLinkableNode.expressions(uri, username, password, method, ignoreResponseCode);
        this.onRequestPrepare = onRequestPrepare;
        // Registers the node in the scheme as the last constructor step, once every field above is
        // assigned.
        addToScheme();
    }

    @Override
    public boolean isSource()
    {
        // An HTTP node only sends requests and never starts a route, so it is never a message
        // source.
        return false;
    }

    @Override
    public EsbNodeKind getNodeKind()
    {
        return EsbNodeKind.HTTP;
    }

    @Override
    @Nullable
    public <T> T accept(final INodeVisitor<T> visitor)
    {
        return visitor.visit(this);
    }

    /**
     * Адрес URI
     *
     * @return Адрес URI
     */
    @PropertyGetter(URI_PROPERTY)
    @Nullable
    public IExpression<String> getUri()
    {
        return uri;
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
     * Метод передачи: GET, POST и т.д.
     *
     * @return Метод передачи
     */
    @PropertyGetter(METHOD_PROPERTY)
    @Nullable
    public IExpression<Method> getMethod()
    {
        return method;
    }

    /**
     * Игнорировать коды ответов
     *
     * @return Возможность игнорирования кодов ответов
     */
    @PropertyGetter(value = IGNORE_RESPONSE_CODE_PROPERTY, targetType = Boolean.class)
    public IExpression<Boolean> getIgnoreResponseCode()
    {
        return ignoreResponseCode;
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
        // Returns a read-only view, so callers cannot add to or remove from the node's expression
        // set.
        return Collections.unmodifiableSet(expressions);
    }

    /**
     * Получить обработчик событий перед отправкой запроса
     *
     * @return Код обработчика
     */
    @Nullable
    public String getOnRequestPrepare()
    {
        return onRequestPrepare;
    }

    /**
     * Builds a copy bound to one participant, with a fresh random id and an empty description. All
     * property expressions are passed as the same instances, so the copy and the group node share
     * them.
     */
    @Override
    public Http createForParticipant(final Scheme scheme, final Participant participant)
    {
        // The name is derived from this node's name and the participant code, for example
        // "Send..P01".
        return new Http(
            scheme,
            UUID.randomUUID(),
            getNameForParticipant(participant),
            "",
            getMetricsUpdate(),
            getMetrics(),
            getUri(),
            getUsername(),
            getPassword(),
            getMethod(),
            getIgnoreResponseCode(),
            participant.getId(),
            getOnRequestPrepare());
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
        // Compares the fields that the base class holds before the HTTP-specific ones.
        if (!super.equals(o))
        {
            return false;
        }
        final Http http = (Http)o;
        return Objects.equal(uri, http.uri)
            && Objects.equal(username, http.username)
            && Objects.equal(password, http.password)
            && Objects.equal(method, http.method)
            && Objects.equal(ignoreResponseCode, http.ignoreResponseCode)
            && Objects.equal(participantId, http.participantId)
            && Objects.equal(onRequestPrepare, http.onRequestPrepare);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same fields that equals compares, so equal nodes always share a hash code.
        return Objects.hashCode(super.hashCode(), uri, username, password, method, ignoreResponseCode, participantId,
            onRequestPrepare);
    }

    @Override
    public MessageBodyProcessing getMessageBodyProcessing()
    {
        // HTTP requests carry the message body, so the body is included in processing.
        return MessageBodyProcessing.INCLUDE;
    }

    /**
     * Метод HTTP-запроса
     */
    public enum Method implements ISerializableEnum
    {
        /** Метод GET */
        GET("GET"),
        /** Метод POST */
        POST("POST"),
        /** Метод PUT */
        PUT("PUT"),
        /** Метод DELETE */
        DELETE("DELETE"),
        /** Метод HEAD */
        HEAD("HEAD"),
        /** Метод OPTIONS */
        OPTIONS("OPTIONS"),
        /** Метод TRACE */
        TRACE("TRACE"),
        /** Метод PATCH */
        PATCH("PATCH");

        private final String methodName;

        /**
         * The stored name is what getMethodName and getSerializationName return, so it must match
         * the HTTP verb exactly.
         */
        Method(final String methodName)
        {
            this.methodName = methodName;
        }

        /**
         * Наименование метода HTTP
         *
         * @return Наименование метода
         */
        public String getMethodName()
        {
            return methodName;
        }

        /**
         * Получить значение, используемое по-умолчанию
         *
         * @return Значение по-умолчанию
         */
        public static Method getDefaultValue()
        {
            // GET is the value used when no method is chosen.
            return GET;
        }

        @Override
        public String getSerializationName()
        {
            return methodName;
        }
    }
}
