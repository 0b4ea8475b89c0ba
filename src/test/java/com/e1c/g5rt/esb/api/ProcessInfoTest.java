/*
 * Checks the value types that describe an integration process: startup info, runtime info, start
 * info, public channel state and participant. Each test covers the argument checks in
 * constructors, the derived values, and what equals and hashCode compare. A shared startup
 * instance, built by the startup helper, feeds the runtime and start info tests.
 */
package com.e1c.g5rt.esb.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.appengine.core.variant.shared.identity.UserId;
import com.e1c.g5rt.esb.api.nodes.Scheme;
import com.e1c.g5rt.eventlog.clientapi.OperationContextId;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.threeten.bp.Duration;

class ProcessInfoTest {

    private final G5ApplicationId app = G5ApplicationId.fromBase64String("AQID");
    private final Scheme scheme = new Scheme(UUID.randomUUID(), "S");
    /**
     * Built with a non-empty parameter map so the equality checks below can show that parameters
     * are not compared.
     */
    private final IntegrationProcessStartupInfo startup = startup("orders", Map.of("limit", 1));

    private IntegrationProcessStartupInfo startup(String name, Map<String, Object> parameters) {
        return new IntegrationProcessStartupInfo(app, "type", name, "", EsbProcessState.STARTED, scheme, parameters, "");
    }

    @Test
    void startupInfoChecksItsArgumentsAndNamesItsAddresses() {
        // The dead letter and expired addresses are the DEAD or EXPIRED prefix, a dot and the
        // process name.
        assertEquals("DEAD.orders", startup.getDeadLetterChannelAddress());
        assertEquals("EXPIRED.orders", startup.getExpiredChannelAddress());
        // Equal, with equal hash codes, despite different parameter maps, while a different name
        // breaks equality.
        assertEquals(startup("orders", Map.of()), startup);
        assertEquals(startup("orders", Map.of()).hashCode(), startup.hashCode());
        assertNotEquals(startup("other", Map.of("limit", 1)), startup);

        // A blank name, an empty second argument or a null fourth argument throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> startup(" ", Map.of()));
        assertThrows(IllegalArgumentException.class, () -> new IntegrationProcessStartupInfo(app, "", "orders", "",
                EsbProcessState.STARTED, scheme, Map.of(), ""));
        assertThrows(IllegalArgumentException.class, () -> new IntegrationProcessStartupInfo(app, "type", "orders",
                null, EsbProcessState.STARTED, scheme, Map.of(), ""));
    }

    @Test
    void runtimeInfoChecksCountersAndHasNotStartedForm() {
        // The short constructor describes a process that has not run: zero errors, zero uptime, no
        // event log operation and an empty channel state map.
        IntegrationProcessRuntimeInfo notStarted =
                new IntegrationProcessRuntimeInfo(startup, EsbProcessState.STOPPED, false, null, null);
        assertEquals(BigDecimal.ZERO, notStarted.getErrorCount());
        assertEquals(0, notStarted.getUptime());
        assertNull(notStarted.getEventLogOperation());
        assertEquals(Map.of(), notStarted.getChannelsStates());

        OperationContextId operation = new OperationContextId("op");
        // Error counts compare by value, not by scale, so 1.0 and 1.00 give equal objects and
        // equal hash codes; the operation id is compared too.
        assertEquals(running(new BigDecimal("1.0"), 5, operation), running(new BigDecimal("1.00"), 5, operation));
        assertEquals(running(new BigDecimal("1.0"), 5, operation).hashCode(),
                running(new BigDecimal("1.00"), 5, operation).hashCode());
        assertNotEquals(running(BigDecimal.ONE, 5, operation), running(BigDecimal.ONE, 5, new OperationContextId("x")));

        // A negative uptime or a negative error count is refused.
        assertThrows(IllegalArgumentException.class, () -> running(BigDecimal.ONE, -1, operation));
        assertThrows(IllegalArgumentException.class, () -> running(new BigDecimal(-1), 5, operation));
        // When the boolean argument is true, a count of -1 is refused, and so is a null count
        // together with a null duration.
        assertThrows(IllegalArgumentException.class, () -> new IntegrationProcessRuntimeInfo(startup,
                EsbProcessState.STARTED, BigDecimal.ZERO, 0, operation, BigDecimal.ZERO, BigDecimal.ZERO, Map.of(),
                true, -1, Duration.ZERO));
        assertThrows(IllegalArgumentException.class, () -> new IntegrationProcessRuntimeInfo(startup,
                EsbProcessState.STARTED, BigDecimal.ZERO, 0, operation, BigDecimal.ZERO, BigDecimal.ZERO, Map.of(),
                true, null, null));
    }

    private IntegrationProcessRuntimeInfo running(BigDecimal errors, long uptime, OperationContextId operation) {
        return new IntegrationProcessRuntimeInfo(startup, EsbProcessState.STARTED, errors, uptime, operation,
                BigDecimal.TEN, BigDecimal.ONE, Map.of(), true, 3, Duration.ofDays(1));
    }

    @Test
    void startInfoHasNoRepeatLimitWhenNoneGiven() {
        // A null repeat count means no limit and reads back as Integer.MAX_VALUE, while a given
        // count such as 3 is kept.
        assertEquals(Integer.MAX_VALUE, new ProcessStartInfo(startup, Set.of(), Set.of(), Set.of(), true, null,
                Duration.ZERO).getRepeatDeliveryMaxCount());
        assertEquals(3, new ProcessStartInfo(startup, Set.of(), Set.of(), Set.of(), true, 3,
                Duration.ZERO).getRepeatDeliveryMaxCount());
    }

    @Test
    void channelStateCutsBothListsToCommonLength() {
        // Both lists are cut to the shorter length, 3 of 5 here, so delivered and counts entries
        // stay paired by index.
        PublicChannelState state = new PublicChannelState("P01", List.of(1L, 2L, 3L), List.of(4L, 5L, 6L, 7L, 8L));
        assertEquals(List.of(1L, 2L, 3L), state.getDelivered());
        assertEquals(List.of(4L, 5L, 6L), state.getCounts());

        PublicChannelState single = new PublicChannelState("P01", List.of(1L), List.of(2L));
        assertEquals(List.of(1L), single.getDelivered());
        assertEquals(List.of(2L), single.getCounts());

        // An empty list makes both results empty.
        PublicChannelState empty = new PublicChannelState("P01", List.of(), List.of(2L));
        assertEquals(List.of(), empty.getDelivered());
        assertEquals(List.of(), empty.getCounts());
    }

    @Test
    void participantIsComparedByAllFieldsAndChecked() {
        UUID id = UUID.randomUUID();
        UUID group = UUID.randomUUID();
        // Groups are held as a set, so a list with the group twice equals Set.of(group); the user
        // id and the code are compared too, and a null code is accepted.
        Participant participant = new Participant(id, "P01", new UserId("u"), List.of(group, group), Map.of());
        assertEquals(new Participant(id, "P01", new UserId("u"), Set.of(group), Map.of()), participant);
        assertNotEquals(new Participant(id, "P01", new UserId("v"), Set.of(group), Map.of()), participant);
        assertNotEquals(new Participant(id, null, new UserId("u"), Set.of(group), Map.of()), participant);
        // A null id or a null user id throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new Participant(null, "P01", new UserId("u"), Set.of(), Map.of()));
        assertThrows(IllegalArgumentException.class, () -> new Participant(id, "P01", null, Set.of(), Map.of()));
    }
}
