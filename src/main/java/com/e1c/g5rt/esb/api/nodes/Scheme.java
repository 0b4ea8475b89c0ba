package com.e1c.g5rt.esb.api.nodes;

import com.e1c.g5rt.esb.api.ArgumentChecker;
import com.e1c.g5rt.esb.api.IIdentifiable;
import com.e1c.g5rt.esb.api.metric.MetricInfo;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Scheme of processing messages.
 *
 */
@SchemeNode(Scheme.class)
public final class Scheme implements IIdentifiable {
    /** Elements of scheme. */
    private final Map<UUID, INode> elements = new HashMap<>();

    /**
     * Routes.
     */
    private final Map<UUID, Route> routes = new HashMap<>();

    /**
     * Keyed by metric name, so two metric infos with the same name cannot coexist; see addMetric.
     */
    private final Map<String, MetricInfo> metricInfoMap = new HashMap<>();

    /**
     * Links group. For really this map can contain not groups {@link ParticipantsGroup}, but a
     * nodes. It contains nodes, which refers to group {@link IGroupLinkableNode}.
     */
    private final Map<UUID, GroupLink> links = new HashMap<>();

    /**
     * Participants groups. Participants (or processes) are connected to
     * source of message.
     */
    private final Map<UUID, ParticipantsGroup> groups = new HashMap<>();

    /**
     * Contains properties for participants.
     */
    private final Map<UUID, String> participantProperties = new HashMap<>();

    /**
     * Contains url as value for node, that handle requests from scheme.
     */
    private final Map<UUID, String> uriByNodeId = new HashMap<>();

    /** Identifier. */
    private final UUID id;

    /** Name. */
    private final String name;

    /**
     * Used both as the argument name for null checks and as the message of the duplicate-id
     * exception.
     */
    private static final String GROUP = "group";
    private static final String ELEMENT = "element";

