/*
 * Holds the transaction history count; a null count is accepted.
 */
package com.garmetor.common.feature.finances.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class GetTransactionHistoryCountResponse(
    val count: Int?
)
