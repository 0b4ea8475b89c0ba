/*
 * Checks which private channels getFromScheme derives from a scheme for a given set of
 * participants. Nodes come from the TestNodes helpers and are wired with addRoute and group links.
 * Each test then compares the set of channel names, and the first also compares the process type
 * and channel ids. The kinds of channel seen are a programmatic source's own name, a named channel
 * route, router-to-node, and node-to-participant for group members.
 */
package com.e1c.g5rt.esb.api;

import static com.e1c.g5rt.esb.api.nodes.TestNodes.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.e1c.g5rt.esb.api.nodes.ContentBasedRouter;
import com.e1c.g5rt.esb.api.nodes.FileDestination;
import com.e1c.g5rt.esb.api.nodes.FileSource;
import com.e1c.g5rt.esb.api.nodes.Http;
import com.e1c.g5rt.esb.api.nodes.ParticipantsGroup;
import com.e1c.g5rt.esb.api.nodes.ProgrammaticSource;
import com.e1c.g5rt.esb.api.nodes.Route;
import com.e1c.g5rt.esb.api.nodes.Scheme;
import com.e1c.g5rt.esb.api.nodes.Translator;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class PrivateChannelDescriptionTest {

    /**
     * Each test method gets a fresh scheme, since JUnit makes a new test instance per method.
     */
    private final Scheme scheme = new Scheme(UUID.randomUUID(), "S");

    @Test
    void givesEachKindOfPrivateChannel() {
        ProgrammaticSource source = programmaticSource(scheme, "source");
        ContentBasedRouter router = router(scheme, "router");
        Http http = http(scheme, "http");
        FileDestination file = fileDestination(scheme, "file");
        ParticipantsGroup group = group(scheme, "group");
        scheme.addRoute(source, router);
        scheme.addRoute(router, http);
        // This addRoute form takes explicit ids, a true flag and the name queue; such a route
        // yields a channel named queue that carries the route's id, and no router-to-node channel
        // for the file destination.
        Route channel = scheme.addRoute(UUID.randomUUID(), router.getId(), file.getId(), true, "queue", null,
                List.of());
        scheme.linkToGroup(group, http);
        Participant member = participant("P01", group.getId());
        // P02 belongs to no group, so it gets no node-to-participant channel.
        Participant stranger = participant("P02");

        Set<PrivateChannelDescription> channels =
                PrivateChannelDescription.getFromScheme("orders", scheme, Set.of(member, stranger));

        // Four names: the source, the channel route, routerId.to.httpId and httpId.to.memberId.
        assertEquals(Set.of("queue", "source", router.getId() + ".to." + http.getId(),
                http.getId() + ".to." + member.getId()), names(channels));
        assertEquals(Set.of("orders"),
                channels.stream().map(PrivateChannelDescription::getProcessTypeId).collect(Collectors.toSet()));
        // Filtering out names containing .to. leaves the source and route channels, whose ids are
        // the source node's id and the route's id.
        assertEquals(Set.of(channel.getId(), source.getId()), channels.stream()
                .filter(c -> !c.getChannelName().contains(".to."))
                .map(PrivateChannelDescription::getChannelId).collect(Collectors.toSet()));
    }

    @Test
    void givesNoRouterOrParticipantChannelsWithoutRedeliveringSourceUpstream() {
        FileSource source = fileSource(scheme, "source");
        ContentBasedRouter router = router(scheme, "router");
        Http http = http(scheme, "http");
        ParticipantsGroup group = group(scheme, "group");
        scheme.addRoute(source, router);
        scheme.addRoute(router, http);
        scheme.linkToGroup(group, http);

        // With a file source feeding the router, no channel comes back at all, not even one for
        // the group member.
        assertEquals(Set.of(), PrivateChannelDescription.getFromScheme("orders", scheme,
                Set.of(participant("P01", group.getId()))));
    }

    @Test
    void skipsChannelRoutesChannel1CDestinationsAndSourcesBehindRouter() {
        ProgrammaticSource source = programmaticSource(scheme, "source");
        ContentBasedRouter router = router(scheme, "router");
        Translator translator = translator(scheme, "translator");
        FileSource fileSource = fileSource(scheme, "fileSource");
        ParticipantsGroup group = group(scheme, "group");
        scheme.addRoute(source, router);
        // A router route to a Channel1CDestination gives no channel.
        scheme.addRoute(router, channel1CDestination(scheme, "c1d"));
        // The channel route to the translator gives only its queue channel, not a
        // router-to-translator one.
        scheme.addRoute(UUID.randomUUID(), router.getId(), translator.getId(), true, "queue", null, List.of());
        scheme.addRoute(translator, fileSource);
        // Linking the group from the file source, which sits behind the router, adds no
        // participant channel either.
        scheme.linkFromGroup(group, fileSource);

        assertEquals(Set.of("source", "queue"), names(PrivateChannelDescription.getFromScheme("orders", scheme,
                Set.of(participant("P01", group.getId())))));
    }

    /**
     * Compares by names only, dropping ids and the process type.
     */
    private static Set<String> names(Set<PrivateChannelDescription> channels) {
        return channels.stream().map(PrivateChannelDescription::getChannelName).collect(Collectors.toSet());
    }
}
