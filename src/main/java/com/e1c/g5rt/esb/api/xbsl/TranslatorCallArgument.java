package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.g5rt.esb.api.IParticipantPropertiesProvider;

import java.util.UUID;

/**
 * Facade for {@link XbslCallArgument} for use only with translation xbsl method calls.
 */
public final class TranslatorCallArgument extends AbstractXbslCallArgumentWithMessage
{
	/**
	 * Creates argument for translators that can be processed in this pipeline.
	 *
	 * @param processTypeName String name of process type which uses this argument
	 * @param callback String name of callback which uses this argument
	 * @param currentNodeId UUID of the current scheme item
	 * @param messageCopy MessageDto which will be passed as a parameter to callback
	 * @param propertiesProvider Properties provider to get properties
	 *
	 * @throws IllegalArgumentException if any arg was <code>null</code>
	 */
	public TranslatorCallArgument(String processTypeName, String callback, UUID currentNodeId, MessageDto messageCopy,
		IParticipantPropertiesProvider propertiesProvider)
	{
		// Translators always run without a participant, so the participant id is fixed to null.
		super(processTypeName, callback, currentNodeId, messageCopy, null, propertiesProvider);
	}

	/**
	 * Double dispatch: the visitor picks the overload for translator calls.
	 */
	@Override
	public  <T extends XbslCallArgument, R> R accept(IXbslArgumentVisitor visitor)
	{
		return visitor.visit(this);
	}
}
