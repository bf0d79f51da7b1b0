/*
 * Kotlinx-serialization model for a grouped deposit-method response: favorite methods at top level
 * plus methods grouped under named types, each method carrying commission, minimum amount, icons
 * and optional extras. Both top-level lists are nullable.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetDepositGroupedListResponse(
    val favorite: List<MethodResponse>?,
    val types: List<TypeResponse>?,
) {
    /**
     * Commission and minimum amount arrive as strings. Only networkName has a default of null, so
     * its key may be left out of the JSON.
     */
    @Serializable
    data class MethodResponse(
        @SerialName("wallet_id")
        val walletId: String?,
        val commission: String,
        val enable: Boolean,
        val icon: String,
        val number: String?,
        @SerialName("icon_svg")
        val iconSvg: String,
        val method: String,
        @SerialName("method_type")
        val methodType: String?,
        @SerialName("min_amount")
        val minAmount: String,
        val name: String,
        @SerialName("network_name")
        val networkName: String? = null,
        @SerialName("saved_cards_enabled")
        @Serializable(with = ExpectedBooleanSerializer::class)
        val savedCardsEnabled: Boolean?,
        val additionally: PaymentMethodAdditionallyResponse?,
    )

    /**
     * A group of deposit methods under one type and display name. The list may be null.
     */
    @Serializable
    data class TypeResponse(
        val list: List<MethodResponse>?,
        val name: String,
        val type: String,
    )

    /**
     * Extra method data: an additional code and a list of network names, either of which may be
     * null.
     */
    @Serializable
    data class PaymentMethodAdditionallyResponse(
        @SerialName("additional_code")
        val additionalCode: String?,
        val networks: List<String>?,
    )
}
