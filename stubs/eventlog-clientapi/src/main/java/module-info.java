/**
 * Stand-in for the maker's module com.e1c.g5rt.eventlog.clientapi, which no registry serves.
 */
module com.e1c.g5rt.eventlog.clientapi {
    exports com.e1c.g5rt.eventlog.clientapi;
}
