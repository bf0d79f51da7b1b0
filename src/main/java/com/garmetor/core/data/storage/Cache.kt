/*
 * Pairs a cached value with the key it was computed for.
 */
package com.garmetor.core.data.storage

interface Cache<T> {
    val key: String
    val value: T
}
