/*
 * Describes the JSON body of an accounts list response as nullable models for
 * kotlinx.serialization. Most fields are read through custom serializers from the core network
 * package, while kind and isCent use the default decoding for their types.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.CurrencySerializer
import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.ExpectedDoubleSerializer
import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so every key, including accounts, must be present in the JSON,
 * though null is allowed, unless the Json instance is set to read absent nullable keys as null.
 */
@Serializable
data class GetAccountsGetListResponse(
    @SerialName("accounts") val accounts: List<AccountsResponse>?,
) {
    @Serializable
    data class AccountsResponse(
        @SerialName("currency")
        @Serializable(with = CurrencySerializer::class)
        val currency: String?,

        @SerialName("currency_label")
        @Serializable(with = ExpectedStringSerializer::class)
        val currencyLabel: String?,

        @SerialName("is_primary")
        @Serializable(with = ExpectedBooleanSerializer::class)
        val isPrimary: Boolean?,

        @SerialName("label")
        @Serializable(with = ExpectedStringSerializer::class)
        val label: String?,

        @SerialName("margin_free")
        @Serializable(with = ExpectedDoubleSerializer::class)
        val marginFree: Double?,

        @SerialName("mode")
        @Serializable(with = PolymorphicValueSerializer::class)
        val mode: PolymorphicValue?,

        @SerialName("kind")
        val kind: ProductCategory?,

        @SerialName("is_cent")
        val isCent: Boolean?,
    )
}
