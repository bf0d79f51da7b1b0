/*
 * Pairs a list of closed trades with its pagination info as one immutable value for Compose.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade

@Immutable
data class History(
    val trades: List<ClosedTrade>,
    val pagination: PaginationInfo,
)
