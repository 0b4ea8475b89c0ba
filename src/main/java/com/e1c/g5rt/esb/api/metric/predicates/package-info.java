/**
 * Marks parameters in this package as non-null by default, unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.esb.api.metric.predicates;

import com.e1c.annotations.ParametersAreNonnullByDefault;
