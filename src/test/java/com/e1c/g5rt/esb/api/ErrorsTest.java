/*
 * Checks the messages, causes and carried values of the bus's exception types, and that the event
 * name constants are distinct. Each test builds an exception directly and reads back what it
 * keeps; no bus is started.
 */
package com.e1c.g5rt.esb.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.esb.api.nodes.Scheme;
import com.e1c.g5rt.esb.api.nodes.TestNodes;
import com.e1c.g5rt.esb.api.xbsl.XbslCallbackException;
import com.e1c.g5rt.esb.api.xbsl.XbslInvalidNodeException;
import com.e1c.g5rt.eventlog.clientapi.EventName;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class ErrorsTest {

    @Test
    void busExceptionFormatsItsMessage() {
        // Without arguments the message is kept as is, so the percent sign in plain 50% is not
        // read as a format directive.
        assertEquals("plain 50%", new IntegrationBusException("plain 50%").getMessage());
        // With arguments the message is a format string filled in order: node %d of %d with 7 and
        // 9 gives node 7 of 9.
        assertEquals("node 7 of 9", new IntegrationBusException("node %d of %d", 7, 9).getMessage());
        Scheme scheme = new Scheme(UUID.randomUUID(), "S");
        // Given a node, the message is prefixed with the scheme's print form, a dot, the node name
        // and a colon; the expected text ends with a space after the message.
        assertEquals("Scheme[name='S'].N: boom ",
                new IntegrationBusException("boom", TestNodes.translator(scheme, "N")).getMessage());
        IllegalStateException cause = new IllegalStateException();
        assertSame(cause, new IntegrationBusException("failed", cause).getCause());
    }

    @Test
    void callbackExceptionKeepsMessageAndReason() {
        XbslCallbackException wrongMethod = new XbslCallbackException("no method", XbslCallbackException.Reason.WRONG_METHOD);
        assertEquals("no method", wrongMethod.getMessage());
        // The WRONG_METHOD reason maps to the HANDLER_ERROR delivery reason.
        assertEquals(EsbDeliveryErrorReason.HANDLER_ERROR, wrongMethod.getDeliveryErrorReason());

        XbslCallbackException fromCause = new XbslCallbackException(new IllegalStateException("broken"));
        // Built from a cause, the exception takes the cause's message as its own.
        assertEquals("broken", fromCause.getMessage());
        // An empty message or a null reason is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new XbslCallbackException("", XbslCallbackException.Reason.WRONG_MODULE));
        assertThrows(IllegalArgumentException.class, () -> new XbslCallbackException("no module", null));
    }

    @Test
    void otherExceptionsCarryWhatFailed() {
        XbslInvalidNodeException invalid = new XbslInvalidNodeException("Module.Route", XbslInvalidNodeException.Reason.NAME);
        assertEquals("Module.Route", invalid.getNode());
        assertEquals(XbslInvalidNodeException.Reason.NAME, invalid.getReason());

        G5ApplicationId app = G5ApplicationId.fromBase64String("AQID");
        assertEquals(app, new AppNotStartedException(app).getApplicationId());
    }

    @Test
    void eventNamesAreDistinct() throws IllegalAccessException {
        Set<Object> names = new HashSet<>();
        // getFields lists the public fields, and field.get(null) reads them as static constants;
        // the set drops duplicates, so the count of 9 fails if two constants share a value or if
        // one is added or removed.
        for (Field field : EsbEvents.Names.class.getFields()) {
            names.add(field.get(null));
        }
        assertEquals(9, names.size());
        assertEquals(EventName.single("ESB_001"), EsbEvents.Names.INTEGRATION_PROCESS_STARTED);
    }
}
