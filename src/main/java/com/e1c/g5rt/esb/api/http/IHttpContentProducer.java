/*
 * Supplies a request body as a stream, with its size when known.
 */
package com.e1c.g5rt.esb.api.http;

import com.e1c.annotations.Nullable;

import java.io.InputStream;

public interface IHttpContentProducer {

    InputStream getStream();

    @Nullable
    Long getSize();
}
