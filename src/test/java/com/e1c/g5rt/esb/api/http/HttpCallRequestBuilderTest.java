/*
 * Checks how HttpCallRequestBuilder assembles an IHttpCallRequest and how IHttpCallResponse looks
 * up headers. The builder is driven through a fluent chain of setters ending in build(). The tests
 * pin which values the request exposes, that a repeated header name keeps its last value, that a
 * built request is not changed by later builder calls, and which fields build() will not do
 * without. The response test uses an inline implementation, so only the interface's own
 * getFirstHeader is exercised.
 */
package com.e1c.g5rt.esb.api.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.InputStream;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class HttpCallRequestBuilderTest {

    private final URI uri = URI.create("http://localhost:8080/orders");

    @Test
    void buildsRequestCarryingHeadersAndContent() {
        // A zero-size producer over an empty stream is enough, because the test only checks that
        // the same object is handed through to the request.
        IHttpContentProducer content = new IHttpContentProducer() {
            @Override
            public InputStream getStream() {
                return InputStream.nullInputStream();
            }

            @Override
            public Long getSize() {
                return 0L;
            }
        };

        IHttpCallRequest request = new HttpCallRequestBuilder()
                .setHttpMethod("POST")
                .setURI(uri)
                .setUsername("user")
                .setPassword("secret")
                .setHeader("Accept", "text/plain")
                .setHeader("Accept", "application/json")
                .setHeader("X-Id", "1")
                .setHeaderContentType("application/json")
                .setContent(content)
                .build();

        assertEquals("POST", request.getHttpMethod());
        assertSame(uri, request.getURI());
        assertEquals("user", request.getUsername());
        assertEquals("secret", request.getPassword());
        // The domain was never set, so it is expected to be null rather than an empty string.
        assertNull(request.getDomain());
        assertEquals(Map.of("Accept", "application/json", "X-Id", "1"),
                request.getHeadersAsStream().collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue)));
        assertEquals("application/json", request.getHeaderContentType());
        assertSame(content, request.getContentProducer());
    }

    @Test
    void builtRequestKeepsItsHeadersWhenBuilderGoesOn() {
        HttpCallRequestBuilder builder = new HttpCallRequestBuilder().setHttpMethod("GET").setURI(uri)
                .setHeader("X-Id", "1");
        // build() must take its own copy of the headers: after the builder overwrites X-Id with 2,
        // the first request still reports 1.
        IHttpCallRequest first = builder.build();
        IHttpCallRequest second = builder.setHeader("X-Id", "2").build();

        assertEquals(List.of(Map.entry("X-Id", "1")), first.getHeadersAsStream().collect(Collectors.toList()));
        assertEquals(List.of(Map.entry("X-Id", "2")), second.getHeadersAsStream().collect(Collectors.toList()));
    }

    @Test
    void refusesRequestWithoutMethodOrUri() {
        // Method and URI are both mandatory, and the message names whichever is missing; each case
        // sets the other field so only one is absent.
        IllegalArgumentException noMethod = assertThrows(IllegalArgumentException.class,
                () -> new HttpCallRequestBuilder().setURI(uri).build());
        assertEquals("'method' must be set", noMethod.getMessage());
        IllegalArgumentException noUri = assertThrows(IllegalArgumentException.class,
                () -> new HttpCallRequestBuilder().setHttpMethod("GET").build());
        assertEquals("'uri' must be set", noUri.getMessage());
    }

    @Test
    void responseGivesFirstHeaderOfNameInAnyCase() {
        IHttpCallResponse response = new IHttpCallResponse() {
            @Override
            public int getStatusCode() {
                return 200;
            }

            @Override
            public String getReasonPhrase() {
                return "OK";
            }

            @Override
            public List<Map.Entry<String, String>> getHeaders() {
                // Two headers share one name so the test can tell that getFirstHeader returns the
                // earliest match, 'a', and not the last.
                return List.of(Map.entry("Set-Cookie", "a"), Map.entry("Set-Cookie", "b"));
            }

            @Override
            public InputStream getBodyStream() {
                return null;
            }

            @Override
            public void close() {
            }
        };

        assertEquals("a", response.getFirstHeader("Set-Cookie"));
        // Name matching ignores case, and a name with no match gives null rather than an
        // exception.
        assertEquals("a", response.getFirstHeader("set-cookie"));
        assertNull(response.getFirstHeader("Cookie"));
    }
}
