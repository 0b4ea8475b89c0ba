package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.IParticipantPropertiesProvider;

import java.util.UUID;

/**
 * Argument that represents items during sql before connect method.
 */
public final class SqlBeforeConnectArgument extends AbstractXbslCallArgumentWithMessage
{
	private final String connectionString;

	/**
	 * Creates argument for the sql before connect method.
	 *
	 * @param processTypeId The ID of process type.
	 * @param methodName Name of the method.
	 * @param currentSchemeItemId UUID of scheme item id.
	 * @param participantId UUID of participant.
	 * @param message {@link MessageDto} in which argument can be changed.
	 * @param participantPropertiesProvider Properties provider to get properties.
	 * @param connectionString Connection string.
	 * @throws IllegalArgumentException if any arg was {@code null}
	 */
	public SqlBeforeConnectArgument(String processTypeId, String methodName, UUID currentSchemeItemId,
			@Nullable UUID participantId, MessageDto message, IParticipantPropertiesProvider participantPropertiesProvider,
			String connectionString)
	{
		// The message is passed before the participant id, matching the parameter order of the
		// shared base constructor.
		super(processTypeId, methodName, currentSchemeItemId, message, participantId, participantPropertiesProvider);
		// The connection string is stored without a null check, unlike the arguments checked by
		// the base class.
		this.connectionString = connectionString;
	}

	/**
	 * Routes to the visitor overload for this type.
	 */
	@Override
	public <T extends XbslCallArgument, R> R accept(IXbslArgumentVisitor visitor)
	{
		return visitor.visit(this);
	}

	/**
	 * Holds nothing that needs releasing, so closing it has no effect.
	 */
	@Override
	public void close()
	{
		// do nothing
	}

	public String getConnectionString()
	{
		return connectionString;
	}
}
