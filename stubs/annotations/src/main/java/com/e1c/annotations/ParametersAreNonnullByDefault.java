/*
 * Stand-in for the maker's module com.e1c.annotations, which no registry serves.
 */
package com.e1c.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a package whose parameters are non-null unless annotated as nullable.
 */
@Target(ElementType.PACKAGE)
public @interface ParametersAreNonnullByDefault {
}
