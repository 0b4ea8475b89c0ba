@ParametersAreNonnullByDefault
package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.annotations.ParametersAreNonnullByDefault;
