/*
 * Decodes the same trader_availability JSON object as TraderAvailabilityResponse under
 * trading-named types. It differs only in that the questionnaire flag is nullable, so a JSON null
 * decodes without failing.
 */
package com.garmetor.jaldalia.feature.account.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TradingAvailabilityResponse(
    @SerialName("trader_availability")
    val tradingAvailability: TradingAvailability,
) {

    companion object

    @Serializable
    data class TradingAvailability(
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
        val isTraderQuestionnaireFilled: Boolean?,
    ) {

        companion object
    }
}
