/*
 * Stand-in for the maker's module com.e1c.g5rt.appengine.core.variant.shared, which no registry serves.
 */
package com.e1c.g5rt.appengine.core.variant.shared.identity;

/**
 * Identifier of an application user.
 */
public record UserId(String value) {
}
