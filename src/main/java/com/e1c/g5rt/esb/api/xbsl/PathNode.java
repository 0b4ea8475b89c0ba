/*
 * Records one hop of a message through the system: the node's id, name and kind, an optional
 * generated node id, participant id and participant code, and the time of passing. Instances are
 * immutable; serialize writes them as a braced, comma-separated key=value list, and deserialize
 * parses that text back, requiring the four mandatory keys. equals compares all seven fields,
 * while hashCode leaves out the participant code; equal objects still hash alike.
 */
package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.nodes.INode;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.threeten.bp.Instant;

/**
 * Represent a node in the path of the message passing in system.
 * Should have standardized string representation
 */
public final class PathNode
{
	private static final String NODE_ID = "nodeId";
	private static final String NODE_NAME = "nodeName";
	private static final String NODE_TYPE = "nodeType";
	private static final String GENERATED_NODE_ID = "generatedNodeId";
	private static final String PARTICIPANT_ID = "participantId";
	private static final String PARTICIPANT_CODE = "participantCode";
	private static final String PASSING_INSTANT_MILLIS = "passingInstantMillis";

	/**
	 * These are the keys deserialize demands. The three optional keys are written only when their
	 * values are non-null, so a missing optional key reads back as null.
	 */
	private static final Set<String> REQUIRED_FIELDS = Set.of(NODE_ID, NODE_NAME, NODE_TYPE, PASSING_INSTANT_MILLIS);

	private static final String LEFT_BRACKET = "{";
	private static final String RIGHT_BRACKET = "}";
	private static final String SEPARATOR = ",";
	private static final String EQUALS = "=";

	private final UUID nodeId;

	private final String nodeName;

	private final EsbNodeKind nodeKind;

	@Nullable
	private final UUID generatedNodeId;

	@Nullable
	private final UUID participantId;

	@Nullable
	private final String participantCode;

	/**
	 * This is serialized only to millisecond precision, so an instant of 1.0005 s becomes 1000 ms
	 * and reads back as 1.000 s, and the round-tripped object is then not equal to the original.
	 */
	private final Instant passingInstant;

	/**
	 * Public constructor of the class
	 *
	 * @param node Node
	 * @param generatedNodeId Nullable generated node id
	 * @param participantId Nullable participant instance id
	 * @param participantCode Nullable participant xml code
	 * @param passingInstant Passing instant
	 */
	public PathNode(INode node, @Nullable UUID generatedNodeId, @Nullable UUID participantId,
		@Nullable String participantCode, Instant passingInstant)
	{
		// Copies the node's id, name and kind at construction. No argument is null-checked here,
		// so a null passing instant fails only later, when serialize calls toEpochMilli.
		this.nodeId = node.getId();
		this.nodeName = node.getName();
		this.nodeKind = node.getNodeKind();
		this.generatedNodeId = generatedNodeId;
		this.participantId = participantId;
		this.participantCode = participantCode;
		this.passingInstant = passingInstant;
	}

	public PathNode(UUID nodeId, String nodeName, EsbNodeKind nodeKind, @Nullable UUID generatedNodeId,
		@Nullable UUID participantId, @Nullable String participantCode, Instant passingInstant)
	{
		this.nodeId = nodeId;
		this.nodeName = nodeName;
		this.nodeKind = nodeKind;
		this.generatedNodeId = generatedNodeId;
		this.participantId = participantId;
		this.participantCode = participantCode;
		this.passingInstant = passingInstant;
	}

	public UUID getNodeId()
	{
		return nodeId;
	}

	public String getNodeName()
	{
		return nodeName;
	}

	public EsbNodeKind getNodeKind()
	{
		return nodeKind;
	}

	@Nullable
	public UUID getGeneratedNodeId()
	{
		return generatedNodeId;
	}

	@Nullable
	public UUID getParticipantId()
	{
		return participantId;
	}

	@Nullable
	public String getParticipantCode()
	{
		return participantCode;
	}

	public Instant getPassingInstant()
	{
		return passingInstant;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		PathNode node = (PathNode) o;
		return Objects.equals(nodeId, node.nodeId)
				&& Objects.equals(nodeName, node.nodeName)
				&& Objects.equals(nodeKind, node.nodeKind)
				&& Objects.equals(generatedNodeId, node.generatedNodeId)
				&& Objects.equals(participantId, node.participantId)
				&& Objects.equals(participantCode, node.participantCode)
				&& Objects.equals(passingInstant, node.passingInstant);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(nodeId, nodeName, nodeKind, generatedNodeId, participantId, passingInstant);
	}

