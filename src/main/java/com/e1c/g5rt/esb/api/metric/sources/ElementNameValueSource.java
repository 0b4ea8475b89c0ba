/*
 * A stateless shared value source with no data of its own: accept routes to the visitor overload
 * for this type, and toString gives a fixed label.
 */
package com.e1c.g5rt.esb.api.metric.sources;

public final class ElementNameValueSource implements IValueSource {

    public static final ElementNameValueSource INSTANCE = new ElementNameValueSource();

    private ElementNameValueSource() {
    }

    @Override
    public String toString() {
        return "ElementNameValueSource";
    }

    @Override
    public <T> T accept(IValueSourceVisitor<T> visitor) {
        return visitor.visit(this);
    }
}
