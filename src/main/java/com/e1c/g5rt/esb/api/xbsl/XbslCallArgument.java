/*
 * Abstract base for the arguments of an xbsl handler call, holding the process type, method name,
 * current scheme item, optional participant id and properties provider. The constructor validates
 * these values before storing them. Each subclass implements accept so that a visitor can act on
 * its concrete type, and closing is left to subclasses.
 */
package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.ArgumentChecker;
import com.e1c.g5rt.esb.api.IParticipantPropertiesProvider;

import java.io.Closeable;
import java.util.UUID;

/**
 * Represents single call arguments of xbsl method.
 */
public abstract class XbslCallArgument implements Closeable
{
	private final String processTypeId;
	private final String methodName;
	private final UUID currentSchemeItemId;
	@Nullable
	private final UUID participantId;
	private final IParticipantPropertiesProvider participantPropertiesProvider;

	protected XbslCallArgument(String processTypeId, String methodName, UUID currentSchemeItemId, @Nullable UUID participantId,
		IParticipantPropertiesProvider participantPropertiesProvider)
	{
		// Every check runs before any field is assigned. methodName must also be non-empty, while
		// participantId is not checked and may be null.
		ArgumentChecker.checkNotNull(processTypeId, "processId");
		ArgumentChecker.checkNotNullNotEmpty(methodName, "methodName");
		ArgumentChecker.checkNotNull(currentSchemeItemId, "currentNodeId");
		ArgumentChecker.checkNotNull(participantPropertiesProvider, "propertiesProvider");

		this.processTypeId = processTypeId;
		this.methodName = methodName;
		this.currentSchemeItemId = currentSchemeItemId;
		this.participantPropertiesProvider = participantPropertiesProvider;
		this.participantId = participantId;
	}

	public String getProcessTypeId()
	{
		return processTypeId;
	}

	public String getMethodName()
	{
		return methodName;
	}

	public UUID getCurrentSchemeItemId()
	{
		return currentSchemeItemId;
	}

	/**
	 * R is inferred at the call site. Implementations such as TranslatorCallArgument return
	 * visitor.visit(this), so the visit overload matching their own type is chosen.
	 */
	public abstract  <T extends XbslCallArgument, R> R accept(IXbslArgumentVisitor visitor);

	public IParticipantPropertiesProvider getParticipantPropertiesProvider()
	{
		return participantPropertiesProvider;
	}

	@Nullable
	public UUID getParticipantId()
	{
		return participantId;
	}
}
