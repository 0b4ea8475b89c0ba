package com.e1c.g5rt.esb.api.nodes.localization;

/**
 * Интерфейс для классов, возвращающих идентификатор имени класса узла.
 */
public interface INamedClass {
    /**
     * The identifier of the node class that each node type supplies.
     */
    String className();
}
