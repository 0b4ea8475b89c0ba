module com.e1c.g5rt.esb.api {
	
	requires com.e1c.g5i18n;
		
	requires org.threeten.bp;
	
	requires com.e1c.g5rt.appengine.core.variant.shared;	
	
	requires com.google.common;
	requires com.e1c.g5rt.utils.common;

	// Transitive, so modules that read this one also get these annotations without declaring them.
	requires transitive com.e1c.annotations;
	
	// Transitive because EsbEvents exposes EventName constants publicly.
	requires transitive com.e1c.g5rt.eventlog.clientapi;
	
	exports com.e1c.g5rt.esb.api;
	exports com.e1c.g5rt.esb.api.header;
	exports com.e1c.g5rt.esb.api.nodes;
	exports com.e1c.g5rt.esb.api.nodes.localization;
	exports com.e1c.g5rt.esb.api.http;
	
	exports com.e1c.g5rt.esb.api.xbsl;
	
	exports com.e1c.g5rt.esb.api.metric;
	exports com.e1c.g5rt.esb.api.metric.predicates;
	exports com.e1c.g5rt.esb.api.metric.sources;
	exports com.e1c.g5rt.esb.api.xbsl.exception;
}
