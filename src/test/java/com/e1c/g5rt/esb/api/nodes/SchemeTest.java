/*
 * Exercises Scheme as the registry that ties together nodes, participant groups, routes, group
 * links, metrics, send URIs and participant properties. Nodes and groups join the scheme passed to
 * their constructor, so creating one is enough to register it; routes and links are then added
 * through the scheme, which refuses duplicates and unknown ids. Further tests walk the route
 * graph: entry points and first/last flags, the upstream search for redelivering sources, removal
 * that takes dependent routes and links along, and the sorted tree text that print produces.
 */
package com.e1c.g5rt.esb.api.nodes;

import static com.e1c.g5rt.esb.api.nodes.TestNodes.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.esb.api.metric.MetricInfo;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.threeten.bp.Duration;

class SchemeTest {

    /**
     * JUnit creates a new test instance for each test method by default, so every test starts with
     * its own empty scheme.
     */
    private final Scheme scheme = new Scheme(UUID.randomUUID(), "S");

    @Test
    void everyNodeKindRegistersItselfAndIsJoinedByRoutesLinksAndMetrics() {
        // One node of each listed kind, with Timer built by its constructor; all of them must
        // appear in getElements without any explicit add call.
        List<INode> nodes = List.of(fileSource(scheme, "fs"), fileDestination(scheme, "fd"),
                ftpSource(scheme, "ftps"), ftpDestination(scheme, "ftpd"), jmsSource(scheme, "jmss"),
                jmsDestination(scheme, "jmsd"), rabbitMqSource(scheme, "rs"), rabbitMqDestination(scheme, "rd"),
                http(scheme, "http"), sqlNode(scheme, "sql"),
                new Timer(scheme, UUID.randomUUID(), "timer", "", null, List.of(), Duration.ofSeconds(1), 3),
                translator(scheme, "tr"), router(scheme, "cbr"), channel1CSource(scheme, "c1s"),
                channel1CDestination(scheme, "c1d"), programmaticSource(scheme, "ps"));
        ParticipantsGroup group = group(scheme, "g");

        // Set.copyOf ignores the order in which getElements streams its items; groups are reported
        // apart from the elements.
        assertEquals(Set.copyOf(nodes), Set.copyOf(scheme.getElements().toList()));
        assertEquals(List.of(group), scheme.getGroups().toList());

        Route byNodes = scheme.addRoute(nodes.get(0), nodes.get(1));
        // The id-based overload makes a channel route named 'channel' here, and its flag and name
        // are read back below.
        Route byIds = scheme.addRoute(UUID.randomUUID(), nodes.get(1).getId(), nodes.get(2).getId(), true,
                "channel", "Module.Metrics", List.of());
        assertSame(nodes.get(1), byNodes.getTo());
        assertTrue(byIds.getIsChannel());
        assertEquals("channel", byIds.getChannelName());
        assertEquals(Set.of(byNodes, byIds), Set.copyOf(scheme.getRoutes().toList()));

        GroupLink fromGroup = scheme.linkFromGroup(group, nodes.get(0));
        GroupLink toGroup = scheme.linkToGroup(group, nodes.get(1));
        // linkGroup takes the direction explicitly; the asserts below pin linkFromGroup to
        // GROUP_TO_NODE and linkToGroup to NODE_TO_GROUP.
        GroupLink byId = scheme.linkGroup(UUID.randomUUID(), group.getId(), nodes.get(0).getId(),
                GroupLink.LinkDirection.NODE_TO_GROUP);
        assertEquals(GroupLink.LinkDirection.GROUP_TO_NODE, fromGroup.getDirection());
        assertEquals(GroupLink.LinkDirection.NODE_TO_GROUP, toGroup.getDirection());
        assertEquals(Set.of(fromGroup, toGroup, byId), Set.copyOf(scheme.getLinks().toList()));

        MetricInfo metric = new MetricInfo(UUID.randomUUID(), "count", Map.of());
        scheme.addMetric(metric);
        // Metric infos are keyed by their name.
        assertEquals(Map.of("count", metric), scheme.getMetricInfos());

        scheme.addSendUri(nodes.get(8), "http://localhost/in");
        // A send URI is stored per node id: a registered node with no URI gives null, while an id
        // the scheme does not know throws, as the next test shows.
        assertEquals("http://localhost/in", scheme.getSendUriByNodeId(nodes.get(8).getId()));
        assertNull(scheme.getSendUriByNodeId(nodes.get(0).getId()));

        UUID property = UUID.randomUUID();
        scheme.addParticipantProperty(property, "Address");
        assertEquals(Map.of(property, "Address"), scheme.getParticipantProperties());
    }

