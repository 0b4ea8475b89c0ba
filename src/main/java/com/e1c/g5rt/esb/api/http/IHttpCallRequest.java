/*
 * Read-only view of an outgoing HTTP call: method, target URI, optional credentials and domain,
 * headers, content type and body producer.
 */
package com.e1c.g5rt.esb.api.http;

import com.e1c.annotations.Nullable;

import java.net.URI;
import java.util.Map;
import java.util.stream.Stream;

public interface IHttpCallRequest {

    String getHttpMethod();

    URI getURI();

    /**
     * May return null.
     */
    @Nullable
    String getUsername();

    /**
     * May return null.
     */
    @Nullable
    String getPassword();

    /**
     * Like the credentials, the domain may be null.
     */
    @Nullable
    String getDomain();

    Stream<Map.Entry<String, String>> getHeadersAsStream();

    /**
     * May return null.
     */
    @Nullable
    String getHeaderContentType();

    /**
     * May return null.
     */
    @Nullable
    IHttpContentProducer getContentProducer();
}
