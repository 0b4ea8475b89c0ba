/*
 * Collects the parts of an outgoing HTTP call through chained setters and turns them into a
 * read-only IHttpCallRequest on build. Method and URI are required and are checked only when build
 * runs; credentials, domain, content type and body producer may stay null. Each build gives the
 * request its own header map, so one builder can produce several requests and still be changed
 * afterwards.
 */
package com.e1c.g5rt.esb.api.http;

import com.e1c.annotations.Nullable;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public final class HttpCallRequestBuilder {

    /**
     * Keys are compared exactly, so "Accept" and "accept" are stored as two separate headers.
     */
    private final HashMap<String, String> headers = new HashMap<>();

    private String method;
    private URI uri;
    private String username;
    private String password;
    private String domain;
    /**
     * Kept apart from the headers map; a "Content-Type" entry added through setHeader is not
     * merged with this value here.
     */
    private String contentType;
    private IHttpContentProducer content;

    public HttpCallRequestBuilder() {

    }

    public HttpCallRequestBuilder setHttpMethod(String method) {
        this.method = method;
        return this;
    }

    public HttpCallRequestBuilder setURI(URI uri) {
        this.uri = uri;
        return this;
    }

    public HttpCallRequestBuilder setUsername(@Nullable String username) {
        this.username = username;
        return this;
    }

    public HttpCallRequestBuilder setPassword(@Nullable String password) {
        this.password = password;
        return this;
    }

    public HttpCallRequestBuilder setDomain(@Nullable String domain) {
        this.domain = domain;
        return this;
    }

    /**
     * A second call with the same key replaces the earlier value.
     */
    public HttpCallRequestBuilder setHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public HttpCallRequestBuilder setHeaderContentType(@Nullable String contentType) {
        this.contentType = contentType;
        return this;
    }

    /**
     * The producer is stored as given, not copied, so the builder and every request built from it
     * share the same instance.
     */
    public HttpCallRequestBuilder setContent(@Nullable IHttpContentProducer contentProducer) {
        this.content = contentProducer;
        return this;
    }

    public IHttpCallRequest build() {
        // Fails with IllegalArgumentException naming the first unset property; method is checked
        // before uri, so with both missing the message names method.
        checkPropertySet(headers, "headers");
        checkPropertySet(method, "method");
        checkPropertySet(uri, "uri");
        // The request receives a copy of the header map, so a later setHeader leaves it unchanged.
        return new HttpCallRequest(new HashMap<>(headers), method, uri, username, password, domain, contentType, content);
    }

    /**
     * Only null is rejected, with a message quoting the name, for example "'uri' must be set".
     */
    public static void checkPropertySet(Object property, String name) {
        if (property == null) {
            throw new IllegalArgumentException("'" + name + "' must be set");
        }
    }

    /**
     * Holds the values captured at build time; all its fields are final and none has a setter.
     */
    private final static class HttpCallRequest implements IHttpCallRequest {

        private final HashMap<String, String> headers;
        private final String method;
        private final URI uri;
        private final String username;
        private final String password;
        private final String domain;
        private final String contentType;
        private final IHttpContentProducer content;

        private HttpCallRequest(
                HashMap<String, String> headers,
                String method,
                URI uri,
                @Nullable String username,
                @Nullable String password,
                @Nullable String domain,
                @Nullable String contentType,
                @Nullable IHttpContentProducer content)
        {
            this.headers = headers;
            this.method = method;
            this.uri = uri;
            this.username = username;
            this.password = password;
            this.domain = domain;
            this.contentType = contentType;
            this.content = content;
        }

        @Override
        public String getHttpMethod() {
            return method;
        }

        @Override
        public URI getURI() {
            return uri;
        }

        @Override
        public String getUsername() {
            return username;
        }

        @Override
        public String getPassword() {
            return password;
        }

        @Override
        public String getDomain() {
            return domain;
        }

        @Override
        public Stream<Map.Entry<String, String>> getHeadersAsStream() {
            // Each call opens a new stream over this request's header map.
            return headers.entrySet().stream();
        }

        @Override
        public String getHeaderContentType() {
            return contentType;
        }

        @Override
        public IHttpContentProducer getContentProducer() {
            return content;
        }
    }
}
