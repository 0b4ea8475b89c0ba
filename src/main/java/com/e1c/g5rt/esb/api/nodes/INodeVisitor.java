package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;

/**
 * Посетитель компонентов схемы интеграции
 *
 * @param <T> тип результата выполнения метода
 */
public interface INodeVisitor<T>
{
    /**
     * Очередь JMS, потребитель
     *
     * @param jms {@code JmsDestination}
     * @return Результат
     */
    @Nullable
    T visit(JmsDestination jms);

    /**
     * Очередь JMS, источник
     *
     * @param jmsSource {@code JmsSource}
     * @return Результат
     */
    @Nullable
    T visit(JmsSource jmsSource);

    /**
     * Папка файловой системы, источник
     *
     * @param fileSource {@code FileSource}
     * @return Результат
     */
    @Nullable
    T visit(FileSource fileSource);

    /**
     * Папка файловой системы, потребитель
     *
     * @param fileDestination {@code FileDestination}
     * @return Результат
     */
    @Nullable
    T visit(FileDestination fileDestination);

    /**
     * Папка файлового сервера FTP, потребитель
     *
     * @param ftpDestination {@code FtpDestination}
     * @return Результат
     */
    @Nullable
    T visit(FtpDestination ftpDestination);

    /**
     * Папка файлового сервера FTP, источник
     *
     * @param ftpSource {@code FtpSource}
     * @return Результат
     */
    @Nullable
    T visit(FtpSource ftpSource);

    /**
     * Таймер
     *
     * @param timer {@code Timer}
     * @return Результат
     */
    @Nullable
    T visit(Timer timer);

    /**
     * Разветвитель
     *
     * @param router {@code ContentBasedRouter}
     * @return Результат
     */
    @Nullable
    T visit(ContentBasedRouter router);

    /**
     * Преобразование данных
     *
     * @param translator {@code Translator}
     * @return Результат
     */
    @Nullable
    T visit(Translator translator);

    /**
     * Передача по HTTP
     *
     * @param http {@code Http}
     * @return Результат
     */
    @Nullable
    T visit(Http http);

    /**
     * Группа участников
     *
     * @param group {@code ParticipantsGroup}
     * @return Результат
     */
    @Nullable
    T visit(ParticipantsGroup group);

    /**
     * Прием сообщения из канала взаимодействия, источник
     *
     * @param channel1CSource {@code Channel1CSource}
     * @return Результат
     */
    @Nullable
    T visit(Channel1CSource channel1CSource);

    /**
     * Отправка сообщения в канал, потребитель
     *
     * @param channel1CDestination {@code Channel1CDestination}
     * @return Результат
     */
    @Nullable
    T visit(Channel1CDestination channel1CDestination);

    /**
     * Программный вызов, источник
     *
     * @param programmaticSource {@code ProgrammaticSource}
     * @return Результат
     */
    @Nullable
    T visit(ProgrammaticSource programmaticSource);

    /**
     * Брокер сообщений RabbitMQ, источник
     *
     * @param rabbitMqSource {@code RabbitMqSource}
     * @return Результат
     */
    @Nullable
    T visit(RabbitMqSource rabbitMqSource);

    /**
     * Брокер сообщений RabbitMQ, потребитель
     *
     * @param rabbitMqDestination {@code RabbitMqDestination}
     * @return Результат
     */
    @Nullable
    T visit(RabbitMqDestination rabbitMqDestination);

    /**
     * SQL-запрос
     *
     * @param node {@code SqlNode}
     * @return Результат
     */
    @Nullable
    T visit(SqlNode node);
}
