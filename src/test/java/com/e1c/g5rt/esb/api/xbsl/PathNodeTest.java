/*
 * Checks that PathNode writes itself to a braced key=value string and reads back equal, and that
 * malformed strings are refused. Also checks that EsbUndeliveredMessage takes its node id, name
 * and participant code from the last PathNode of its list. Finally, EsbNodeKind must read back
 * only from its exact serialized English name. A fixed instant keeps the serialized millisecond
 * field predictable.
 */
package com.e1c.g5rt.esb.api.xbsl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.esb.api.EsbDeliveryErrorReason;
import com.e1c.g5rt.esb.api.EsbUndeliveredMessage;
import com.e1c.g5rt.esb.api.nodes.Scheme;
import com.e1c.g5rt.esb.api.nodes.TestNodes;
import com.e1c.g5rt.esb.api.nodes.Translator;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.threeten.bp.Instant;

class PathNodeTest {

    /**
     * A nonzero millisecond part shows that sub-second precision survives the round trip; the
     * value appears verbatim as passingInstantMillis=1700000000123.
     */
    private final Instant instant = Instant.ofEpochMilli(1_700_000_000_123L);

    @Test
    void serializedPathNodeReadsBackEqual() {
        // The node name contains '=', so the round trip also covers a value that holds the
        // key/value separator.
        Translator node = TestNodes.translator(new Scheme(UUID.randomUUID(), "S"), "a=b");
        // This constructor takes the kind from the node itself, which is why the kind read back is
        // TRANSLATOR.
        PathNode full = new PathNode(node, UUID.randomUUID(), UUID.randomUUID(), "P01", instant);
        PathNode bare = new PathNode(UUID.randomUUID(), "B", EsbNodeKind.HTTP, null, null, null, instant);

        assertEquals(full, PathNode.deserialize(full.serialize()));
        assertEquals(EsbNodeKind.TRANSLATOR, PathNode.deserialize(full.serialize()).getNodeKind());
        assertEquals(bare, PathNode.deserialize(bare.serialize()));
        // The three null fields are left out entirely, and the kind is written by its serialized
        // name, Http. Fields appear in the order nodeId, nodeName, nodeType, passingInstantMillis.
        assertEquals("{nodeId=" + bare.getNodeId() + ",nodeName=B,nodeType=Http,passingInstantMillis=1700000000123}",
                bare.serialize());
    }

    @Test
    void refusesStringLackingRequiredFieldOrNotAnObject() {
        UUID id = UUID.randomUUID();
        // Four refusals: nodeType missing, no surrounding braces, a field with no '=', and a
        // trailing token with no '='.
        assertThrows(IllegalArgumentException.class,
                () -> PathNode.deserialize("{nodeId=" + id + ",nodeName=B,passingInstantMillis=1}"));
        assertThrows(IllegalArgumentException.class,
                () -> PathNode.deserialize("nodeId=" + id + ",nodeName=B,nodeType=Http,passingInstantMillis=1"));
        assertThrows(IllegalArgumentException.class,
                () -> PathNode.deserialize("{nodeId=" + id + ",nodeName,nodeType=Http,passingInstantMillis=1}"));
        assertThrows(IllegalArgumentException.class,
                () -> PathNode.deserialize("{nodeId=" + id + ",nodeName=B,nodeType=Http,passingInstantMillis=1,x}"));
    }

    @Test
    void undeliveredMessageNamesLastNodeOfItsHistory() {
        PathNode first = new PathNode(UUID.randomUUID(), "A", EsbNodeKind.FILE_SOURCE, null, null, null, instant);
        PathNode last = new PathNode(UUID.randomUUID(), "B", EsbNodeKind.HTTP, null, null, "P01", instant);
        // The history runs from first to last, and the message's node getters read the last
        // element, so "B" and "P01" come from last, not first.
        EsbUndeliveredMessage message = new EsbUndeliveredMessage("m", "timeout", instant,
                EsbDeliveryErrorReason.NODE_ERROR, Map.of(), List.of(first, last), InputStream.nullInputStream());

        assertEquals(last.getNodeId(), message.getNodeId());
        assertEquals("B", message.getNodeName());
        assertEquals("P01", message.getParticipantCode());
        // An empty history has no last node, so the constructor refuses it.
        assertThrows(IllegalArgumentException.class, () -> new EsbUndeliveredMessage("m", "timeout", instant,
                EsbDeliveryErrorReason.NODE_ERROR, Map.of(), List.of(), InputStream.nullInputStream()));
    }

    @Test
    void nodeKindReadsBackFromItsEnglishNameOnly() {
        // A round trip over every constant also fails if two kinds share a serialized name, since
        // both would read back as the same constant.
        for (EsbNodeKind kind : EsbNodeKind.values()) {
            assertEquals(kind, EsbNodeKind.deserialize(kind.serialize()));
        }
        assertEquals("ContentBasedRouter", EsbNodeKind.CONTENT_BASED_ROUTER.serialize());
        // Only the exact serialized name is accepted; the Russian name and the lowercase "timer"
        // both throw.
        assertThrows(IllegalArgumentException.class, () -> EsbNodeKind.deserialize(EsbNodeKind.TIMER.getRuName()));
        assertThrows(IllegalArgumentException.class, () -> EsbNodeKind.deserialize("timer"));
    }
}
