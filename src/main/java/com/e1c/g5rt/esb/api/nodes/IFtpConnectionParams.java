package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;

import java.math.BigDecimal;

import org.threeten.bp.Duration;

/**
 * Параметры соединения при передаче по протоколу FTP
 */
public interface IFtpConnectionParams
{
    /**
     * Property keys that name the connection settings. Each constant must match the key that the
     * scheme property mapping uses.
     */
    String HOST_PROPERTY = "host";
    String PORT_PROPERTY = "port";
    String CONNECT_TIMEOUT_PROPERTY = "connectTimeout";
    String MAXIMUM_RECONNECT_ATTEMPTS_PROPERTY = "maximumReconnectAttempts";
    String RECONNECT_DELAY_PROPERTY = "reconnectDelay";
    String TIMEOUT_PROPERTY = "timeout";
    String PASSIVE_MODE_PROPERTY = "passiveMode";
    String CHANGE_DIRECTORY_STEPWISE_PROPERTY = "changeDirectoryStepwise";
    /**
     * The key stays "controlEncoding" even though the constant and the getter speak of file name
     * encoding, so the key and the constant name differ.
     */
    String FILE_NAME_ENCODING_PROPERTY = "controlEncoding";
    String USERNAME_PROPERTY = "username";
    String PASSWORD_PROPERTY = "password";

    /**
     * Адрес сервера
     *
     * @return Адрес сервера
     */
    IExpression<String> getHost();

    /**
     * Пароль
     *
     * @return Пароль
     */
    @Nullable
    IExpression<String> getPassword();

    /**
     * Имя пользователя
     *
     * @return Имя пользователя
     */
    @Nullable
    IExpression<String> getUsername();

    /**
     * Порт сервера
     *
     * @return Порт сервера
     */
    IExpression<BigDecimal> getPort();

    /**
     * Таймаут установки соединения
     *
     * @return Таймаут
     */
    IExpression<Duration> getConnectTimeout();

    /**
     * Предельное количество попыток переподключения
     *
     * @return Количество попыток переподключения
     */
    IExpression<BigDecimal> getMaximumReconnectAttempts();

    /**
     * Задержка между попытками переподключения
     *
     * @return Задержка
     */
    IExpression<Duration> getReconnectDelay();

    /**
     * Таймаут операций передачи
     *
     * @return {@code Duration}
     */
    IExpression<Duration> getTimeout();

    /**
     * Признак использования пассивного режима передачи
     *
     * @return Возможность использования пассивного режима передачи
     */
    IExpression<Boolean> getPassiveMode();

    /**
     * Признак использования пошаговой смены подкаталогов
     *
     * @return Возможность использования пошаговой смены подкаталогов
     */
    IExpression<Boolean> getChangeDirectoryStepwise();

    /**
     * Кодировка наименований файлов
     *
     * @return Кодировка наименований файлов
     */
    IExpression<String> getFileNameEncoding();
}
