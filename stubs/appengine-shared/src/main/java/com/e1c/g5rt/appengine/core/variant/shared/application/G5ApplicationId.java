/*
 * Stand-in for the maker's module com.e1c.g5rt.appengine.core.variant.shared, which no registry serves.
 */
package com.e1c.g5rt.appengine.core.variant.shared.application;

import java.util.Arrays;
import java.util.Base64;

/**
 * Application identifier: its bytes, written as Base64 text.
 */
public final class G5ApplicationId {

    private final byte[] bytes;

    private G5ApplicationId(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * @throws IllegalArgumentException if the text is not Base64
     */
    public static G5ApplicationId fromBase64String(String text) {
        return new G5ApplicationId(Base64.getDecoder().decode(text));
    }

    public String serializeToString() {
        return Base64.getEncoder().encodeToString(bytes);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof G5ApplicationId && Arrays.equals(bytes, ((G5ApplicationId) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return serializeToString();
    }
}
