/*
 * Static factories that build one test instance of each node kind, plus participants and
 * participant groups, for the API tests. Each node factory takes the owning scheme and a name and
 * draws a fresh random UUID, so two calls with the same name still give nodes with different ids.
 * The other constructor arguments come from fixed constants made by the private helpers text,
 * flag, number and duration. The class holds no state, so the factories can be called in any order
 * from any test.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.g5rt.appengine.core.variant.shared.identity.UserId;
import com.e1c.g5rt.esb.api.Participant;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.threeten.bp.Duration;

/**
 * Builds nodes of each kind, with every expression property set, and participants for the tests.
 */
public final class TestNodes {

    /**
     * Private and empty, so the class is never instantiated and every member is used statically.
     */
    private TestNodes() {
    }

    /**
     * Wraps a string as a constant expression; every string-typed expression argument below goes
     * through it.
     */
    public static IExpression<String> text(String value) {
        return ConstantExpression.string(value);
    }

    /**
     * Each constant expression gets both its source text and the matching value, here the text
     * "false" with the value false, so the two agree.
     */
    private static IExpression<Boolean> flag() {
        return ConstantExpression.bool("false", false);
    }

    /**
     * Text "21" paired with the value 21; this one constant fills every numeric expression slot in
     * the FTP, JMS and RabbitMQ factories.
     */
    private static IExpression<BigDecimal> number() {
        return ConstantExpression.number("21", 21);
    }

    /**
     * Text "1s" paired with Duration.ofSeconds(1), using the threetenbp Duration rather than
     * java.time.
     */
    private static IExpression<Duration> duration() {
        return ConstantExpression.duration("1s", Duration.ofSeconds(1));
    }

    /**
     * The first six arguments follow the pattern every node factory here shares: scheme, a new
     * random UUID, the name, an empty string, null and an empty list.
     */
    public static FileSource fileSource(Scheme scheme, String name) {
        return new FileSource(scheme, UUID.randomUUID(), name, "", null, List.of(), text("in"), text("a.xml"), null,
                text("UTF-8"), flag(), text("*.xml"), text("*.tmp"), null, text("done"), null, flag());
    }

    /**
     * After the shared directory, file name, encoding and flag arguments, this list ends with null
     * and a plain false, not with a filter block like fileSource.
     */
    public static FileDestination fileDestination(Scheme scheme, String name) {
        return new FileDestination(scheme, UUID.randomUUID(), name, "", null, List.of(), text("out"), text("b.xml"),
                null, text("UTF-8"), flag(), null, false);
    }

    /**
     * Starts with exactly the fileSource arguments, then adds a boolean true and a connection
     * block: "ftp.local", a number, the "user" and "secret" texts, an encoding, two flags, three
     * durations, a number and null.
     */
    public static FtpSource ftpSource(Scheme scheme, String name) {
        return new FtpSource(scheme, UUID.randomUUID(), name, "", null, List.of(), text("in"), text("a.xml"), null,
                text("UTF-8"), flag(), text("*.xml"), text("*.tmp"), null, text("done"), null, flag(), true,
                text("ftp.local"), number(), text("user"), text("secret"), text("UTF-8"), flag(), flag(), duration(),
                duration(), duration(), number(), null);
    }

    /**
     * Extends the fileDestination arguments with the same connection block as ftpSource, but
     * without the leading boolean true.
     */
    public static FtpDestination ftpDestination(Scheme scheme, String name) {
        return new FtpDestination(scheme, UUID.randomUUID(), name, "", null, List.of(), text("out"), text("b.xml"),
                null, text("UTF-8"), flag(), null, false, text("ftp.local"), number(), text("user"), text("secret"),
                text("UTF-8"), flag(), flag(), duration(), duration(), duration(), number(), null);
    }

    public static JmsSource jmsSource(Scheme scheme, String name) {
        return new JmsSource(scheme, UUID.randomUUID(), name, "", null, List.of(), text("mq.local"), number(),
                text("user"), text("secret"), text("orders"), JmsNode.ChannelType.TOPIC, duration(), text("sub"),
                text("client"), null);
    }

