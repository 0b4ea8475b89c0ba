/*
 * Lists the ways a node can treat a message body; each constant's serialization name is identical
 * to its constant name.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.g5rt.utils.common.ISerializableEnum;

public enum MessageBodyProcessing implements ISerializableEnum {
	
	INCLUDE("INCLUDE"), 
	
	EXCLUDE("EXCLUDE"),
	
	SET_SIZE_HEADER("SET_SIZE_HEADER");

	private final String serializationName;
	
	MessageBodyProcessing(final String serializationName) {
		this.serializationName = serializationName;
	}
	
	@Override
	public String getSerializationName() {
		return serializationName;
	}

}
