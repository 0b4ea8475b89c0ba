/*
 * Checks two parts of scheme update results. The first is correcting a public channel's
 * participant down to the groups the new scheme still links to that channel's node. The second is
 * that the results object keeps its own copies of its channel collections and compares them as
 * sets.
 */
package com.e1c.g5rt.esb.api;

import static com.e1c.g5rt.esb.api.nodes.TestNodes.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.esb.api.nodes.Channel1CDestination;
import com.e1c.g5rt.esb.api.nodes.ParticipantsGroup;
import com.e1c.g5rt.esb.api.nodes.Scheme;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class SchemeUpdateResultsTest {

    @Test
    void participantKeepsOnlyGroupsLinkedToChannelNodeInNewScheme() {
        Scheme scheme = new Scheme(UUID.randomUUID(), "new");
        Channel1CDestination node = channel1CDestination(scheme, "out");
        ParticipantsGroup kept = group(scheme, "kept");
        ParticipantsGroup elsewhere = group(scheme, "elsewhere");
        scheme.linkToGroup(kept, node);
        scheme.linkToGroup(elsewhere, channel1CDestination(scheme, "other"));
        // The participant lists the kept group, a group linked to another node and an id unknown
        // to the scheme; only the first survives.
        Participant participant = participant("P01", kept.getId(), elsewhere.getId(), UUID.randomUUID());
        PublicChannelDescription description = new PublicChannelDescription("orders", node.getId(), false, participant);

        // The corrected description keeps the process type, node, flag and the participant's id
        // and user id, replacing only the groups.
        PublicChannelDescription corrected = SchemeUpdateResults.correctParticipantGroups(description, scheme);

        assertEquals(Set.of(kept.getId()), corrected.getParticipant().getGroups());
        assertEquals(participant.getId(), corrected.getParticipant().getId());
        assertEquals(participant.getUserId(), corrected.getParticipant().getUserId());
        assertEquals(new PublicChannelDescription("orders", node.getId(), false, corrected.getParticipant()), corrected);
    }

    @Test
    void keepsOwnCopiesOfTheChannelCollections() {
        Scheme scheme = new Scheme(UUID.randomUUID(), "S");
        IntegrationProcessStartupInfo process = new IntegrationProcessStartupInfo(
                G5ApplicationId.fromBase64String("AQID"), "orders", "Orders", "", EsbProcessState.STOPPED, scheme,
                Map.of(), "");
        PrivateChannelDescription channel = new PrivateChannelDescription(UUID.randomUUID(), "in", "orders");
        // The same channel twice, in a mutable list that is cleared after construction.
        List<PrivateChannelDescription> created = new ArrayList<>(List.of(channel, channel));

        SchemeUpdateResults results = new SchemeUpdateResults(process, Set.of(), Set.of(), created, Set.of());
        // Clearing after construction must not change the results, so they must hold their own
        // copy.
        created.clear();

        // Duplicates collapse, so a list of two equal channels becomes a one-element set.
        assertEquals(Set.of(channel), results.getCreatedPrivate());
        // Equality ignores whether each collection was passed as a List or a Set, but position
        // matters: the same channel in the fifth slot instead of the fourth makes the results
        // differ.
        assertEquals(new SchemeUpdateResults(process, List.of(), List.of(), Set.of(channel), List.of()), results);
        assertNotEquals(new SchemeUpdateResults(process, List.of(), List.of(), Set.of(), Set.of(channel)), results);
    }
}
