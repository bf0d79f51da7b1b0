/*
 * Builds a cache key string from a page number and filter entries.
 */
@file:JvmName("HistoryCacheKt")

package com.garmetor.jaldalia.feature.trade.data.entity

fun historyCacheKey(page: Int, filters: Map<String, String>): String =
  "page - $page, filters - {${filters.entries.joinToString()}}"
