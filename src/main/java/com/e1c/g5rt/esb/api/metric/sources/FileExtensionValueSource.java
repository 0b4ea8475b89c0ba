/*
 * A stateless shared value source with no fields: accept picks the visitor overload for this type,
 * and the private constructor leaves INSTANCE as the only object.
 */
package com.e1c.g5rt.esb.api.metric.sources;

public final class FileExtensionValueSource implements IValueSource {

    public static final FileExtensionValueSource INSTANCE = new FileExtensionValueSource();

    private FileExtensionValueSource() {
    }

    @Override
    public <T> T accept(IValueSourceVisitor<T> visitor) {
        return visitor.visit(this);
    }
}
