/*
 * Turns a page number into a cache key, for example 2 becomes "page - 2".
 */
@file:JvmName("NewYearCacheKt")

package com.garmetor.jaldalia.feature.more.data.entity

internal fun Int.newYearCacheKey() = "page - $this"
