/*
 * Common type for metric value sources; callers get a result for each kind through a visitor.
 */
package com.e1c.g5rt.esb.api.metric.sources;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;

public interface IValueSource {
    @Nullable
    <T> T accept(@Nonnull IValueSourceVisitor<T> visitor);
}
