/*
 * Describes one page of transaction history as deserialized: the list of history entries together
 * with the pagination data for that page.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.common.data.entity.PaginationResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetTransactionHistoryResponse(
    val history: List<HistoryResponse>,
    val pagination: PaginationResponse,
)
