/*
 * Models a grouped withdrawal-method list for kotlinx.serialization: favorite is one flat list of
 * methods, while types holds named groups, each with its own method list. Every list is nullable,
 * so callers must handle null as well as empty.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetWithdrawalGroupedListResponse(
    val favorite: List<MethodResponse>?,
    val types: List<TypeResponse>?,
) {
    @Serializable
    data class TypeResponse(
        val list: List<MethodResponse>?,
        val name: String,
        val type: String,
    )

    /**
     * SerialName maps the snake_case keys; note that cardStatus reads the card_docs key. Only
     * networkName has a default, so under default Json settings it alone may be missing from the
     * payload.
     */
    @Serializable
    data class MethodResponse(
        val commission: String,
        val enable: Boolean,
        val icon: String,
        @SerialName("icon_svg") val iconSvg: String,
        val number: String?,
        val method: String,
        @SerialName("method_type") @Serializable(with = ExpectedStringSerializer::class) val methodType: String?,
        @SerialName("min_amount") val minAmount: String?,
        val name: String,
        @SerialName("network_name") val networkName: String? = null,
        @Serializable(with = ExpectedStringSerializer::class) val description: String?,
        @Serializable(with = ExpectedStringSerializer::class) val purse: String?,
        @SerialName("card_docs") val cardStatus: CardStatus?,
        @SerialName("card_is_verified") @Serializable(with = ExpectedBooleanSerializer::class) val cardIsVerified: Boolean?,
        @SerialName("saved_cards_enabled") @Serializable(with = ExpectedBooleanSerializer::class) val savedCardsEnabled: Boolean?,
        val additionally: PaymentMethodAdditionallyResponse?
    )

    /**
     * Both fields are nullable without defaults, so under default Json settings their keys must
     * still be present, even when null.
     */
    @Serializable
    data class PaymentMethodAdditionallyResponse(
        @SerialName("additional_code") val additionalCode: String?,
        val networks: List<String>?
    )
}
