/**
 * Makes every parameter in this package non-null unless it is annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.esb.api.metric.sources;

import com.e1c.annotations.ParametersAreNonnullByDefault;