    /**
     * Same node kind as jmsSource, built through the shorter constructor that takes no host,
     * number, "user" or "secret", starting straight at the channel name.
     */
    public static JmsSource localJmsSource(Scheme scheme, String name) {
        return new JmsSource(scheme, UUID.randomUUID(), name, "", null, List.of(), text("orders"),
                JmsNode.ChannelType.TOPIC, duration(), text("sub"), text("client"), null);
    }

    public static JmsDestination jmsDestination(Scheme scheme, String name) {
        return new JmsDestination(scheme, UUID.randomUUID(), name, "", null, List.of(), text("mq.local"), number(),
                text("user"), text("secret"), text("orders"), null, duration(), null);
    }

    /**
     * Shares the host, number, "user" and "secret" texts with the JMS factories, then takes a
     * duration and two more strings before the final null.
     */
    public static RabbitMqSource rabbitMqSource(Scheme scheme, String name) {
        return new RabbitMqSource(scheme, UUID.randomUUID(), name, "", null, List.of(), text("mq.local"), number(),
                text("user"), text("secret"), duration(), text("/"), text("orders"), null);
    }

    public static RabbitMqDestination rabbitMqDestination(Scheme scheme, String name) {
        return new RabbitMqDestination(scheme, UUID.randomUUID(), name, "", null, List.of(), text("mq.local"),
                number(), text("user"), text("secret"), duration(), text("/"), text("exchange"), text("key"), null,
                null);
    }

    /**
     * The suppression covers the ConstantExpression.create call, whose text "POST" is paired with
     * the value Http.Method.POST.
     */
    @SuppressWarnings("unchecked")
    public static Http http(Scheme scheme, String name) {
        return new Http(scheme, UUID.randomUUID(), name, "", null, List.of(), text("http://localhost/"),
                text("user"), text("secret"), ConstantExpression.create("POST", Http.Method.POST), flag(), null, null);
    }

    /**
     * Unlike the expression properties, the procedure name "Module.Process" is passed as a plain
     * string.
     */
    public static SqlNode sqlNode(Scheme scheme, String name) {
        return new SqlNode(scheme, UUID.randomUUID(), name, "", null, List.of(), text("jdbc:h2:mem:"), flag(), null,
                "Module.Process", null);
    }

    /**
     * The 1C channel and programmatic nodes take only the common arguments plus at most one
     * trailing null.
     */
    public static Channel1CSource channel1CSource(Scheme scheme, String name) {
        return new Channel1CSource(scheme, UUID.randomUUID(), name, "", null, List.of(), null);
    }

    public static Channel1CDestination channel1CDestination(Scheme scheme, String name) {
        return new Channel1CDestination(scheme, UUID.randomUUID(), name, "", null, List.of(), null);
    }

    public static ProgrammaticSource programmaticSource(Scheme scheme, String name) {
        return new ProgrammaticSource(scheme, UUID.randomUUID(), name, "", null, List.of());
    }

    /**
     * Router and translator also take a plain procedure-name string after the common arguments, in
     * the same form as SqlNode.
     */
    public static ContentBasedRouter router(Scheme scheme, String name) {
        return new ContentBasedRouter(scheme, UUID.randomUUID(), name, "", null, List.of(), "Module.Route");
    }

    public static Translator translator(Scheme scheme, String name) {
        return new Translator(scheme, UUID.randomUUID(), name, "", null, List.of(), "Module.Transform");
    }

    /**
     * The code is also used as the UserId value. The groups varargs become an immutable List.of,
     * which throws NullPointerException on a null element, and properties start as an empty map.
     */
    public static Participant participant(String code, UUID... groups) {
        return new Participant(UUID.randomUUID(), code, new UserId(code), List.of(groups), Map.of());
    }

    /**
     * participant takes group UUIDs, not ParticipantsGroup objects, so the two are linked only by
     * id.
     */
    public static ParticipantsGroup group(Scheme scheme, String name) {
        return new ParticipantsGroup(scheme, UUID.randomUUID(), name, "");
    }
}