	@Override
	public String toString()
	{
		return "PathNode" + serialize();
	}

	/**
	 * Serializes this object to string
	 * It accurate, but objects serialized to strings,
	 *   aren't interchangeable with objects serialized to strings with other class/ver of class
	 *
	 * @return Serialized object
	 */
	public String serialize()
	{
		// The reduce starts from an empty string and adds a separator only after something has
		// been accumulated, so three entries give {a=1,b=2,c=3} with no leading comma.
		return LEFT_BRACKET +
			getFieldsAsMap().entrySet().stream()
				.map(e -> e.getKey() + EQUALS + e.getValue())
				.reduce("", (a, b) -> a.isEmpty() ? b : a + SEPARATOR + b)
			+ RIGHT_BRACKET;
	}

	private Map<String, String> getFieldsAsMap()
	{
		// ImmutableMap keeps insertion order, which fixes the serialized key order: id, name,
		// type, then any optional keys, then the millis.
		var builder = ImmutableMap.<String, String>builder();
		builder.put(NODE_ID, nodeId.toString());
		builder.put(NODE_NAME, nodeName);
		builder.put(NODE_TYPE, nodeKind.serialize());
		if (generatedNodeId != null)
		{
			builder.put(GENERATED_NODE_ID, generatedNodeId.toString());
		}
		if (participantId != null)
		{
			builder.put(PARTICIPANT_ID, participantId.toString());
		}
		if (participantCode != null)
		{
			builder.put(PARTICIPANT_CODE, participantCode);
		}
		builder.put(PASSING_INSTANT_MILLIS, String.valueOf(passingInstant.toEpochMilli()));
		return builder.build();
	}

	/**
	 * Deserializes string, which is serialized by {@link PathNode#serialize()}
	 * It accurate, but objects serialized to strings,
	 *   aren't interchangeable with objects serialized to strings with other class/ver of class
	 *
	 * @param serialized Serialized string
	 * @return Deserialized object
	 * @throws IllegalArgumentException if string serialized incorrectly
	 */
	public static PathNode deserialize(String serialized)
	{
		// All missing required keys are gathered before failing, so the message lists every absent
		// key rather than only the first one.
		Map<String, String> fieldsMap = getFieldsMap(serialized);
		Set<String> missedFields = REQUIRED_FIELDS.stream()
			.filter(requiredField -> !fieldsMap.containsKey(requiredField))
			.collect(Collectors.toSet());
		Preconditions.checkArgument(missedFields.isEmpty(), "serialized value does not contain fields: " + missedFields);
		// A malformed UUID or millis value throws IllegalArgumentException, or its subclass
		// NumberFormatException, which matches the documented failure. Keys not read here are
		// ignored.
		return new PathNode(
			UUID.fromString(fieldsMap.get(NODE_ID)),
			fieldsMap.get(NODE_NAME),
			EsbNodeKind.deserialize(fieldsMap.get(NODE_TYPE)),
			fieldsMap.containsKey(GENERATED_NODE_ID)
				? UUID.fromString(fieldsMap.get(GENERATED_NODE_ID))
				: null,
			fieldsMap.containsKey(PARTICIPANT_ID)
				? UUID.fromString(fieldsMap.get(PARTICIPANT_ID))
				: null,
			fieldsMap.containsKey(PARTICIPANT_CODE)
				? fieldsMap.get(PARTICIPANT_CODE)
				: null,
			Instant.ofEpochMilli(Long.parseLong(fieldsMap.get(PASSING_INSTANT_MILLIS)))
		);
	}

	private static Map<String, String> getFieldsMap(String serialized)
	{
		// An empty string fails here. The string "{}" passes this check but splits into one empty
		// entry, which the entry check below then rejects.
		Preconditions.checkArgument(serialized.startsWith(LEFT_BRACKET) && serialized.endsWith(RIGHT_BRACKET),
			"serialized string is not an object: " + serialized);
		String[] entries = serialized.substring(1, serialized.length() - 1).split(SEPARATOR);
		Map<String, String> result = new HashMap<>(entries.length);
		for (String entry : entries) {
			// The limit of 2 splits on the first '=' only, so the entry a=b=c yields key a and
			// value b=c.
			String[] keyValue = entry.split(EQUALS, 2);
			Preconditions.checkArgument(keyValue.length == 2, "value is not an entry: " + entry);
			// A repeated key overwrites the earlier one, so the last occurrence wins.
			result.put(keyValue[0], keyValue[1]);
		}
		return result;
	}
}
