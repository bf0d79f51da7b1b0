/*
 * Holds one page of copier history entries together with the pagination data sent alongside it.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.common.data.entity.PaginationResponse
import kotlinx.serialization.Serializable

@Serializable
data class CopiersHistoryResponse(
    val list: List<CopierHistoryModel>,
    val pagination: PaginationResponse
)
