package com.ixvevio.core.common;

/**
 * A function of one argument.
 */
public interface Func1<T, TResult> {
    TResult func(T arg);
}
