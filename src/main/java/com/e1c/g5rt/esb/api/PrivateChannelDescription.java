/*
 * Describes the private channels of an integration process and derives them from its scheme.
 * getFromScheme gathers four kinds into one set: channel routes, programmatic sources,
 * router-to-target links and node-to-participant links. The last two kinds are built only for
 * nodes that have a redelivering source in their path. Generated channels get a random id and a
 * name made of the source id, DELIMITER and the destination id.
 */
package com.e1c.g5rt.esb.api;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.esb.api.nodes.Channel1CDestination;
import com.e1c.g5rt.esb.api.nodes.ContentBasedRouter;
import com.e1c.g5rt.esb.api.nodes.IGroupLinkableNode;
import com.e1c.g5rt.esb.api.nodes.INode;
import com.e1c.g5rt.esb.api.nodes.ProgrammaticSource;
import com.e1c.g5rt.esb.api.nodes.Route;
import com.e1c.g5rt.esb.api.nodes.Scheme;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Имя внутреннего канала. В соответствии с Enterprise Integration Patterns. Формат атрибута - string.
 * <p>
 * Внутренний канал позволяют соединить два вида эндпоинтов - шины и решения 1С
 * <p>
 * Внутренние каналы требуют поддержания состояния - так как поддержка синхронного обмена предполагается средствами 1С, и
 * "порядок" - интеграционная шина не гарантирует сохранение очередности входящих сообщений, т.е. порядок отдачи ответов
 * может быть любым.
 */
public final class PrivateChannelDescription {
	/** Разделитель в имени между идентификатором источника и назначения. */
	public static final String DELIMITER = ".to.";

	private final UUID channelId;
	private final String channelName;
	private final String processTypeId;

	public PrivateChannelDescription(UUID channelId, String channelName, String processTypeId) {
		this.channelId = channelId;
		this.channelName = channelName;
		this.processTypeId = processTypeId;
	}

	public UUID getChannelId() {
		return channelId;
	}

	public String getChannelName() {
		return channelName;
	}

	public String getProcessTypeId() {
		return processTypeId;
	}

	/**
	 * The full name depends on the application id passed in and is built by ChannelNameFormatter.
	 */
	public String destination(G5ApplicationId applicationId) {
		return new ChannelNameFormatter(applicationId).makePrivateChannelName(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		PrivateChannelDescription that = (PrivateChannelDescription) o;

		if (!channelId.equals(that.channelId))
			return false;
		if (!channelName.equals(that.channelName))
			return false;
		return processTypeId.equals(that.processTypeId);
	}

	@Override
	public int hashCode() {
		int result = channelId.hashCode();
		result = 31 * result + channelName.hashCode();
		result = 31 * result + processTypeId.hashCode();
		return result;
	}

	public static Set<PrivateChannelDescription> getFromScheme(String processTypeId, Scheme scheme,
			Set<Participant> participants) {
		final Set<PrivateChannelDescription> privateChannels = new HashSet<>();

		// Routes marked as channels keep the route's own id and channel name.
		scheme.getRoutes().filter(Route::getIsChannel)
				.map(route -> new PrivateChannelDescription(route.getId(), route.getChannelName(), processTypeId))
				.forEach(privateChannels::add);

		// Each programmatic source becomes a channel carrying the node's id and name.
		scheme.getElements().filter(node -> node instanceof ProgrammaticSource)
				.map(node -> (ProgrammaticSource) node)
				.map(source -> new PrivateChannelDescription(source.getId(), source.getName(), processTypeId))
				.forEach(privateChannels::add);

		// Only content-based routers that lie downstream of a redelivering source get per-target
		// channels.
		final List<ContentBasedRouter> routers = scheme.getElements()
				.filter(INode::hasRedeliveringSourceInPath)
				.filter(node -> node instanceof ContentBasedRouter)
				.map(node -> (ContentBasedRouter) node)
				.collect(Collectors.toList());

		// For each such router, an outgoing route yields a channel named <routerId>.to.<targetId>
		// when it is not itself a channel and does not lead to a 1C channel destination.
		for (ContentBasedRouter router : routers) {
			router.getScheme().getOutgoingRoutesForElement(router).stream()
					.filter(route -> !route.getIsChannel())
					.filter(route -> !(route.getTo() instanceof Channel1CDestination))
					.forEach(route -> privateChannels.add(createPrivateChannel(processTypeId, router, route.getTo())));
		}

		// A node gets one channel per linked participant found in participants when all of these
		// hold: it lies past a redelivering source, is group-linkable, is not a source, has at
		// least one link, and is not a 1C channel destination.
		final List<IGroupLinkableNode<?>> userNodes = scheme.getElements()
				.filter(INode::hasRedeliveringSourceInPath)
				.filter(node -> node instanceof IGroupLinkableNode)
				.filter(node -> !(node instanceof Channel1CDestination))
				.map(node -> (IGroupLinkableNode<?>) node)
				.filter(node -> !node.isSource())
				.filter(node -> !node.getLinks().isEmpty())
				.collect(Collectors.toList());

		for (IGroupLinkableNode<?> userNode : userNodes) {
			for (Participant endParticipant : userNode.getLinkedParticipants(participants)) {
				// The participant's id is used as the destination, giving
				// <nodeId>.to.<participantId>.
				privateChannels.add(createPrivateChannel(processTypeId, userNode, endParticipant));
			}
		}

		return privateChannels;
	}

	public static PrivateChannelDescription createPrivateChannel(String processTypeId, INode fromNode, INode toNode) {
		return createRouterPrivateChannel(processTypeId, fromNode.getId(), toNode.getId());
	}

	public static PrivateChannelDescription createPrivateChannel(String processTypeId, INode fromNode,
			Participant toParticipant) {
		return createRouterPrivateChannel(processTypeId, fromNode.getId(), toParticipant.getId());
	}

	private static PrivateChannelDescription createRouterPrivateChannel(String processTypeId, UUID sourceId,
			UUID destinationId) {
		// Each call draws a fresh random id, so a generated description never equals another one,
		// even for the same source and destination. The set in getFromScheme therefore keeps such
		// repeats as separate entries.
		final UUID channelId = UUID.randomUUID();
		final String channelName = createPrivateChannelName(sourceId, destinationId);
		return new PrivateChannelDescription(channelId, channelName, processTypeId);
	}

	private static String createPrivateChannelName(UUID sourceId, UUID destinationId) {
		return sourceId + DELIMITER + destinationId;
	}
}
