/**
 * Parameters are non-null unless annotated as nullable.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.esb.api.http;

import com.e1c.annotations.ParametersAreNonnullByDefault;
