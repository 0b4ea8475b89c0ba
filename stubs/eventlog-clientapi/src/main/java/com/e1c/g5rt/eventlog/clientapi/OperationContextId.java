/*
 * Stand-in for the maker's module com.e1c.g5rt.eventlog.clientapi, which no registry serves.
 */
package com.e1c.g5rt.eventlog.clientapi;

/**
 * Identifier of an operation that event log records are grouped under.
 */
public record OperationContextId(String value) {
}
