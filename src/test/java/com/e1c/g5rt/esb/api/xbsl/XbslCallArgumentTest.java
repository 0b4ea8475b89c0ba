/*
 * Tests MessageDto's two factories, the XbslCallArgument subtypes with their visitor dispatch,
 * argument validation and closing. A provider stub, one node id and an empty header are shared by
 * the tests, and JUnit recreates them for each method. ClassNameVisitor returns the simple name of
 * the overload it lands in. That lets one test check that every argument type calls its own visit
 * method.
 */
package com.e1c.g5rt.esb.api.xbsl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.esb.api.IParticipantPropertiesProvider;
import com.e1c.g5rt.esb.api.http.HttpCallRequestBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.threeten.bp.Instant;

class XbslCallArgumentTest {

    /**
     * Stub with no data, answering empty properties and null for both lookups; the tests only need
     * a non-null provider, because a null one is refused.
     */
    private final IParticipantPropertiesProvider provider = new IParticipantPropertiesProvider() {
        @Override
        public Map<UUID, Object> getParticipantProperties(UUID participantId) {
            return Map.of();
        }

        @Override
        public String getCode(UUID participantId) {
            return null;
        }

        @Override
        public UUID getId(String participantCode) {
            return null;
        }
    };

    private final UUID node = UUID.randomUUID();
    private final Header header = new Header(Map.of());

    @Test
    void createsMessagesFromSourceAndFromHandler() {
        // The path is built in a mutable list so that it can be cleared after the message is made.
        PathNode step = new PathNode(node, "src", EsbNodeKind.PROGRAMMATIC_SOURCE, null, null, null, Instant.EPOCH);
        List<PathNode> path = new ArrayList<>(List.of(step));
        InputStream body = new ByteArrayInputStream(new byte[] {1});

        // The test expects the message's path to stay intact after the caller's list is cleared,
        // while body and provider are kept as the same instances.
        MessageDto fromSource = MessageDto.createMessageForAppengine("m1", header, body, path, provider, null);
        path.clear();
        assertEquals(List.of(step), fromSource.getPath());
        assertSame(body, fromSource.getBody());
        assertSame(provider, fromSource.getParticipantPropertiesProvider());
        // Source-side messages start with size -1, no body change and not marked as
        // constructor-made, and a null body is refused.
        assertEquals(-1, fromSource.getBodySize());
        assertFalse(fromSource.isBodyChanged() || fromSource.isCreatedByConstructor());
        assertThrows(IllegalArgumentException.class,
                () -> MessageDto.createMessageForAppengine("m1", header, null, path, provider, null));

        // Handler-side messages turn a null path into an empty list, have no provider, set both
        // flags true and keep the given size 10; a null message id is refused.
        MessageDto fromHandler = MessageDto.createMessageForEsb("m2", header, null, null, true, true, 10);
        assertEquals(List.of(), fromHandler.getPath());
        assertNull(fromHandler.getParticipantPropertiesProvider());
        assertTrue(fromHandler.isBodyChanged() && fromHandler.isCreatedByConstructor());
        assertEquals(10, fromHandler.getBodySize());
        assertThrows(IllegalArgumentException.class,
                () -> MessageDto.createMessageForEsb(null, header, null, null, false, false, 0));
    }

