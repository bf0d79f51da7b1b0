/*
 * Pairs one loaded page of analytics entries with its pagination state.
 */
package com.garmetor.jaldalia.feature.market.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.pagination.PaginationInfo

@Immutable
data class AnalyticsInfo(
  val feed: List<Analytics>,
  val pagination: PaginationInfo,
)
