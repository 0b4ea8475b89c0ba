package com.e1c.g5rt.esb.api;

/**
 * Состояния, в которых может находиться процесс интеграции
 */
public enum EsbProcessState {
	/**
	 * UNKNOWN sits outside the stop-start-stop cycle. Inserting constants shifts ordinal values.
	 */
	STOPPED, STARTING, STARTED, STOPPING, UNKNOWN
}
