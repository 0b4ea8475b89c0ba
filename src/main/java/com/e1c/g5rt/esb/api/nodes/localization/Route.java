/*
 * Single shared instance returning Route field identifiers from IMessageList.Messages, including
 * the metrics handler inherited from IMeasurable.
 */
package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Not a NodeBase subclass, so it offers no id, name or description identifiers.
 */
public final class Route implements IMeasurable, INamedClass {

    public static final Route INSTANCE = new Route();

    private Route() { }

    @Override
    public String className() {
        return IMessageList.Messages.routeClassName();
    }

    public String channelName(){
        return IMessageList.Messages.channelName();
    }

    public String isChannel() {
        return IMessageList.Messages.isChannel();
    }

}
