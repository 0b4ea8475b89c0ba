/*
 * Builds an order-routing scheme in memory and prints what the library derives from it, running
 * top to bottom in main with no input. One programmatic source feeds a content-based router, which
 * routes to a file destination and an HTTP node, and the HTTP node is linked to a participants
 * group. Two participants in that group are then used to list the private channels the scheme
 * needs, to form a public channel name and parse it back, to fill a message header, and to
 * round-trip a path node through its string form.
 */
package example;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.appengine.core.variant.shared.identity.UserId;
import com.e1c.g5rt.esb.api.ChannelNameFormatter;
import com.e1c.g5rt.esb.api.IMessageList;
import com.e1c.g5rt.esb.api.Participant;
import com.e1c.g5rt.esb.api.PrivateChannelDescription;
import com.e1c.g5rt.esb.api.header.WellknownSlots;
import com.e1c.g5rt.esb.api.nodes.ConstantExpression;
import com.e1c.g5rt.esb.api.nodes.ContentBasedRouter;
import com.e1c.g5rt.esb.api.nodes.FileDestination;
import com.e1c.g5rt.esb.api.nodes.Http;
import com.e1c.g5rt.esb.api.nodes.ParticipantsGroup;
import com.e1c.g5rt.esb.api.nodes.ProgrammaticSource;
import com.e1c.g5rt.esb.api.nodes.Scheme;
import com.e1c.g5rt.esb.api.xbsl.Header;
import com.e1c.g5rt.esb.api.xbsl.PathNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.threeten.bp.Instant;

/**
 * Builds a small integration scheme and shows what the library works out from it.
 */
public final class SchemeExample {

    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        // Each node below takes this scheme as its first argument and gets a fresh random id, so
        // channel names that contain node ids differ on each run.
        Scheme scheme = new Scheme(UUID.randomUUID(), "Orders");
        ProgrammaticSource source = new ProgrammaticSource(scheme, UUID.randomUUID(), "Incoming", "", null, List.of());
        ContentBasedRouter router = new ContentBasedRouter(scheme, UUID.randomUUID(), "Router", "", null, List.of(),
                "Orders.SelectRecipients");
        FileDestination archive = new FileDestination(scheme, UUID.randomUUID(), "Archive", "", null, List.of(),
                ConstantExpression.string("/var/orders"), ConstantExpression.string("order.xml"), null, null,
                ConstantExpression.bool("false", false), null, false);
        Http partners = new Http(scheme, UUID.randomUUID(), "Partners", "", null, List.of(),
                ConstantExpression.string("http://localhost:8080/orders"), null, null,
                ConstantExpression.create("POST", Http.Method.POST), ConstantExpression.bool("false", false), null,
                null);
        // The group reaches participants only through the linkToGroup call below, which ties it to
        // the HTTP node so that getFromScheme later yields a channel from that node to each
        // member.
        ParticipantsGroup group = new ParticipantsGroup(scheme, UUID.randomUUID(), "Partners", "");
        // The source is programmatic, and that is what lets getFromScheme give router and
        // participant channels; with a file source feeding the router it gives none.
        scheme.addRoute(source, router);
        scheme.addRoute(router, archive);
        scheme.addRoute(router, partners);
        scheme.linkToGroup(group, partners);

        // print gives a text form of the whole scheme, so it must come after the routes and the
        // group link are in place.
        System.out.println(scheme.print());

        // Both participants list the group's id, which makes them members for the private-channel
        // lookup; a participant without it gets no node-to-participant channel.
        Participant north = participant("NORTH", group);
        Participant south = participant("SOUTH", group);
        System.out.println("Private channels for " + north.getCode() + " and " + south.getCode() + ":");
        // Derived names include the source's own name, Incoming, names of the form
        // routerId.to.nodeId, and partnersId.to.participantId for each member.
        for (PrivateChannelDescription channel : PrivateChannelDescription.getFromScheme("orders", scheme,
                Set.of(north, south))) {
            System.out.println("  " + channel.getChannelName());
        }

        // The formatter writes this application id, as given, into every name it makes, right
        // after the PUBLIC or PRIVATE prefix.
        ChannelNameFormatter formatter = new ChannelNameFormatter(G5ApplicationId.fromBase64String("q83v/w=="));
        // A public name joins PUBLIC, the application id, the process type, and the node and
        // participant UUIDs with their dashes removed, using dots; parsing it back yields the same
        // application, process type and participant id.
        String publicName = formatter.makePublicChannelName("orders", partners.getId(), north.getId());
        System.out.println("\nPublic channel: " + publicName);
        System.out.println("Parsed back:    " + ChannelNameFormatter.parseChannelDescription(publicName));

        Header header = new Header(new HashMap<>());
        header.put("OrderId", "42", false);
        // The recipient code goes under a well-known slot alias rather than a free key, and the
        // two prints below show the visible map with and without masking for comparison.
        header.put(WellknownSlots.RECIPIENT_CODE_ALIAS, north.getCode(), false);
        System.out.println("\nHeader, masked:   " + header.asMaskedVisibleMap());
        System.out.println("Header, unmasked: " + header.asUnmaskedVisibleMap());

        // serialize gives a string that deserialize turns back into a PathNode, and the printed
        // equals result shows whether that round trip kept every field equals compares.
        PathNode step = new PathNode(partners, null, north.getId(), north.getCode(), Instant.now());
        String serialized = step.serialize();
        System.out.println("\nPath node:   " + serialized);
        System.out.println("Read back equal: " + step.equals(PathNode.deserialize(serialized)));

        // unsupportedExpression fills its argument into its message text inside double quotes.
        System.out.println("\nLabels: " + IMessageList.Messages.contentBasedRouterClassName() + ", "
                + IMessageList.Messages.httpUri() + ", " + IMessageList.Messages.unsupportedExpression("a +"));
    }

    /**
     * Makes a participant with a random id, the given code, a user id that is the code in lower
     * case (NORTH gives north), membership in just the given group, and an empty map.
     */
    private static Participant participant(String code, ParticipantsGroup group) {
        return new Participant(UUID.randomUUID(), code, new UserId(code.toLowerCase()), List.of(group.getId()),
                Map.of());
    }
}
