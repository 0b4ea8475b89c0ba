/**
 * Parameters in this package are non-null unless marked otherwise.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.esb.api;

import com.e1c.annotations.ParametersAreNonnullByDefault;