    @Test
    void refusesDuplicateIdsAndWrongRoutesLinksAndMetrics() {
        Translator a = translator(scheme, "a");
        Translator b = translator(scheme, "b");
        ParticipantsGroup group = group(scheme, "g");
        UUID unknown = UUID.randomUUID();

        // Ids must be unique across nodes, groups and the scheme's own id: reusing a node id for a
        // node or a group, or the scheme id for a node, is refused.
        assertThrows(IllegalArgumentException.class, () -> new ProgrammaticSource(scheme, a.getId(), "x", "", null, List.of()));
        assertThrows(IllegalArgumentException.class, () -> new ProgrammaticSource(scheme, scheme.getId(), "x", "", null, List.of()));
        assertThrows(IllegalArgumentException.class, () -> new ParticipantsGroup(scheme, a.getId(), "x", ""));

        // A route may not loop back to its own node or repeat an ordered pair, but the reverse
        // route from b to a is accepted, so a two-node cycle is allowed.
        assertThrows(IllegalArgumentException.class, () -> scheme.addRoute(a, a));
        scheme.addRoute(a, b);
        assertThrows(IllegalArgumentException.class, () -> scheme.addRoute(a, b));
        scheme.addRoute(b, a);
        // Both ends must be known node ids, and the route id must be unused too, so a group's id
        // is refused as a route id.
        assertThrows(IllegalArgumentException.class,
                () -> scheme.addRoute(UUID.randomUUID(), a.getId(), unknown, false, null, null, List.of()));
        assertThrows(IllegalArgumentException.class,
                () -> scheme.addRoute(UUID.randomUUID(), unknown, a.getId(), false, null, null, List.of()));
        Translator c = translator(scheme, "c");
        assertThrows(IllegalArgumentException.class,
                () -> scheme.addRoute(group.getId(), a.getId(), c.getId(), false, null, null, List.of()));

        // A link needs an existing group and an existing node, and the same group-to-node link
        // cannot be added twice.
        assertThrows(IllegalArgumentException.class,
                () -> scheme.linkGroup(UUID.randomUUID(), unknown, a.getId(), GroupLink.LinkDirection.GROUP_TO_NODE));
        assertThrows(IllegalArgumentException.class,
                () -> scheme.linkGroup(UUID.randomUUID(), group.getId(), unknown, GroupLink.LinkDirection.GROUP_TO_NODE));
        scheme.linkFromGroup(group, a);
        assertThrows(IllegalArgumentException.class, () -> scheme.linkFromGroup(group, a));

        // A second metric with the same name is refused even with a new id, in line with the
        // name-keyed map.
        scheme.addMetric(new MetricInfo(UUID.randomUUID(), "count", Map.of()));
        assertThrows(IllegalArgumentException.class,
                () -> scheme.addMetric(new MetricInfo(UUID.randomUUID(), "count", Map.of())));

        Translator foreign = translator(new Scheme(UUID.randomUUID(), "other"), "f");
        // Send URIs are accepted only for nodes of this scheme; a node from another scheme or an
        // unknown id throws.
        assertThrows(IllegalArgumentException.class, () -> scheme.addSendUri(foreign, "http://localhost/"));
        assertThrows(IllegalArgumentException.class, () -> scheme.getSendUriByNodeId(unknown));
    }

    @Test
    void answersQueriesAboutEntryPointsRoutesAndNames() {
        ProgrammaticSource source = programmaticSource(scheme, "source");
        ContentBasedRouter router = router(scheme, "router");
        Http http = http(scheme, "http");
        Translator lonely = translator(scheme, "lonely");
        ParticipantsGroup group = group(scheme, "group");
        Route in = scheme.addRoute(source, router);
        Route out = scheme.addRoute(router, http);

        // Entry points are not the same as isFirst: the unconnected translator is both first and
        // last, yet only the programmatic source is an entry point.
        assertEquals(List.of(source), List.copyOf(scheme.getEntryPoints()));
        assertTrue(source.isFirst());
        assertFalse(source.isLast());
        assertFalse(router.isFirst());
        assertTrue(http.isLast());
        assertTrue(lonely.isFirst() && lonely.isLast());
        assertEquals(Set.of(in), scheme.getIncomingRoutesForElement(router));
        assertEquals(Set.of(out), scheme.getOutgoingRoutesForElement(router));

        // Name lookups search nodes and groups separately, so a group's name is not found among
        // nodes or the other way round, and a miss gives Optional.empty.
        assertEquals(Optional.of(router), scheme.getNodeByName("router"));
        assertEquals(Optional.of(http), scheme.getNodeById(http.getId()));
        assertEquals(Optional.empty(), scheme.getNodeByName("group"));
        assertEquals(Optional.of(group), scheme.getGroupByName("group"));
        assertEquals(Optional.empty(), scheme.getGroupByName("router"));
    }