    /**
     * Constructor.
     *
     * @param id scheme identifier
     * @param name scheme name
     */
    public Scheme(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Returns nodes stream.
     *
     * @return nodes stream
     */
    public Stream<INode> getElements() {
        return elements.values().stream();
    }

    /**
     * Returns routes stream.
     *
     * @return routes stream
     */
    public Stream<Route> getRoutes() {
        return routes.values().stream();
    }

    /**
     * Returns entry points (first nodes, which are not last at the same time).
     *
     * @return entry points
     */
    public Collection<INode> getEntryPoints() {
        // A node that is both first and last is left out, so an isolated single-node scheme has no
        // entry points and print() shows only the header line.
        final Collection<INode> result = new ArrayList<>();
        for (INode node : elements.values()) {

            if (!(node.isLast()) && node.isFirst()) {
                result.add(node);
            }
        }

        return result;
    }

    /**
     * Returns groups stream.
     *
     * @return groups stream
     */
    public Stream<ParticipantsGroup> getGroups() {
        return groups.values().stream();
    }

    /**
     * Returns links stream.
     *
     * @return links stream
     */
    public Stream<GroupLink> getLinks() {
        return links.values().stream();
    }

    /**
     * Get metric infos.
     *
     * @return metric infos for this scheme
     */
    public Map<String, MetricInfo> getMetricInfos() {
        return this.metricInfoMap;
    }

    /**
     * Add group to scheme.
     *
     * @param group group to add
     */
    void addGroup(ParticipantsGroup group) {
        ArgumentChecker.checkNotNull(group, GROUP);
        // Ids are unique across the scheme itself, nodes, routes, groups and links, not just among
        // groups, so a group cannot reuse a node or route id.
        if (isUniqueId(group.getId())) {
            groups.put(group.getId(), group);
        } else {
            throw new IllegalArgumentException(GROUP);
        }
    }

    /**
     * Remove the group and delete related links between the group and
     * nodes.
     *
     * @param group group to remove
     */
    public void removeGroup(ParticipantsGroup group) {
        ArgumentChecker.checkNotNull(group, GROUP);

        // Links are collected after the group is gone from the map; they still hold the group
        // object, which is compared with equals, so removal order does not hide them.
        groups.remove(group.getId());

        // Collected into a separate set first because removeLink mutates the links map, and
        // removing while streaming over its values would fail.
        final Set<GroupLink> linksByGroup = links.values()
                .stream()
                .filter(link -> link.getGroup().equals(group))
                .collect(Collectors.toSet());
        for (GroupLink link : linksByGroup) {
            removeLink(link);
        }
    }

    /**
     * Add the link between group and nodes.
     *
     * @param id link id
     * @param group group to link
     * @param node node to link
     * @param direction link direction
     * @return link to group
     */
    public GroupLink linkGroup(UUID id, UUID group, UUID node, GroupLink.LinkDirection direction) {
        ArgumentChecker.checkNotNull(id, "id");
        ArgumentChecker.checkNotNull(node, "node");
        ArgumentChecker.checkNotNull(group, GROUP);

        // Both endpoints must already belong to this scheme; the link holds the stored objects
        // looked up by id, not caller-supplied instances.
        if (!groups.containsKey(group)) {
            throw new IllegalArgumentException("wrong group argument: " + group);
        }
        if (!elements.containsKey(node)) {
            throw new IllegalArgumentException("wrong node argument: " + node);
        }
        if (!isUniqueId(id)) {
            throw new IllegalArgumentException("wrong id argument" + id);
        }
        // At most one link per group, node and direction: the same pair may be linked once as
        // GROUP_TO_NODE and once as NODE_TO_GROUP.
        if (links.values().stream()
                .filter(link -> link.getGroup().getId().equals(group)
                        && link.getNode().getId().equals(node)
                        && link.getDirection() == direction)
                .findFirst().isPresent()) {

            throw new IllegalArgumentException("a link already exists");
        }

        final GroupLink link = new GroupLink(id, groups.get(group),
                elements.get(node), direction);

        links.put(link.getId(), link);

        return link;
    }

    /**
     * Add the link from group to node.
     *
     * @param group group to link
     * @param node node to link
     * @return link
     */
    public GroupLink linkFromGroup(ParticipantsGroup group, INode node) {
        // A fresh random id is used, so repeated calls with the same pair fail on the duplicate
        // check rather than on the id check.
        return linkGroup(UUID.randomUUID(), group.getId(), node.getId(), GroupLink.LinkDirection.GROUP_TO_NODE);
    }

    /**
     * Add the link from node to group.
     *
     * @param group group to link
     * @param node node to link
     * @return link to group
     */
    public GroupLink linkToGroup(ParticipantsGroup group, INode node) {
        return linkGroup(UUID.randomUUID(), group.getId(), node.getId(), GroupLink.LinkDirection.NODE_TO_GROUP);
    }

    /**
     * Adds a metric info to the scheme.
     *
     * @param metricInfo metric info to add
     */
    public void addMetric(MetricInfo metricInfo) {
        ArgumentChecker.checkNotNull(metricInfo, "metricInfo");
        final String metricName = metricInfo.getName();
        if (!metricInfoMap.containsKey(metricName)) {
            metricInfoMap.put(metricName, metricInfo);
        } else {
            throw new IllegalArgumentException(
                    String.format("Scheme already contains metric \"%s\"", metricName)
            );
        }
    }

    /**
     * Remove link.
     *
     * @param link link
     */
    public void removeLink(GroupLink link) {
        ArgumentChecker.checkNotNull(link, "link");
        links.remove(link.getId());
    }

    /**
     * Add node to scheme.
     *
     * @param element node to add
     */
    void addElement(INode element) {
        ArgumentChecker.checkNotNull(element, ELEMENT);
        // Rejected ids throw with just the word "element" as the message; the id is not included.
        if (isUniqueId(element.getId())) {
            elements.put(element.getId(), element);
        } else {
            throw new IllegalArgumentException(ELEMENT);
        }
    }

    /**
     * Removes node from the scheme and connected (inputs and outputs) routes
     * and group links.
     *
     * @param element node for removal
     */
    public void removeElement(INode element) {
        ArgumentChecker.checkNotNull(element, ELEMENT);

        // Routes and links are matched by equals against the removed element, so they are found
        // even though the node is already out of the elements map.
        elements.remove(element.getId());

        // Both sets are gathered before any removal so that removeRoute and removeLink do not
        // change the maps being streamed.
        final Set<Route> excessRoutes = routes.values()
                .stream()
                .filter(r -> r.getFrom().equals(element) || r.getTo().equals(element))
                .collect(Collectors.toSet());

        final Set<GroupLink> excessLinks = links.values()
                .stream()
                .filter(link -> link.getNode().equals(element))
                .collect(Collectors.toSet());

        for (Route excessRoute : excessRoutes) {
            removeRoute(excessRoute);
        }
        for (GroupLink excessLink : excessLinks) {
            removeLink(excessLink);
        }
    }

    /**
     * Returns routes, goes from selected element.
     *
     * @param element selected element
     * @return set of routes
     */
    public Set<Route> getOutgoingRoutesForElement(INode element) {
        ArgumentChecker.checkNotNull(element, ELEMENT);

        final Set<Route> routes = new HashSet<>();
        for (Route current : this.routes.values()) {
            // Compared by reference, unlike removeElement which uses equals; an equal but distinct
            // node instance finds no routes here.
            if (current.getFrom() == element) {
                routes.add(current);
            }
        }

        return Collections.unmodifiableSet(routes);
    }

    /**
     * Returns routes, go to selected element.
     *
     * @param element selected element
     * @return set of routes
     */
    public Set<Route> getIncomingRoutesForElement(INode element) {
        ArgumentChecker.checkNotNull(element, ELEMENT);

        final Set<Route> routes = new HashSet<>();
        for (Route current : this.routes.values()) {
            if (current.getTo() == element) {
                routes.add(current);
            }
        }

        return Collections.unmodifiableSet(routes);
    }

    /**
     * Remove route.
     *
     * @param route route
     */
    public void removeRoute(Route route) {
        ArgumentChecker.checkNotNull(route, "route");
        routes.remove(route.getId());
    }

    /**
     * Add route from node to another node.
     *
     * @param from from node
     * @param to to node
     * @param isChannel route is a channel that keeps messages
     * @param channelName channel name
     * @param onMetricsUpdate on metrics update handler
     * @param metrics metrics
     * @return route
     */
    public Route addRoute(final INode from, final INode to,
                          final boolean isChannel, final String channelName, final String onMetricsUpdate,
                          final Collection<UpdatingMetric> metrics) {
        ArgumentChecker.checkNotNull(from, "from");
        ArgumentChecker.checkNotNull(to, "to");
        // Generates a random route id; the node ids must still be registered in this scheme or the
        // id-based overload throws.
        return addRoute(UUID.randomUUID(), from.getId(), to.getId(), isChannel, channelName, onMetricsUpdate,
                metrics);
    }

    /**
     * Add route from node to another node.
     *
     * @param from from node
     * @param to to node
     * @return route
     */
    public Route addRoute(final INode from, final INode to) {
        ArgumentChecker.checkNotNull(from, "from");
        ArgumentChecker.checkNotNull(to, "to");
        // The short form creates a route that is not a channel, with no name, no metrics-update
        // handler and no metrics.
        return addRoute(UUID.randomUUID(), from.getId(), to.getId(), false, null, null, Collections.emptyList());
    }

    /**
     * Add route from node to another node.
     *
     * @param rid route identifier
     * @param fromId from id
     * @param toId to id
     * @param isChannel route is a channel that keeps messages
     * @param channelName channel name
     * @param onMetricsUpdate on metrics update handler
     * @param metrics metrics
     * @return route
     */
    public Route addRoute(final UUID rid, final UUID fromId, final UUID toId,
                          final boolean isChannel, final String channelName, final String onMetricsUpdate,
                          final Collection<UpdatingMetric> metrics) {
        ArgumentChecker.checkNotNull(fromId, "from");
        ArgumentChecker.checkNotNull(toId, "to");
        ArgumentChecker.checkNotNull(rid, "rid");

        if (!elements.containsKey(fromId)) {
            throw new IllegalArgumentException("wrong from argument: " + fromId);
        }
        if (!elements.containsKey(toId)) {
            throw new IllegalArgumentException("wrong to argument: " + toId);
        }
        if (!isUniqueId(rid)) {
            throw new IllegalArgumentException("wrong rid argument" + rid);
        }
        // Self-loops are rejected, and at most one route may exist per ordered pair of nodes; a
        // reverse route is allowed.
        if (fromId.equals(toId)) {
            throw new IllegalArgumentException("equal from and to arguments");
        }
        if (routes.values().stream()
                .anyMatch(r -> r.getFrom().getId().equals(fromId) && r.getTo().getId().equals(toId))) {
            throw new IllegalArgumentException("a route already exists between these nodes");
        }

        final Route newRoute = new Route(rid, elements.get(fromId), elements.get(toId),
                isChannel, channelName, onMetricsUpdate, metrics);
        routes.put(newRoute.getId(), newRoute);

        return newRoute;
    }

    public void addSendUri(final INode node, final String uri) {
        // Membership is tested by node value, so the node must equal one stored in the scheme; a
        // null uri is stored as given.
        if (elements.containsValue(node)) {
            uriByNodeId.put(node.getId(), uri);
        } else {
            throw new IllegalArgumentException(
                    "scheme does not contain node: " + node.getName());
        }
    }

    public String getSendUriByNodeId(final UUID nodeId) {
        if (elements.containsKey(nodeId)) {
            // Returns null for a known node with no uri set, and throws only when the node id is
            // unknown.
            return uriByNodeId.get(nodeId);
        } else {
            throw new IllegalArgumentException(
                    "scheme does not contain node with id: " + nodeId);
        }
    }

    private boolean isUniqueId(UUID id) {
        // The scheme's own id counts as taken, so no child may share it.
        return !(elements.containsKey(id)
                || this.id.equals(id)
                || routes.containsKey(id)
                || groups.containsKey(id)
                || links.containsKey(id));
    }

    @Override
    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Searches for a group by unique name in the scheme.
     *
     * @param name group name
     * @return optional with resulting group or empty if there is no group with these name on scheme
     */
    public Optional<ParticipantsGroup> getGroupByName(String name) {
        // Returns the first match in hash-map order; if names are not unique the result is
        // arbitrary.
        return groups.values().stream()
                .filter(group -> group.getName().equals(name))
                .findFirst();
    }

    /**
     * Searches for a node by unique name in the scheme.
     *
     * @param name node name
     * @return optional with resulting node or empty if there is no node with these name on scheme
     */
    public Optional<INode> getNodeByName(String name) {
        return elements.values().stream()
                .filter(node -> node.getName().equals(name))
                .findFirst();
    }

    public Optional<INode> getNodeById(UUID id) {
        return elements.values().stream()
                .filter(node -> node.getId().equals(id))
                .findFirst();
    }

    /**
     * No null or existence check: any id, including one not in the scheme, is accepted and
     * overwrites a previous value.
     */
    public void addParticipantProperty(UUID id, String description) {
        participantProperties.put(id, description);
    }

    public Map<UUID, String> getParticipantProperties() {
        return Collections.unmodifiableMap(participantProperties);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Scheme scheme = (Scheme) o;
        return Objects.equal(id, scheme.id)
                && Objects.equal(name, scheme.name)
                && Objects.equal(elements, scheme.elements)
                && Objects.equal(routes, scheme.routes)
                && Objects.equal(groups, scheme.groups)
                && Objects.equal(links, scheme.links)
                && Objects.equal(metricInfoMap, scheme.metricInfoMap)
                && Objects.equal(participantProperties, scheme.participantProperties)
                && Objects.equal(uriByNodeId, scheme.uriByNodeId);
    }

    @Override
    public int hashCode() {
        // Groups and links are left out of the hash; that stays consistent with equals, which
        // compares a superset of these fields.
        return Objects.hashCode(id, elements, routes, metricInfoMap, name, participantProperties, uriByNodeId);
    }

    /**
     * Prints this scheme to {@link String}.
     */
    public String print() {
        final StringBuilder builder = new StringBuilder();

        builder.append(this).append('\n');

        // sort entry points
        final Iterator<INode> epIterator = getEntryPoints().stream().sorted().iterator();
        while (epIterator.hasNext()) {
            final INode ep = epIterator.next();
            // The last flag selects the closing branch glyph for the final sibling.
            print(builder, 1, ep, !epIterator.hasNext());
        }

        return builder.toString();
    }

    private void print(final StringBuilder builder, int level, final INode node, boolean last) {
        // Level 1 gets no spaces; each deeper level adds one space before the branch glyph, e.g.
        // level 3 gives two spaces.
        int indent = level;
        while (indent-- > 1) {
            builder.append(' ');
        }

        if (last) {
            builder.append('\u2514');
        } else {
            builder.append('\u251c');
        }

        builder.append(node.toString()).append('\n');

        // Recurses along outgoing routes with no visited set, so a cycle in the routes makes this
        // recurse until the stack overflows.
        final Set<Route> outgoingRoutes = getOutgoingRoutesForElement(node);
        // sort outgoing routes
        final List<INode> orderedNextNodes = outgoingRoutes.stream()
                .map(Route::getTo)
                .sorted()
                .collect(Collectors.toList());

        for (Iterator<INode> iterator = orderedNextNodes.iterator(); iterator.hasNext(); ) {
            final INode next = iterator.next();
            print(builder, level + 1, next, !iterator.hasNext());
        }
    }

    @Override
    public String toString() {
        // Prefers the name; a null or empty name falls back to the id, e.g. Scheme[id={...}].
        return getClass().getSimpleName()
                + '['
                + ((name != null && !name.isEmpty())
                ? String.format("name='%s'", name)
                : String.format("id={%s}", id))
                + ']';
    }
}
