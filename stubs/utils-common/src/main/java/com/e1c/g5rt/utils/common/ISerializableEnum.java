/*
 * Stand-in for the maker's module com.e1c.g5rt.utils.common, which no registry serves.
 */
package com.e1c.g5rt.utils.common;

/**
 * An enum constant written by its serialization name rather than by its constant name.
 */
public interface ISerializableEnum {

    String getSerializationName();

    default String serialize() {
        return getSerializationName();
    }
}
