/*
 * Holds defaults for the file node flags and the valid port range of 1 to 65535; the private
 * constructor prevents instances.
 */
package com.e1c.g5rt.esb.api.nodes;

public final class NodePropertyValues {
	
	public static final boolean FILE_USE_FILE_NAME_WITHOUT_PATH_DEFAULT = false;

	public static final boolean FILE_SEARCH_DIRECTORY_RECURSIVE_DEFAULT = false;
	
	public static final int PORT_MIN = 1;
	
	public static final int PORT_MAX = 65535;
	
	private NodePropertyValues() {
	}


}
