/*
 * Supplies the bus core's user-visible texts as a typed interface: each method stands for one text
 * key, and its @RuString annotation holds the Russian wording for that key. Callers read texts
 * through the shared Messages constant rather than through string literals. Most methods take no
 * arguments, while unsupportedExpression takes the expression to place into its {0} slot. The keys
 * fall into groups: element kinds (the *ClassName methods), connection and file properties, option
 * values, error texts and metric labels. Several keys share identical wording but stay separate
 * methods.
 */
package com.e1c.g5rt.esb.api;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

/**
 * Ресурс локализации для ядра шины
 */
@Localizable
public interface IMessageList {
    /**
     * The single instance callers use, obtained from LocalizableFactory.create for this interface;
     * being an interface field, it is implicitly public, static and final.
     */
    IMessageList Messages = LocalizableFactory.create(IMessageList.class);

    /**
     * Generic labels shared by many elements, such as name, identifier and description.
     */
    @RuString("Имя")
    String name();

    @RuString("Идентификатор")
    String id();

    @RuString("Описание")
    String description();

    /**
     * Label for the after-read property; its choice texts are afterReadDelete, afterReadKeep and
     * afterReadMove further down.
     */
    @RuString("Исходный файл после чтения")
    String afterRead();

    @RuString("Разрешить пустой файл")
    String allowNullBody();

    @RuString("Маска исключения файлов")
    String antExclude();

    @RuString("Маска включения файлов")
    String antInclude();

    @RuString("Набор символов")
    String charset();

    @RuString("Каталог")
    String directoryName();

    @RuString("ФайлНазначение")
    String fileDestinationClassName();

    /**
     * Label for the existing-file property; its choice texts are the four fileExist* methods
     * (append, fail, ignore, override).
     */
    @RuString("Существующий файл")
    String fileExist();

    @RuString("Имя после чтения")
    String fileMove();

    @RuString("Обработчик определения имени после чтения")
    String fileMoveHandler();

    @RuString("Имя файла")
    String fileName();

    @RuString("Обработчик определения имени")
    String fileNameHandler();

    /**
     * Element-kind texts such as this are written as single words without spaces, unlike the
     * property labels around them that use ordinary phrases.
     */
    @RuString("ФайлИсточник")
    String fileSourceClassName();

    @RuString("Искать в каталоге рекурсивно")
    String recursive();

    @RuString("Использовать только имя файла без пути")
    String useFileNameWithoutPath();

    @RuString("Писать, если есть файл-маркер")
    String writeIfMarker();

    @RuString("Менять каталог пошагово")
    String changeDirectoryStepwise();

    /**
     * Connection settings used by the FTP texts grouped from here down to username.
     */
    @RuString("Таймаут подключения")
    String connectTimeout();

    @RuString("Кодировка имен файлов")
    String fileNameEncoding();

    @RuString("Скачивать")
    String download();

    @RuString("FtpНазначение")
    String ftpDestinationClassName();

    @RuString("FtpИсточник")
    String ftpSourceClassName();

    /**
     * host and remoteHost both render as "Хост", and port and remotePort both as "Порт"; editing
     * one text leaves the other unchanged.
     */
    @RuString("Хост")
    String host();

    @RuString("Попыток подключения")
    String maximumReconnectAttempts();

    @RuString("Пассивный режим")
    String passiveMode();

    @RuString("Пароль")
    String password();

    @RuString("Порт")
    String port();

    @RuString("Задержка повторного подключения")
    String reconnectDelay();

    @RuString("Таймаут")
    String timeout();

    @RuString("Имя пользователя")
    String username();

    @RuString("Обработчик определения получателей")
    String recipientsHandler();

    @RuString("МаршрутизаторПоСодержимому")
    String contentBasedRouterClassName();

    @RuString("Обработчик преобразования")
    String processHandler();

    @RuString("Транслятор")
    String translatorClassName();

    @RuString("Период")
    String period();

    @RuString("Число повторов")
    String repeatCount();

    @RuString("Таймер")
    String timerClassName();

    /**
     * remoteHost and remotePort sit with recoveryInterval, after the timer texts and before the
     * JMS texts.
     */
    @RuString("Хост")
    String remoteHost();

    @RuString("Порт")
    String remotePort();

    @RuString("Интервал восстановления")
    String recoveryInterval();

    @RuString("JmsНазначение")
    String jmsDestinationClassName();

    @RuString("JmsИсточник")
    String jmsSourceClassName();

    @RuString("Имя подписки")
    String subscriptionName();

    @RuString("Идентификатор клиента")
    String clientId();

    /**
     * Label for the channel kind; its choice texts are channelTypeTopic and channelTypeQueue.
     */
    @RuString("Вид")
    String type();

