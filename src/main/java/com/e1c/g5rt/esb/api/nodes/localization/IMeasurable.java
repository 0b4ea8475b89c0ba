/*
 * Gives implementers a default accessor for the metrics update handler identifier.
 */
package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

public interface IMeasurable {

    default String metricsUpdate() {
        return IMessageList.Messages.metricsUpdateHandler();
    }
}
