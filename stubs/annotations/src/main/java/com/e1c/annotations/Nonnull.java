/*
 * Stand-in for the maker's module com.e1c.annotations, which no registry serves.
 */
package com.e1c.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method result, parameter or field that is never null.
 */
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface Nonnull {
}