    @RuString("Локальный")
    String isLocal();

    @RuString("RabbitMqНазначение")
    String rabbitMQDestinationClassName();

    @RuString("RabbitMqИсточник")
    String rabbitMQSourceClassName();

    @RuString("Виртуальный хост")
    String virtualHost();

    @RuString("Имя обмена")
    String exchangeName();

    @RuString("Ключ маршрутизации")
    String routingKey();

    @RuString("Имя канала")
    String channelName();

    @RuString("Обработчик определения ключа маршрутизации")
    String rabbitMqDstRoutingKeySelectionHandler();

    @RuString("Канал, хранящий сообщения")
    String isChannel();

    @RuString("Маршрут")
    String routeClassName();

    @RuString("Удалять")
    String afterReadDelete();

    @RuString("Сохранить")
    String afterReadKeep();

    @RuString("Переместить")
    String afterReadMove();

    @RuString("Дописывать")
    String fileExistAppend();

    @RuString("Выдавать ошибку")
    String fileExistFail();

    @RuString("Оставлять")
    String fileExistIgnore();

    @RuString("Перезаписывать")
    String fileExistOverride();

    @RuString("Топик")
    String channelTypeTopic();

    @RuString("Очередь")
    String channelTypeQueue();

    @RuString("Задержка")
    String delayClassName();

    /**
     * The label itself states that the delay value is in milliseconds.
     */
    @RuString("Значение (мс)")
    String delayValue();

    @RuString("Метод")
    String httpMethod();

    /**
     * Same wording as username and password above, kept as separate keys for the HTTP
     * authentication properties.
     */
    @RuString("Имя пользователя")
    String httpAuthUsername();

    @RuString("Пароль")
    String httpAuthPassword();

    @RuString("URI")
    String httpUri();

    @RuString("Http")
    String httpClassName();

    @RuString("Игнорировать код ответа")
    String httpIgnoreResponseCode();

    /**
     * Fixed texts with no placeholder, so the parameter name is not part of the message.
     */
    @RuString("Ошибка десериализации параметра")
    String parameterDeserializationError();

    @RuString("Ошибка сериализации параметра")
    String parameterSerializationError();

    @RuString("Канал1СИсточник")
    String channel1CSourceClassName();

    @RuString("Канал1СНазначение")
    String channel1CDestinationClassName();

    @RuString("ПрограммныйИсточник")
    String programmaticSourceClassName();

    @RuString("ГруппаУчастников")
    String participantsGroupClassName();

    @RuString("Связь")
    String linkClassName();

    /**
     * Неподдерживаемое выражение "{0}".
     */
    @RuString("Неподдерживаемое выражение \"{0}\"")
    String unsupportedExpression(String expression);

    /**
     * Metric texts: the counter names here are paired with the short attribute labels at nodeName
     * through schemeElement and their longer descriptions that follow.
     */
    @RuString("Обработчик обновления метрик")
    String metricsUpdateHandler();

    @RuString("Счетчик сообщений в узлах")
    String messageCountInNodes();

    @RuString("Счетчик сообщений в узлах с момента запуска процесса")
    String messageCountInNodesFromProcessStart();

    @RuString("Счетчик сообщений в узлах Http")
    String messageCountInHttpNodes();

    @RuString("Счетчик сообщений, измененных в трансляторе")
    String changedMessageInTranslatorCount();

    @RuString("Счетчик сообщений в файловых узлах")
    String messageCountInFileNodes();

    @RuString("Счетчик ошибок в элементах схемы")
    String errorCountInSchemeElements();

    @RuString("Счетчик недоставленных сообщений в узлах схемы")
    String undeliveredMessageCountInSchemeNodes();

    @RuString("Имя узла")
    String nodeName();

    @RuString("Код ответа")
    String responseCode();

    @RuString("Расширение файла")
    String fileExtension();

    @RuString("Элемент схемы")
    String schemeElement();

    /**
     * Each description matches one attribute label above: nodeName, responseCode, fileExtension
     * and schemeElement, in that order.
     */
    @RuString("Имя узла, в котором увеличилась метрика")
    String nameOfNodeInWhichMetricWasIncreased();

    @RuString("Код ответа http запроса")
    String httpResponseCode();

    @RuString("Расширение файла, для которого увеличилась метрика")
    String fileExtensionForWhichMetricWasIncreased();

    @RuString("Элемент схемы, в котором произошла ошибка")
    String schemeElementInWhichExceptionOccurred();

    /**
     * Properties grouped with sqlClassName below: the connection string and the ignore-errors
     * flag.
     */
    @RuString("Строка подключения")
    String connectionString();

    @RuString("Игнорировать ошибки")
    String ignoreErrors();

    @RuString("Sql")
    String sqlClassName();
}
