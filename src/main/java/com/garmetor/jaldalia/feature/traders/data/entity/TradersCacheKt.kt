package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.jaldalia.feature.traders.domain.entity.Filter
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort

fun tradersCacheKey(
  page: Int,
  sort: Sort,
  filters: List<Filter>,
): String {
  // Relies on toString of Sort and Filter, and filter order matters; no filters gives
  // "1-<sort>-$[]".
  return "$page-$sort-$${filters.joinToString(separator = ",", prefix = "[", postfix = "]")}"
}
