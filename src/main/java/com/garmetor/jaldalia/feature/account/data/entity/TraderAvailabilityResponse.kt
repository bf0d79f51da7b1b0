/*
 * Decodes a JSON body that wraps a single trader_availability object holding a minimal amount and
 * flags for each condition on opening a trader account. The outer class only unwraps that key;
 * every nested field is required and non-null.
 */
package com.garmetor.jaldalia.feature.account.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TraderAvailabilityResponse(
    @SerialName("trader_availability")
    val traderAvailability: TraderAvailability,
) {

    companion object

    @Serializable
    data class TraderAvailability(
        @SerialName("minimal_amount")
        val minimalAmount: String,
        @SerialName("is_minimal_amount")
        val isMinimalAmount: Boolean,
        @SerialName("is_nickname_filled")
        val isNicknameFilled: Boolean,
        @SerialName("is_user_verified")
        val isUserVerified: Boolean,
        @SerialName("has_no_trader_account")
        val hasNoTraderAccount: Boolean,
        @SerialName("is_trader_questionnaire_filled")
        val isTraderQuestionnaireFilled: Boolean,
    ) {

        companion object
    }
}
