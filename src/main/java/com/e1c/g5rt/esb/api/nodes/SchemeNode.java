package com.e1c.g5rt.esb.api.nodes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Scheme node defining an ESB node with the specified implementation class.
 */
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SchemeNode {

    /**
     * @return Entity implementation class
     */
    Class<?> value();
}
