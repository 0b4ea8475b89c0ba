/*
 * Base for XBSL call arguments that carry a MessageDto: it passes the common call data up to
 * XbslCallArgument, keeps the message, and releases the message body stream when the argument is
 * closed.
 */
package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.IParticipantPropertiesProvider;

import java.io.IOException;
import java.util.UUID;

abstract class AbstractXbslCallArgumentWithMessage extends XbslCallArgument {

    protected AbstractXbslCallArgumentWithMessage(String processTypeId, String methodName, UUID currentSchemeItemId,
            MessageDto message, @Nullable UUID participantId,
            IParticipantPropertiesProvider participantPropertiesProvider) {
        super(processTypeId, methodName, currentSchemeItemId, participantId, participantPropertiesProvider);
        this.message = message;
    }

    private final MessageDto message;

    public MessageDto getMessage() {
        return message;
    }

    @Override
    public void close() throws IOException {
        // The body may be null, since createMessageForEsb accepts a null body, so close only acts
        // when a stream is present.
        if (message.getBody() != null) {
            message.getBody().close();
        }
    }
}
