/*
 * Maps a transfer-info reply whose result object holds commission, total amount and account
 * currency as strings.
 */
package com.garmetor.common.feature.finances.data.entity

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class GetAffiliateTransferInfoResponse(
    val result: ResultResponse,
) {
    /**
     * Each field accepts JSON null, but with no defaults the keys stay required under default Json
     * settings.
     */
    @Serializable
    data class ResultResponse(
        val commission: String?,
        @SerialName("total_amount") val totalAmount: String?,
        @SerialName("account_currency") val accountCurrency: String?,
    )
}
