/*
 * Describes a route-scheme node that writes files to an FTP server. FileDestination supplies the
 * file settings (directory, name, charset, existing-file action, empty-file permission), and this
 * class adds the connection settings required by IFtpConnectionParams. Each connection setting is
 * an expression, so it may be computed rather than fixed, and all are stored exactly as given with
 * no defaults applied here. The constructor passes the file settings up, stores the FTP ones, and
 * registers them in the inherited expressions collection. equals, hashCode and
 * createForParticipant each cover the full field set.
 */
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
 * Узел получателя для записи файлов на FTP-сервер.
 */
@SchemeNode(FtpDestination.class)
public final class FtpDestination
    extends FileDestination
    implements IFtpConnectionParams
{

    /**
     * Each connection field may be null, and the getters return it unchanged, null included.
     */
    private final IExpression<String> host;
    private final IExpression<String> password;
    private final IExpression<String> username;
    private final IExpression<BigDecimal> port;
    private final IExpression<Duration> connectTimeout;
    private final IExpression<BigDecimal> maximumReconnectAttempts;
    private final IExpression<Duration> reconnectDelay;
    private final IExpression<Duration> timeout;
    private final IExpression<Boolean> passiveMode;
    private final IExpression<Boolean> changeDirectoryStepwise;
    private final IExpression<String> fileNameEncoding;

    public FtpDestination(
        Scheme scheme,
        UUID id,
        String name,
        String description,
        @Nullable String metricsUpdate,
        Collection<UpdatingMetric> updatingMetrics,
        @Nullable IExpression<String> directory,
        @Nullable IExpression<String> fileName,
        @Nullable String onNameSelection,
        @Nullable IExpression<String> charset,
        IExpression<Boolean> useFileNameWithoutPath,
        @Nullable ExistingFileAction action,
        boolean allowEmptyFile,
        @Nullable IExpression<String> host,
        @Nullable IExpression<BigDecimal> port,
        @Nullable IExpression<String> username,
        @Nullable IExpression<String> password,
        @Nullable IExpression<String> fileNameEncoding,
        @Nullable IExpression<Boolean> changeDirectoryStepwise,
        @Nullable IExpression<Boolean> passiveMode,
        @Nullable IExpression<Duration> timeout,
        @Nullable IExpression<Duration> connectTimeout,
        @Nullable IExpression<Duration> reconnectDelay,
        @Nullable IExpression<BigDecimal> maximumReconnectAttempts,
        @Nullable UUID participantId)
    {
        // participantId goes only to the superclass; this class keeps no copy of it.
        super(
            scheme,
            id,
            name,
            description,
            metricsUpdate,
            updatingMetrics,
            directory,
            fileName,
            onNameSelection,
            charset,
            useFileNameWithoutPath,
            action,
            allowEmptyFile,
            participantId
        );

        this.host = host;
        this.password = password;
        this.username = username;
        this.port = port;
        this.connectTimeout = connectTimeout;
        this.maximumReconnectAttempts = maximumReconnectAttempts;
        this.reconnectDelay = reconnectDelay;
        this.timeout = timeout;
        this.passiveMode = passiveMode;
        this.changeDirectoryStepwise = changeDirectoryStepwise;
        this.fileNameEncoding = fileNameEncoding;

        // Registers all eleven connection expressions, password included, in the inherited
        // expressions collection once the superclass constructor has run.
        this.expressions.addAll(IGroupLinkableNode.expressions(host, password, username, port, connectTimeout, maximumReconnectAttempts, reconnectDelay, timeout, passiveMode, changeDirectoryStepwise, fileNameEncoding));
    }

    @Override
    public EsbNodeKind getNodeKind() {
        return EsbNodeKind.FTP_DESTINATION;
    }

    @Nullable
    @Override
    public <T> T accept(INodeVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class match keeps an FtpDestination from equalling a plain FileDestination
        // with the same file settings; super.equals compares those settings before the eleven FTP
        // fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        FtpDestination that = (FtpDestination) o;
        return Objects.equal(host, that.host) &&
                Objects.equal(password, that.password) &&
                Objects.equal(username, that.username) &&
                Objects.equal(port, that.port) &&
                Objects.equal(connectTimeout, that.connectTimeout) &&
                Objects.equal(maximumReconnectAttempts, that.maximumReconnectAttempts) &&
                Objects.equal(reconnectDelay, that.reconnectDelay) &&
                Objects.equal(timeout, that.timeout) &&
                Objects.equal(passiveMode, that.passiveMode) &&
                Objects.equal(changeDirectoryStepwise, that.changeDirectoryStepwise) &&
                Objects.equal(fileNameEncoding, that.fileNameEncoding);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, on top of the superclass hash.
        return Objects.hashCode(super.hashCode(),
            host, password, username, port, connectTimeout, maximumReconnectAttempts, reconnectDelay, timeout, passiveMode, changeDirectoryStepwise, fileNameEncoding);
    }

    /**
     * Возвращает хост.
     *
     * @return Хост.
     */
    @Nullable
    @PropertyGetter(HOST_PROPERTY)
    @Override
    public IExpression<String> getHost() {
        return host;
    }

    /**
     * Возвращает пароль для доступа к серверу.
     *
     * @return Пароль.
     */
    @Nullable
    @PropertyGetter(PASSWORD_PROPERTY)
    @Override
    public IExpression<String> getPassword() {
        return password;
    }

    /**
     * Возвращает потенциальное имя пользователя для доступа к серверу.
     *
     * @return Имя пользователя.
     */
    @Nullable
    @PropertyGetter(USERNAME_PROPERTY)
    @Override
    public IExpression<String> getUsername() {
        return username;
    }

    /**
     * Возвращает порт.
     *
     * @return Порт.
     */
    @PropertyGetter(targetType = int.class, value = PORT_PROPERTY)
    @Override
    public IExpression<BigDecimal> getPort() {
        // The annotation declares int as the property's target type while the expression yields
        // BigDecimal; maximumReconnectAttempts pairs BigDecimal with long the same way.
        return port;
    }

    /**
     * Возвращает таймаут подключения к серверу.
     *
     * @return Таймаут подключения.
     */
    @PropertyGetter(targetType = Duration.class, value = CONNECT_TIMEOUT_PROPERTY)
    @Override
    public IExpression<Duration> getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Возвращает максимальное количество попыток переподключения к серверу.
     *
     * @return Количество попыток.
     */
    @PropertyGetter(targetType = long.class, value = MAXIMUM_RECONNECT_ATTEMPTS_PROPERTY)
    @Override
    public IExpression<BigDecimal> getMaximumReconnectAttempts() {
        return maximumReconnectAttempts;
    }

    /**
     * Возвращает паузу между попытками переподключения к серверу.
     *
     * @return Пауза между попытками переподключения.
     */
    @PropertyGetter(targetType = Duration.class, value = RECONNECT_DELAY_PROPERTY)
    @Override
    public IExpression<Duration> getReconnectDelay() {
        return reconnectDelay;
    }

    /**
     * Возвращает таймаут обмена данными с сервером.
     *
     * @return Таймаут обмена данными с сервером.
     */
    @PropertyGetter(targetType = Duration.class, value = TIMEOUT_PROPERTY)
    @Override
    public IExpression<Duration> getTimeout() {
        return timeout;
    }

    /**
     * Возвращает признак передачи файлов в пассивном режиме.
     *
     * @return {@code true}, если включен пассивный режим.
     */
    @PropertyGetter(targetType = boolean.class, value = PASSIVE_MODE_PROPERTY)
    @Override
    public IExpression<Boolean> getPassiveMode() {
        return passiveMode;
    }

    /**
     * Возвращает признак переключения по каталогам пошагово.
     *
     * @return {@code true}, если включено переключение пошагово.
     */
    @PropertyGetter(targetType = boolean.class, value = CHANGE_DIRECTORY_STEPWISE_PROPERTY)
    @Override
    public IExpression<Boolean> getChangeDirectoryStepwise() {
        return changeDirectoryStepwise;
    }

    @PropertyGetter(FILE_NAME_ENCODING_PROPERTY)
    @Override
    public IExpression<String> getFileNameEncoding() {
        // Expression giving the encoding name for file names on the server; unlike the other FTP
        // getters, its annotation sets no target type.
        return fileNameEncoding;
    }

    @Override
    public FileDestination createForParticipant(Scheme scheme, Participant participant) {
        // The copy gets a new random id, a participant-derived name, an empty description, the
        // same metrics and settings, and participant.getId(). The existing-file action and
        // empty-file flag are read through the superclass getters. Arguments follow the
        // constructor order (host, port, username, password, encoding, ...), not the field order.
        // Host, username and password are all IExpression<String>, so swapping two of them would
        // still compile.
        return new FtpDestination(
            scheme,
            UUID.randomUUID(),
            getNameForParticipant(participant),
            "",
            getMetricsUpdate(),
            getMetrics(),
            directory,
            fileName,
            onNameSelection,
            charset,
            useFileNameWithoutPath,
            getExistingFileAction(),
            getAllowEmptyFile(),
            host,
            port,
            username,
            password,
            fileNameEncoding,
            changeDirectoryStepwise,
            passiveMode,
            timeout,
            connectTimeout,
            reconnectDelay,
            maximumReconnectAttempts,
            participant.getId()
        );
    }

}