    @Test
    void eachArgumentReachesItsOwnVisitorOverload() {
        MessageDto message = MessageDto.createMessageForEsb("m", header, null, null, false, false, 0);
        UUID participant = UUID.randomUUID();
        // One instance of each of the nine argument types, in the same order as the visitor's
        // overloads.
        List<XbslCallArgument> arguments = List.of(
                new NameLookupCallArgument("orders", "Module.Lookup", node, participant, provider),
                new NameGenerateCallArgument("orders", "Module.Name", node, message, participant, provider),
                new ContentBasedRouterCallArgument("orders", "Module.Route", node, message, provider),
                new TranslatorCallArgument("orders", "Module.Transform", node, message, provider),
                new MetricsUpdaterCallArgument("orders", "Module.Metrics", node, message, null, provider),
                new OnPrepareHttpRequestCallArgument("orders", "Module.Prepare", node, message,
                        new HttpCallRequestBuilder().setHttpMethod("GET").setURI(URI.create("http://localhost/")).build(),
                        null, provider),
                new RoutingKeySelectionXbslCallArgument("orders", "Module.Key", node, message, null, provider),
                new SqlMessageProcessingArgument("orders", "Module.Sql", node, message, null, provider, "jdbc:"),
                new SqlBeforeConnectArgument("orders", "Module.Connect", node, null, message, provider, "jdbc:"));

        List<String> visited = new ArrayList<>();
        for (XbslCallArgument argument : arguments) {
            // accept hands the visitor to the overload for the argument's own type, and R is
            // inferred as String from visited.add.
            visited.add(argument.accept(new ClassNameVisitor()));
        }

        // Equal lists show that each argument reached the overload named after its own class and
        // never another one.
        assertEquals(arguments.stream().map(argument -> argument.getClass().getSimpleName()).toList(), visited);
        // NameLookupCallArgument was given a participant id and returns it; the router argument
        // takes none, so its id is null.
        assertEquals(participant, arguments.get(0).getParticipantId());
        assertNull(arguments.get(2).getParticipantId());
    }

    @Test
    void refusesMissingArguments() {
        // Each call leaves out one required value: a null name, a blank method name (a single
        // space), a null node id or a null provider. A null participant id is accepted in all
        // four.
        assertThrows(IllegalArgumentException.class,
                () -> new NameLookupCallArgument(null, "Module.Lookup", node, null, provider));
        assertThrows(IllegalArgumentException.class,
                () -> new NameLookupCallArgument("orders", " ", node, null, provider));
        assertThrows(IllegalArgumentException.class,
                () -> new NameLookupCallArgument("orders", "Module.Lookup", null, null, provider));
        assertThrows(IllegalArgumentException.class,
                () -> new NameLookupCallArgument("orders", "Module.Lookup", node, null, null));
    }

    @Test
    void closingArgumentWithMessageClosesItsBody() throws IOException {
        // A one-element array lets the anonymous stream record the close from inside its override.
        boolean[] closed = {false};
        InputStream body = new ByteArrayInputStream(new byte[0]) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        MessageDto message = MessageDto.createMessageForAppengine("m", header, body, List.of(), provider, null);

        // Closing the argument closes its message's body.
        new TranslatorCallArgument("orders", "Module.Transform", node, message, provider).close();

        assertTrue(closed[0]);
        // The same close on a message with a null body must finish without throwing.
        new TranslatorCallArgument("orders", "Module.Transform", node,
                MessageDto.createMessageForEsb("m", header, null, null, false, false, 0), provider).close();
    }

    /**
     * The cast to R is unchecked, hence the suppression; the only caller binds R to String.
     */
    @SuppressWarnings("unchecked")
    private static final class ClassNameVisitor implements IXbslArgumentVisitor {
        /**
         * Every overload passes its own parameter class, so the returned name tells which overload
         * ran.
         */
        private static <R> R name(Class<?> overload) {
            return (R) overload.getSimpleName();
        }

        @Override
        public <R> R visit(NameLookupCallArgument arg) {
            return name(NameLookupCallArgument.class);
        }

        @Override
        public <R> R visit(NameGenerateCallArgument arg) {
            return name(NameGenerateCallArgument.class);
        }

        @Override
        public <R> R visit(ContentBasedRouterCallArgument arg) {
            return name(ContentBasedRouterCallArgument.class);
        }

        @Override
        public <R> R visit(TranslatorCallArgument arg) {
            return name(TranslatorCallArgument.class);
        }

        @Override
        public <R> R visit(MetricsUpdaterCallArgument arg) {
            return name(MetricsUpdaterCallArgument.class);
        }

        @Override
        public <R> R visit(OnPrepareHttpRequestCallArgument arg) {
            return name(OnPrepareHttpRequestCallArgument.class);
        }

        @Override
        public <R> R visit(RoutingKeySelectionXbslCallArgument arg) {
            return name(RoutingKeySelectionXbslCallArgument.class);
        }

        @Override
        public <R> R visit(SqlMessageProcessingArgument arg) {
            return name(SqlMessageProcessingArgument.class);
        }

        @Override
        public <R> R visit(SqlBeforeConnectArgument arg) {
            return name(SqlBeforeConnectArgument.class);
        }
    }
}
