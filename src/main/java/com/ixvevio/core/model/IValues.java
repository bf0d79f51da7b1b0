package com.ixvevio.core.model;

/**
 * A growable list of values of one type.
 */
public interface IValues<T> {
    Class<T> getValuesType();

    void clear();

    int size();
}
