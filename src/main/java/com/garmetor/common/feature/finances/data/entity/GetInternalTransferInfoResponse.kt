/*
 * Deserializes internal transfer info: a required result object nests the commission, total amount
 * and account currency.
 */
package com.garmetor.common.feature.finances.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetInternalTransferInfoResponse(
    val result: ResultResponse
) {
    /**
     * Each of the three values may be null, and amounts stay strings.
     */
    @Serializable
    data class ResultResponse(
        val commission: String?,
        @SerialName("total_amount")
        val totalAmount: String?,
        @SerialName("account_currency")
        val accountCurrency: String?
    )
}
