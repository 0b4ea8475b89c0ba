package com.e1c.g5rt.esb.api.http;

import com.e1c.annotations.Nullable;

import java.io.Closeable;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Closing releases the response, including its body stream.
 */
public interface IHttpCallResponse extends Closeable {

    @Nullable
    default String getFirstHeader(String name) {
        // Header names are matched ignoring letter case; returns null when no header matches.
        return getHeaders().stream()
                .filter(pair -> name.equalsIgnoreCase(pair.getKey()))
                .findFirst()
                .map(Map.Entry::getValue)
                .orElse(null);
    }

    int getStatusCode();

    String getReasonPhrase();

    /**
     * Kept as a list of pairs, so one name may occur more than once, in order.
     */
    List<Map.Entry<String, String>> getHeaders();

    /**
     * May return null.
     */
    @Nullable
    InputStream getBodyStream();
}
