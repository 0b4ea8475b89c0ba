package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.IParticipantPropertiesProvider;

import java.util.UUID;

/**
 * Represents arguments for routing key selection rule xbsl method calls.
 */
public class RoutingKeySelectionXbslCallArgument extends AbstractXbslCallArgumentWithMessage
{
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
	 * @throws IllegalArgumentException if any arg was {@code null}
	 */
	public RoutingKeySelectionXbslCallArgument(String processTypeName, String callback, UUID currentNodeId,
			MessageDto messageCopy, @Nullable UUID participantId, IParticipantPropertiesProvider propertiesProvider)
	{
		// The participant id may be null here, since the base constructor only checks the other
		// arguments for null.
		super(processTypeName, callback, currentNodeId, messageCopy, participantId, propertiesProvider);
	}

	/**
	 * Double dispatch: the visitor picks its overload for this argument type.
	 */
	@Override
	public  <T extends XbslCallArgument, R> R accept(IXbslArgumentVisitor visitor)
	{
		return visitor.visit(this);
	}
}
