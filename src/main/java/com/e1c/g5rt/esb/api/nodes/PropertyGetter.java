/*
 * Runtime-visible marker that names the node property a getter exposes; targetType defaults to
 * String and is set to another type where needed, as getPort sets it to int.
 */
package com.e1c.g5rt.esb.api.nodes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.ANNOTATION_TYPE, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface PropertyGetter {
	
	String value();
	
	boolean canBeParameterized() default true;
	
	Class<?> targetType() default String.class;
}
