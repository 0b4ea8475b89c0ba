/*
 * Checks the localized labels: the message list, the per-node-class label singletons and the HTTP
 * method names. Each label is compared with a string the code already holds elsewhere, such as the
 * RuString annotation value, the node kind's Russian name or the enum constant name. Changing one
 * side therefore means changing the other.
 */
package com.e1c.g5rt.esb.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.e1c.g5.i18n.RuString;
import com.e1c.g5rt.esb.api.nodes.Http;
import com.e1c.g5rt.esb.api.nodes.localization.AfterRead;
import com.e1c.g5rt.esb.api.nodes.localization.Channel1CDestination;
import com.e1c.g5rt.esb.api.nodes.localization.Channel1CSource;
import com.e1c.g5rt.esb.api.nodes.localization.ContentBasedRouter;
import com.e1c.g5rt.esb.api.nodes.localization.FileDestination;
import com.e1c.g5rt.esb.api.nodes.localization.FileExist;
import com.e1c.g5rt.esb.api.nodes.localization.FileSource;
import com.e1c.g5rt.esb.api.nodes.localization.FtpDestination;
import com.e1c.g5rt.esb.api.nodes.localization.FtpSource;
import com.e1c.g5rt.esb.api.nodes.localization.GroupLink;
import com.e1c.g5rt.esb.api.nodes.localization.HttpMethods;
import com.e1c.g5rt.esb.api.nodes.localization.INamedClass;
import com.e1c.g5rt.esb.api.nodes.localization.JmsChannelType;
import com.e1c.g5rt.esb.api.nodes.localization.JmsDestination;
import com.e1c.g5rt.esb.api.nodes.localization.JmsSource;
import com.e1c.g5rt.esb.api.nodes.localization.ParticipantsGroup;
import com.e1c.g5rt.esb.api.nodes.localization.ProgrammaticSource;
import com.e1c.g5rt.esb.api.nodes.localization.RabbitMqDestination;
import com.e1c.g5rt.esb.api.nodes.localization.RabbitMqSource;
import com.e1c.g5rt.esb.api.nodes.localization.Route;
import com.e1c.g5rt.esb.api.nodes.localization.Scheme;
import com.e1c.g5rt.esb.api.nodes.localization.SqlNode;
import com.e1c.g5rt.esb.api.nodes.localization.Timer;
import com.e1c.g5rt.esb.api.nodes.localization.Translator;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.jupiter.api.Test;

class LocalizationTest {

    @Test
    void messagesGiveEachTextWithArgumentsFilledIn() throws ReflectiveOperationException {
        assertEquals("Имя", IMessageList.Messages.name());
        // Methods that take arguments fill the argument into the annotated text, here inside
        // double quotes.
        assertEquals("Неподдерживаемое выражение \"a+b\"", IMessageList.Messages.unsupportedExpression("a+b"));
        // Every public zero-argument method of IMessageList must carry RuString, because
        // getAnnotation returns null for a method without it, and must return that annotation's
        // value unchanged through the Messages instance.
        for (Method method : IMessageList.class.getMethods()) {
            if (method.getParameterCount() == 0) {
                assertEquals(method.getAnnotation(RuString.class).value(), method.invoke(IMessageList.Messages));
            }
        }
    }

    @Test
    void eachNodeKindHasItsClassName() {
        // Map.ofEntries throws on a duplicate key, so each label singleton may appear once; the
        // Http entry is written in full because the node class Http is also imported.
        Map<INamedClass, EsbNodeKind> kinds = Map.ofEntries(
                Map.entry(FileSource.INSTANCE, EsbNodeKind.FILE_SOURCE),
                Map.entry(FileDestination.INSTANCE, EsbNodeKind.FILE_DESTINATION),
                Map.entry(FtpSource.INSTANCE, EsbNodeKind.FTP_SOURCE),
                Map.entry(FtpDestination.INSTANCE, EsbNodeKind.FTP_DESTINATION),
                Map.entry(JmsSource.INSTANCE, EsbNodeKind.JMS_SOURCE),
                Map.entry(JmsDestination.INSTANCE, EsbNodeKind.JMS_DESTINATION),
                Map.entry(RabbitMqSource.INSTANCE, EsbNodeKind.RABBITMQ_SOURCE),
                Map.entry(RabbitMqDestination.INSTANCE, EsbNodeKind.RABBITMQ_DESTINATION),
                Map.entry(com.e1c.g5rt.esb.api.nodes.localization.Http.INSTANCE, EsbNodeKind.HTTP),
                Map.entry(SqlNode.INSTANCE, EsbNodeKind.SQL),
                Map.entry(Timer.INSTANCE, EsbNodeKind.TIMER),
                Map.entry(Translator.INSTANCE, EsbNodeKind.TRANSLATOR),
                Map.entry(ContentBasedRouter.INSTANCE, EsbNodeKind.CONTENT_BASED_ROUTER),
                Map.entry(Channel1CSource.INSTANCE, EsbNodeKind.CHANNEL_1C_SOURCE),
                Map.entry(Channel1CDestination.INSTANCE, EsbNodeKind.CHANNEL_1C_DESTINATION),
                Map.entry(ProgrammaticSource.INSTANCE, EsbNodeKind.PROGRAMMATIC_SOURCE),
                Map.entry(ParticipantsGroup.INSTANCE, EsbNodeKind.PARTICIPANTS_GROUP));
        // Each label class's className must equal the Russian name its node kind gives.
        kinds.forEach((named, kind) -> assertEquals(kind.getRuName(), named.className()));
        // GroupLink and Route have no node kind in the map, so their class names are checked
        // against literal text.
        assertEquals("Связь", GroupLink.INSTANCE.className());
        assertEquals("Маршрут", Route.INSTANCE.className());
    }

    @Test
    void nodeClassesGiveFieldAndValueLabels() {
        // Spot checks, one or two per label class, of field labels against the expected literal
        // text.
        assertEquals("Идентификатор", Scheme.INSTANCE.id());
        assertEquals("Описание", Timer.INSTANCE.description());
        assertEquals("Обработчик обновления метрик", Route.INSTANCE.metricsUpdate());
        assertEquals("Набор символов", FileDestination.INSTANCE.encoding());
        assertEquals("Маска включения файлов", FtpSource.INSTANCE.fileIncludeMask());
        assertEquals("Кодировка имен файлов", FtpDestination.INSTANCE.fileNameEncoding());
        assertEquals("Вид", JmsSource.INSTANCE.channelType());
        assertEquals("Хост", RabbitMqSource.INSTANCE.host());
        assertEquals("Пароль", com.e1c.g5rt.esb.api.nodes.localization.Http.INSTANCE.password());
        assertEquals("Обработчик определения ключа маршрутизации",
                RabbitMqDestination.INSTANCE.routingKeySelectionHandler());

        // Value labels are methods named in upper case like constants, such as MOVE, FAIL and
        // TOPIC.
        assertEquals("Переместить", AfterRead.INSTANCE.MOVE());
        assertEquals("Выдавать ошибку", FileExist.INSTANCE.FAIL());
        assertEquals("Топик", JmsChannelType.INSTANCE.TOPIC());
    }

    @Test
    void httpMethodsGiveMethodNames() throws ReflectiveOperationException {
        // HttpMethods needs a public no-argument method named after each Http.Method constant that
        // returns that same name; a missing one makes getMethod throw NoSuchMethodException and
        // fails the test.
        for (Http.Method method : Http.Method.values()) {
            assertEquals(method.name(), HttpMethods.class.getMethod(method.name()).invoke(HttpMethods.INSTANCE));
        }
    }
}
