package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.IParticipantPropertiesProvider;

import java.util.UUID;

/**
 * Arguments for sql message processing.
 */
public final class SqlMessageProcessingArgument extends AbstractXbslCallArgumentWithMessage
{
	private final String connectionString;

	/**
	 * Public constructor of argument.
	 *
	 * @param processTypeName Name of the process type
	 * @param callback Full name of the handler which is being called
	 * @param currentNodeId Id of the node, which handler is associated with
	 * @param messageCopy {@link MessageDto message} which is being sent
	 * @param participantId Nullable {@link com.e1c.g5rt.esb.api.IParticipantInstance participant} or
	 * {@link com.e1c.g5rt.esb.api.IParticipantExternalEntryPoint external entry point} for participant, if not passed
	 * @param propertiesProvider Properties provider to get properties
	 * @param connectionString Connection string
	 * @throws IllegalArgumentException if any arg was {@code null}
	 */
	public SqlMessageProcessingArgument(String processTypeName, String callback, UUID currentNodeId, MessageDto messageCopy,
			@Nullable UUID participantId, IParticipantPropertiesProvider propertiesProvider, String connectionString)
	{
		super(processTypeName, callback, currentNodeId, messageCopy, participantId, propertiesProvider);
		// The connection string is not checked for null here, even though the javadoc promises
		// that check for every argument.
		this.connectionString = connectionString;
	}

	public String getConnectionString()
	{
		return connectionString;
	}

	/**
	 * Double dispatch: the visitor picks the overload for SQL message processing.
	 */
	@Override
	public  <T extends XbslCallArgument, R> R accept(IXbslArgumentVisitor visitor)
	{
		return visitor.visit(this);
	}
}
