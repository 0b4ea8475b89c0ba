/*
 * Tests how channel names are built from an application id, a process type and channel or node
 * details, and how they are parsed back. Names are dot-joined parts under a PRIVATE or PUBLIC
 * prefix. Parsing accepts only those prefixes, with four parts for private names and five for
 * public ones, and rejects malformed input. The channel description classes must produce the same
 * strings the formatter does.
 */
package com.e1c.g5rt.esb.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.esb.api.ChannelNameFormatter.ChannelDescription;
import com.e1c.g5rt.esb.api.nodes.TestNodes;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class ChannelNameFormatterTest {

    /**
     * The application id appears in names in its base64 form exactly as given, which is why the
     * expected strings below repeat it.
     */
    private final G5ApplicationId app = G5ApplicationId.fromBase64String("q83v/w==");
    private final ChannelNameFormatter formatter = new ChannelNameFormatter(app);

    @Test
    void makesNamesThatParseBack() {
        String privateName = formatter.makePrivateChannelName("orders", "in");
        // Private form: PRIVATE, application id, process type and channel name.
        assertEquals("PRIVATE.q83v/w==.orders.in", privateName);
        ChannelDescription parsedPrivate = ChannelNameFormatter.parseChannelDescription(privateName);
        assertEquals(app, parsedPrivate.getApplicationId());
        assertEquals("orders", parsedPrivate.getProcessTypeId());
        assertEquals("in", parsedPrivate.getChannelName());
        // Private names carry no participant, so the parsed participant id is null.
        assertNull(parsedPrivate.getParticipantId());

        UUID node = UUID.randomUUID();
        UUID participant = UUID.randomUUID();
        String publicName = formatter.makePublicChannelName("orders", node, participant);
        // The public form ends with the node UUID and the participant UUID, each with its dashes
        // removed.
        assertEquals("PUBLIC.q83v/w==.orders." + node.toString().replace("-", "") + "."
                + participant.toString().replace("-", ""), publicName);
        ChannelDescription parsedPublic = ChannelNameFormatter.parseChannelDescription(publicName);
        assertEquals(app, parsedPublic.getApplicationId());
        assertEquals("orders", parsedPublic.getProcessTypeId());
        assertEquals(participant, parsedPublic.getParticipantId());
        // The parsed description keeps the whole input string as its full channel name.
        assertEquals(publicName, parsedPublic.getFullChannelName());
    }

    @Test
    void makesPrefixesAndReplacesSeparatorsInNames() {
        assertEquals("PRIVATE.q83v/w==.", formatter.makePrivateChannelNameAppPrefix());
        // The process name is trimmed and each dot or hash becomes an underscore, so " a.b#c "
        // gives a_b_c; each prefix ends with a dot for the next part to follow.
        assertEquals("PRIVATE.q83v/w==.a_b_c.", formatter.makePrivateChannelNameProcessPrefix(" a.b#c "));
        assertEquals("PUBLIC.q83v/w==.", formatter.makePublicChannelNameAppPrefix());
        assertEquals("PUBLIC.q83v/w==.p.", formatter.makePublicChannelNameProcessPrefix("p"));
        // Channel names get the same replacement, so x.to.y gives x_to_y and cannot add extra
        // parts.
        assertEquals("PRIVATE.q83v/w==.p.x_to_y", formatter.makePrivateChannelName("p", "x.to.y"));
        // A null process type is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> formatter.makePrivateChannelName(null, "in"));
    }

    @Test
    void parsesOnlyPrefixedNamesOfFourOrFiveParts() {
        // Null input and an unknown prefix give null, while a known prefix with the wrong part
        // count, or a participant part that is not a UUID, throws.
        assertNull(ChannelNameFormatter.parseChannelDescription(null));
        assertNull(ChannelNameFormatter.parseChannelDescription("QUEUE.q83v/w==.orders.in"));
        assertThrows(IllegalArgumentException.class,
                () -> ChannelNameFormatter.parseChannelDescription("PRIVATE.q83v/w==.orders"));
        assertThrows(IllegalArgumentException.class,
                () -> ChannelNameFormatter.parseChannelDescription("PUBLIC.q83v/w==.orders.a.b.c"));
        assertThrows(IllegalArgumentException.class,
                () -> ChannelNameFormatter.parseChannelDescription("PUBLIC.q83v/w==.orders.node.not-a-uuid"));
    }

    @Test
    void descriptionsGiveTheirDestinations() {
        Participant participant = TestNodes.participant("P01");
        UUID node = UUID.randomUUID();
        PublicChannelDescription publicChannel = new PublicChannelDescription("orders", node, true, participant);
        // destination(app) must equal the formatter's public name for the same process type, node
        // and participant id.
        assertEquals(formatter.makePublicChannelName("orders", node, participant.getId()),
                publicChannel.destination(app));

        // The constructor takes the id, the channel name and then the process type, which is why
        // the expected name ends orders.in.
        PrivateChannelDescription privateChannel = new PrivateChannelDescription(UUID.randomUUID(), "in", "orders");
        assertEquals("PRIVATE.q83v/w==.orders.in", privateChannel.destination(app));
    }
}
