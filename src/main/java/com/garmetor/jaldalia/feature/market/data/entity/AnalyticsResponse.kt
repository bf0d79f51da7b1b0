/*
 * Wraps one page of analytics items together with the pagination data decoded alongside them.
 */
package com.garmetor.jaldalia.feature.market.data.entity

import com.garmetor.common.data.entity.PaginationResponse
import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsResponse(
    val feed: List<AnalyticsModel>,
    val pagination: PaginationResponse,
)
