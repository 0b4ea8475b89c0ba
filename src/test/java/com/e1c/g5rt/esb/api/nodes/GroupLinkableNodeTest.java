/*
 * Runs shared checks over thirteen node kinds built by the TestNodes factories. everyKind gives
 * one node of each kind inside a scheme. The tests copy each node for a participant into another
 * scheme, compare getExpressions with what reflection finds, and follow group links from a node to
 * the participants it reaches. expressionProperties and invoke do the reflective part: they call
 * every public no-argument getter declared as IExpression and collect the results that are not
 * null.
 */
package com.e1c.g5rt.esb.api.nodes;

import static com.e1c.g5rt.esb.api.nodes.TestNodes.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.esb.api.Participant;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class GroupLinkableNodeTest {

    private final Scheme scheme = new Scheme(UUID.randomUUID(), "S");

    /**
     * The factories run on each call, so each call registers a new set of nodes in the given
     * scheme.
     */
    private List<IGroupLinkableNode<?>> everyKind(Scheme owner) {
        return List.of(fileSource(owner, "fs"), fileDestination(owner, "fd"), ftpSource(owner, "ftps"),
                ftpDestination(owner, "ftpd"), jmsSource(owner, "jmss"), localJmsSource(owner, "local"),
                jmsDestination(owner, "jmsd"), rabbitMqSource(owner, "rs"), rabbitMqDestination(owner, "rd"),
                http(owner, "http"), sqlNode(owner, "sql"), channel1CSource(owner, "c1s"),
                channel1CDestination(owner, "c1d"));
    }

    @Test
    void createsNodeBoundToParticipantInGivenScheme() {
        Scheme target = new Scheme(UUID.randomUUID(), "T");
        Participant participant = participant("P01");

        for (IGroupLinkableNode<?> node : everyKind(scheme)) {
            // createForParticipant must leave the template untouched. The copy gets a new id and
            // the name plus '..' and the string given to participant, is registered in the target
            // scheme and keeps the class, while the original keeps a null participant id.
            IGroupLinkableNode<?> copy = node.createForParticipant(target, participant);

            assertEquals(node.getName() + "..P01", copy.getName());
            assertEquals(participant.getId(), copy.getParticipantId());
            assertNull(node.getParticipantId());
            assertNotEquals(node.getId(), copy.getId());
            assertSame(target, copy.getScheme());
            assertEquals(copy, target.getNodeById(copy.getId()).orElseThrow());
            assertSame(node.getClass(), copy.getClass());
            // Expressions must carry over unchanged, and the copy's getExpressions must still
            // agree with its getters; the node name is the failure message, so the failing kind is
            // easy to spot.
            assertEquals(expressionProperties(copy), copy.getExpressions(), copy.getName());
            assertEquals(node.getExpressions(), copy.getExpressions(), copy.getName());
        }
    }

    @Test
    void holdsEveryExpressionProperty() {
        for (IGroupLinkableNode<?> node : everyKind(scheme)) {
            // Any IExpression getter whose value getExpressions leaves out, or any extra entry it
            // holds, makes this comparison fail.
            assertEquals(expressionProperties(node), node.getExpressions(), node.getName());
        }
    }

    @Test
    void httpNodesDifferInIgnoreResponseCode() {
        Http node = http(scheme, "http");

        // The first node is equal even though it belongs to a different scheme, so the owning
        // scheme is not part of equality; the second node differs only in the ignore-response-code
        // expression, and that alone must break equality.
        assertEquals(node, new Http(new Scheme(UUID.randomUUID(), "S"), node.getId(), "http", "", null, List.of(),
                node.getUri(), node.getUsername(), node.getPassword(), node.getMethod(), node.getIgnoreResponseCode(),
                null, null));
        assertNotEquals(node, new Http(new Scheme(UUID.randomUUID(), "S"), node.getId(), "http", "", null, List.of(),
                node.getUri(), node.getUsername(), node.getPassword(), node.getMethod(),
                ConstantExpression.bool("true", true), null, null));
    }

    @Test
    void givesParticipantsOfLinkedGroupsOnly() {
        Http node = http(scheme, "http");
        ParticipantsGroup linked = group(scheme, "linked");
        ParticipantsGroup other = group(scheme, "other");
        ParticipantsGroup unlinked = group(scheme, "unlinked");
        // Links in both directions count for the node, while the unlinked group's link goes to
        // another node and must not appear in getLinks.
        GroupLink in = scheme.linkFromGroup(linked, node);
        GroupLink out = scheme.linkToGroup(other, node);
        scheme.linkFromGroup(unlinked, fileSource(scheme, "fs"));

        Participant inLinked = participant("A", linked.getId());
        Participant inBoth = participant("B", linked.getId(), other.getId());
        Participant inUnlinked = participant("C", unlinked.getId());

        assertEquals(Set.of(in, out), Set.copyOf(node.getLinks()));
        // Only participants of groups linked to this node are kept: B belongs to both linked
        // groups and appears once in the set, and C, whose group links elsewhere, is dropped.
        assertEquals(Set.of(inLinked, inBoth), node.getLinkedParticipants(Set.of(inLinked, inBoth, inUnlinked)));
        // A node with no links gives an empty set, not null.
        assertTrue(http(scheme, "alone").getLinkedParticipants(Set.of(inLinked)).isEmpty());
    }

    private static Set<IExpression<?>> expressionProperties(IGroupLinkableNode<?> node) {
        // The return type must be exactly IExpression, so a getter declared with a subtype is not
        // found; getters that return null are dropped and are not counted.
        return Arrays.stream(node.getClass().getMethods())
                .filter(method -> method.getReturnType() == IExpression.class && method.getParameterCount() == 0)
                .map(method -> invoke(method, node))
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
    }

    private static IExpression<?> invoke(Method getter, Object node) {
        try {
            return (IExpression<?>) getter.invoke(node);
        } catch (ReflectiveOperationException e) {
            // A failed reflective call is turned into an AssertionError, which fails the test
            // directly, because the stream lambda that calls this cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }
}
