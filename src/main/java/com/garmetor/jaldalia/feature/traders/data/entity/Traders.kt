/*
 * One page of traders as serialized: the trader list, page number and total, a PaginationResponse,
 * and favorite flag and count under snake_case keys.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.common.data.entity.PaginationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Traders(
    val data: List<Trader>,
    val page: Int,
    @SerialName("page_total")
    val pageTotal: Int,
    val pagination: PaginationResponse,
    @SerialName("has_favorite")
    val hasFavorite: Boolean,
    @SerialName("favorite_count")
    val favoriteCount: Int
)
