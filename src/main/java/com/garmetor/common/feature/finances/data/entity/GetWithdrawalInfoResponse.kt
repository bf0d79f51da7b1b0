/*
 * Models a withdrawal info response that wraps its figures in a single nested result object, with
 * every figure decoded as a string through ExpectedStringSerializer.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class GetWithdrawalInfoResponse(
    val result: ResultResponse,
) {
    /**
     * Only minAmount is non-nullable, so callers must handle a null currency, commission, total
     * amount, transfer or amount.
     */
    @Serializable
    data class ResultResponse(
        @SerialName("account_currency") @Serializable(with = ExpectedStringSerializer::class) val accountCurrency: String?,
        @Serializable(with = ExpectedStringSerializer::class) val commission: String?,
        @SerialName("total_amount") @Serializable(with = ExpectedStringSerializer::class) val totalAmount: String?,
        @SerialName("min_amount") @Serializable(with = ExpectedStringSerializer::class) val minAmount: String,
        @Serializable(with = ExpectedStringSerializer::class) val transfer: String?,
        @Serializable(with = ExpectedStringSerializer::class) val amount: String?,
    )
}
