/*
 * Single-method callback that receives a value of type T.
 */
package ru.evlarex.mvi

public interface Consumer<T> {
    public fun accept(v: T)
}
