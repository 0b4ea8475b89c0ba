package com.e1c.g5rt.esb.api.metric.predicates;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.utils.common.ISerializableEnum;

/**
 * Comparison operators; serialization names equal the constant names and must stay stable once
 * persisted.
 */
public enum ComparisonKind implements ISerializableEnum {
    
    /**
     * Обозначает равенство слева и справа.
     */
    EQUALS("EQUALS"),

    /**
     * Обозначает неравенство слева и справа.
     */
    NOT_EQUALS("NOT_EQUALS"),

    /**
     * Обозначает, что левое значение больше правого.
     */
    GREATER("GREATER"),

    /**
     * Обозначает, что левое значение больше правого или равно ему.
     */
    GREATER_OR_EQUAL("GREATER_OR_EQUAL"),
    /**
     * Mirror of GREATER: left value less than right.
     */
    LESS("LESS"),
    /**
     * Left value less than or equal to right.
     */
    LESS_OR_EQUAL("LESS_OR_EQUAL"),

    /**
     * Обозначает, что левый параметр содержится в правом.
     */
    CONTAINS("CONTAINS"),

    /**
     * Обозначает, что левый параметр не содержится в правом.
     */
    NOT_CONTAINS("NOT_CONTAINS"),
    ;
    
    private final String serializationName;
    
    ComparisonKind(@Nonnull String serializationName) {
        this.serializationName = serializationName;
    }

    @Nonnull
    @Override
    public String getSerializationName() {
        return this.serializationName;
    }
}