    @Test
    void findsRedeliveringSourceOrChannelRouteUpstream() {
        // Three short chains, each a source feeding a translator, cover the source kinds expected
        // to count as redelivering: programmatic, local JMS and the channel source.
        Translator fromProgrammatic = translator(scheme, "p");
        scheme.addRoute(programmaticSource(scheme, "ps"), fromProgrammatic);
        Translator fromJms = translator(scheme, "j");
        scheme.addRoute(localJmsSource(scheme, "jms"), fromJms);
        Translator fromChannel1C = translator(scheme, "c");
        scheme.addRoute(channel1CSource(scheme, "c1"), fromChannel1C);

        FileSource file = fileSource(scheme, "file");
        Translator plain = translator(scheme, "plain");
        Translator behindChannel = translator(scheme, "behindChannel");
        Http end = http(scheme, "end");
        // The chain is file, plain, behindChannel, end, with a channel route in the middle; no
        // redelivering source lies upstream, so the channel route alone must make behindChannel
        // and end answer true.
        scheme.addRoute(file, plain);
        scheme.addRoute(UUID.randomUUID(), plain.getId(), behindChannel.getId(), true, "q", null, List.of());
        scheme.addRoute(behindChannel, end);

        assertTrue(fromProgrammatic.hasRedeliveringSourceInPath());
        assertTrue(fromJms.hasRedeliveringSourceInPath());
        assertTrue(fromChannel1C.hasRedeliveringSourceInPath());
        // A file source does not count as redelivering, and plain sits before the channel route,
        // so both answer false.
        assertFalse(file.hasRedeliveringSourceInPath());
        assertFalse(plain.hasRedeliveringSourceInPath());
        assertTrue(behindChannel.hasRedeliveringSourceInPath());
        assertTrue(end.hasRedeliveringSourceInPath());
    }

    @Test
    void removesNodesGroupsRoutesAndLinksWithWhatHangsOnThem() {
        ProgrammaticSource source = programmaticSource(scheme, "source");
        Translator middle = translator(scheme, "middle");
        Http end = http(scheme, "end");
        ParticipantsGroup group = group(scheme, "group");
        scheme.addRoute(source, middle);
        scheme.addRoute(middle, end);
        scheme.linkFromGroup(group, middle);
        GroupLink toEnd = scheme.linkFromGroup(group, end);

        // Removing a node also drops every route touching it and its group links; the link to end
        // survives.
        scheme.removeElement(middle);
        assertEquals(Set.of(source, end), Set.copyOf(scheme.getElements().toList()));
        assertEquals(0, scheme.getRoutes().count());
        assertEquals(List.of(toEnd), scheme.getLinks().toList());

        Route again = scheme.addRoute(source, end);
        scheme.removeRoute(again);
        assertEquals(0, scheme.getRoutes().count());

        scheme.removeLink(toEnd);
        assertEquals(0, scheme.getLinks().count());

        // Removing a group takes its links with it, here the fresh NODE_TO_GROUP link to end.
        scheme.linkToGroup(group, end);
        scheme.removeGroup(group);
        assertEquals(0, scheme.getGroups().count());
        assertEquals(0, scheme.getLinks().count());
    }

    @Test
    void printsTreeFromSortedEntryPointsWithSortedChildren() {
        // id(n) gives ids of known order; the expected text puts source before timer even though
        // timer has the smaller id, so entry points are not sorted by id.
        ProgrammaticSource source = new ProgrammaticSource(scheme, id(2), "source", "", null, List.of());
        Timer timer = new Timer(scheme, id(1), "timer", "", null, List.of(), Duration.ofSeconds(1), 1);
        ContentBasedRouter router = new ContentBasedRouter(scheme, id(3), "router", "", null, List.of(), null);
        Translator second = new Translator(scheme, id(5), "second", "", null, List.of(), null);
        Translator first = new Translator(scheme, id(4), "first", "", null, List.of(), null);
        scheme.addRoute(timer, second);
        scheme.addRoute(source, router);
        scheme.addRoute(router, second);
        scheme.addRoute(router, first);
        // fileDestination gets a random id, and its line in the expected text shows a directory
        // field in place of the id.
        scheme.addRoute(first, fileDestination(scheme, "archive"));

        // The root line shows only the scheme name, each level is indented one space more than its
        // parent, and the last child gets a different leading marker from its siblings; second is
        // reached by two routes and is printed under both parents.
        assertEquals("Scheme[name='S']\n"
                + "\u251cProgrammaticSource[name='source' id='" + id(2) + "']\n"
                + " \u2514ContentBasedRouter[name='router' id='" + id(3) + "']\n"
                + "  \u251cTranslator[name='first' id='" + id(4) + "']\n"
                + "   \u2514FileDestination[name='archive'  directory=out]\n"
                + "  \u2514Translator[name='second' id='" + id(5) + "']\n"
                + "\u2514Timer[name='timer' id='" + id(1) + "']\n"
                + " \u2514Translator[name='second' id='" + id(5) + "']\n", scheme.print());
    }

    /**
     * Builds a UUID with zero high bits and n as the low bits, so the ids order as 1 < 2 < ... and
     * can be written straight into the expected text.
     */
    private static UUID id(int number) {
        return new UUID(0, number);
    }
}
