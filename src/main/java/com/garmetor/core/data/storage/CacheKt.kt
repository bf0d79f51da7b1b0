/*
 * The result is true when the cache is null, SkipCache is requested, or the stored key differs.
 * Otherwise the caller's predicate on the value decides, and by default it is false.
 */
@file:JvmName("CacheKt")

package com.garmetor.core.data.storage

import com.garmetor.core.domain.entity.CacheStrategy

fun <T> Cache<T>?.shouldUpdate(
    key: String,
    cacheStrategy: CacheStrategy,
    additionalExpression: T.() -> Boolean = { false }
) = this == null ||
        cacheStrategy == CacheStrategy.SkipCache ||
        (key != this.key) ||
        this.value.additionalExpression()
