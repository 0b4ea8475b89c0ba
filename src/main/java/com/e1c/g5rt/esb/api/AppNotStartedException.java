/*
 * Unchecked exception that carries the id of an application which has not finished initializing;
 * it has no message or cause.
 */
package com.e1c.g5rt.esb.api;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;

/**
 * Приложение еще не выполнило инициализацию.
 */
public final class AppNotStartedException extends RuntimeException {

	private final G5ApplicationId applicationId;

	public AppNotStartedException(G5ApplicationId appId) {
		this.applicationId = appId;
	}

	public G5ApplicationId getApplicationId() {
		return applicationId;
	}

}
