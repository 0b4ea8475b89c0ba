/*
 * Holds the outcome of a scheme update for one integration process: the public and private channel
 * descriptions that were created and deleted. The constructor copies each caller collection into
 * its own read-only set, so an instance behaves as a value, with equals and hashCode over all five
 * fields. The static helper rebuilds a public channel description against a new scheme, keeping
 * only the participant groups that the scheme still links to the description's node.
 */
package com.e1c.g5rt.esb.api;

import com.e1c.g5rt.esb.api.nodes.Scheme;
import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public final class SchemeUpdateResults {

    private final IntegrationProcessStartupInfo process;
    private final Set<PublicChannelDescription> createdPublic;
    private final Set<PublicChannelDescription> deletedPublic;
    private final Set<PrivateChannelDescription> createdPrivate;
    private final Set<PrivateChannelDescription> deletedPrivate;

    public SchemeUpdateResults(
            IntegrationProcessStartupInfo process,
            Collection<PublicChannelDescription> createdPublic,
            Collection<PublicChannelDescription> deletedPublic,
            Collection<PrivateChannelDescription> createdPrivate,
            Collection<PrivateChannelDescription> deletedPrivate)
    {
        // Guava's checkNotNull throws NullPointerException for a null process; hashCode depends on
        // this, because it calls process.hashCode() without a null check.
        this.process = Preconditions.checkNotNull(process);
        // Copying into a new HashSet detaches the set from later changes to the caller's
        // collection and merges equal elements; a null collection fails here with
        // NullPointerException. The wrapper makes the getters' sets throw
        // UnsupportedOperationException on any change.
        this.createdPublic = Collections.unmodifiableSet(new HashSet<>(createdPublic));
        this.deletedPublic = Collections.unmodifiableSet(new HashSet<>(deletedPublic));
        this.createdPrivate = Collections.unmodifiableSet(new HashSet<>(createdPrivate));
        this.deletedPrivate = Collections.unmodifiableSet(new HashSet<>(deletedPrivate));
    }

    public IntegrationProcessStartupInfo getProcess() {
        return process;
    }

    public Set<PublicChannelDescription> getCreatedPublic() {
        return createdPublic;
    }

    public Set<PublicChannelDescription> getDeletedPublic() {
        return deletedPublic;
    }

    public Set<PrivateChannelDescription> getCreatedPrivate() {
        return createdPrivate;
    }

    public Set<PrivateChannelDescription> getDeletedPrivate() {
        return deletedPrivate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SchemeUpdateResults that = (SchemeUpdateResults) o;
        if (!Objects.equals(process, that.process)) return false;
        if (!createdPublic.equals(that.createdPublic)) return false;
        if (!deletedPublic.equals(that.deletedPublic)) return false;
        if (!createdPrivate.equals(that.createdPrivate)) return false;
        return deletedPrivate.equals(that.deletedPrivate);
    }

    @Override
    public int hashCode() {
        int result = createdPublic.hashCode();
        result = 31 * result + process.hashCode();
        result = 31 * result + deletedPublic.hashCode();
        result = 31 * result + createdPrivate.hashCode();
        result = 31 * result + deletedPrivate.hashCode();
        return result;
    }

    /**
     * Example: participant groups [A, B, C], and scheme links to the description's node carrying
     * groups C, B and D, give groups [B, C]; the participant's order is kept, and D is ignored
     * because the participant lacks it. Every other participant and description field is carried
     * over unchanged.
     */
    public static PublicChannelDescription correctParticipantGroups(
            PublicChannelDescription description,
            Scheme newScheme)
    {
        Participant participant = description.getParticipant();

        // Only links whose node id equals the description's node id contribute group ids; a node
        // with no links yields an empty set, which removes every group.
        Set<UUID> groupIds = newScheme.getLinks()
                .filter(link -> link.getNode().getId().equals(description.getChannel1CNode()))
                .map(link -> link.getGroup().getId())
                .collect(Collectors.toSet());

        // The groups stay a list rather than a set, so repeated group ids in the participant
        // survive the filter.
        List<UUID> groups = description.getParticipant().getGroups().stream()
                .filter(groupIds::contains)
                .collect(Collectors.toList());

        Participant newParticipant = new Participant(
                participant.getId(),
                participant.getCode(),
                participant.getUserId(),
                groups,
                participant.getProperties());

        return new PublicChannelDescription(
                description.getProcessTypeId(),
                description.getChannel1CNode(),
                description.isSource(),
                newParticipant);
    }
}
