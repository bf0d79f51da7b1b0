/*
 * Models the JSON body that describes a deposit before it is made: a wrapper whose single "result"
 * object carries the commission, the minimum and total amounts, the account currency, two promo
 * code flags, a bonus amount and a description. Each field is read through the custom serializer
 * named in its annotation. The first four fields are non-null and the last four are nullable.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.core.data.network.serialization.CurrencySerializer
import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs the top-level "result" key, because the payload sits one level down.
 */
@Serializable
data class GetDepositInfoResponse(
    @SerialName("result") val result: ResultResponse,
) {

    /**
     * Amounts are kept as strings rather than numbers, so any arithmetic on them happens after
     * decoding.
     */
    @Serializable
    data class ResultResponse(
        @SerialName("commission") @Serializable(with = ExpectedStringSerializer::class) val commission: String,
        @SerialName("min_amount") @Serializable(with = ExpectedStringSerializer::class) val minAmount: String,
        @SerialName("total_amount") @Serializable(with = ExpectedStringSerializer::class) val totalAmount: String,
        @SerialName("account_currency") @Serializable(with = CurrencySerializer::class) val accountCurrency: String,
        @SerialName("promocode_is_valid") @Serializable(with = ExpectedBooleanSerializer::class) val promoCodeIsValid: Boolean?,
        @SerialName("promocode_is_contests") @Serializable(with = ExpectedBooleanSerializer::class) val promoCodeIsContests: Boolean?,
        @SerialName("bonus_amount") @Serializable(with = ExpectedStringSerializer::class) val bonusAmount: String?,
        @SerialName("description") @Serializable(with = ExpectedStringSerializer::class) val description: String?,
    )

}
