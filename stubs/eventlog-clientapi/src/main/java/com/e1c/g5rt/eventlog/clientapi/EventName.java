/*
 * Stand-in for the maker's module com.e1c.g5rt.eventlog.clientapi, which no registry serves.
 */
package com.e1c.g5rt.eventlog.clientapi;

/**
 * Name of an event log event.
 */
public record EventName(String name) {

    /**
     * Makes the name of one event from its code.
     */
    public static EventName single(String name) {
        return new EventName(name);
    }
}
