package com.ixvevio.core.common;

/**
 * A condition on one item: select returns true for the items it keeps.
 */
public interface Predicate<T> {
    boolean select(T item);
}
