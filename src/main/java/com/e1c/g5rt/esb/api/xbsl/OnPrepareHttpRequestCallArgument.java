/*
 * Argument for the XBSL handler that prepares an HTTP request. Besides the message and the common
 * call data, it carries the outgoing IHttpCallRequest, which it exposes through getRequest.
 * Closing it closes only the message body; the request is kept but not closed here.
 */
package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.IParticipantPropertiesProvider;
import com.e1c.g5rt.esb.api.http.IHttpCallRequest;

import java.util.UUID;

/**
 * Класс аргументов для вызова обработчика подготовки HTTP-запроса.
 */
public final class OnPrepareHttpRequestCallArgument extends AbstractXbslCallArgumentWithMessage {

    /**
     * Stored as given, without a null check, for the visitor to reach through getRequest.
     */
    private final IHttpCallRequest request;

    /**
     * Конструктор по умолчанию.
     */
    public OnPrepareHttpRequestCallArgument(
            String processTypeId,
            String methodName,
            UUID currentSchemeItemId,
            MessageDto message,
            IHttpCallRequest request,
            @Nullable UUID participantId,
            IParticipantPropertiesProvider participantPropertiesProvider) {
        super(processTypeId, methodName, currentSchemeItemId, message, participantId, participantPropertiesProvider);

        this.request = request;
    }

    public IHttpCallRequest getRequest() {
        return request;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public <T extends XbslCallArgument, R> R accept(IXbslArgumentVisitor visitor) {
        return visitor.visit(this);
    }

}
