/*
 * Constants for event log entries about integration processes. Event names are in one nested
 * holder and property key strings in the other. Every holder has only a private constructor, so
 * none is instantiated.
 */
package com.e1c.g5rt.esb.api;

import com.e1c.g5rt.eventlog.clientapi.EventName;

public abstract class EsbEvents {

	public abstract static class Names {

		/**
		 * Each name wraps a distinct code from ESB_001 to ESB_009. The codes do not follow
		 * lifecycle order: STARTING is ESB_008, while STARTED is ESB_001.
		 */
		public static final EventName INTEGRATION_PROCESS_STARTED = EventName.single("ESB_001");
		public static final EventName INTEGRATION_PROCESS_EXECUTION_ERROR = EventName.single("ESB_002");
		public static final EventName INTEGRATION_PROCESS_MESSAGE_DELIVERED = EventName.single("ESB_003");
		public static final EventName INTEGRATION_PROCESS_PARAMETER_CHANGED = EventName.single("ESB_004");
		public static final EventName INTEGRATION_PROCESS_START_ERROR = EventName.single("ESB_005");
		public static final EventName INTEGRATION_PROCESS_STOP_ERROR = EventName.single("ESB_006");
		public static final EventName INTEGRATION_PROCESS_STOPPED = EventName.single("ESB_007");
		public static final EventName INTEGRATION_PROCESS_STARTING = EventName.single("ESB_008");
		public static final EventName UNDELIVERED_MESSAGE_SENT = EventName.single("ESB_009");


		private Names() {
		}

	}

	public abstract static class Properties {

		/**
		 * Plain string keys, kept apart from the event codes, naming the values recorded with an
		 * event.
		 */
		public static final String MESSAGE_ID = "MessageID";
		public static final String NODE = "Node";
		public static final String ROUTE = "Route";
		public static final String PROCESS = "Process";
		public static final String ERROR = "Error";
		public static final String PARAMETER_NAME = "ParameterName";
		public static final String PARAMETER_VALUE = "ParameterValue";
		public static final String PARTICIPANT = "Participant";

		private Properties() {
		}

	}

	private EsbEvents() {
		// do nothing
	}

}
