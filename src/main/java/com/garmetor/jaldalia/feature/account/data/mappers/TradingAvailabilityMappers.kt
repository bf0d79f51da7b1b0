package com.garmetor.jaldalia.feature.account.data.mappers

import com.garmetor.jaldalia.feature.account.data.entity.TradingAvailabilityResponse
import com.garmetor.jaldalia.feature.account.domain.entity.TradingActivationAvailability

/**
 * Verification, username and minimum-balance conditions are always present. listOfNotNull drops
 * only the survey, when its flag is absent.
 */
internal fun TradingAvailabilityResponse.toDomainModel(): TradingActivationAvailability =
    TradingActivationAvailability(
        listOfNotNull(
            TradingActivationAvailability.Condition.ProfileVerification(
                isVerified = tradingAvailability.isUserVerified,
            ),
            TradingActivationAvailability.Condition.Username(
                isFilled = tradingAvailability.isNicknameFilled,
            ),
            TradingActivationAvailability.Condition.MinBalance(
                minimalAmount = tradingAvailability.minimalAmount,
                isMinimalAmount = tradingAvailability.isMinimalAmount,
            ),
            tradingAvailability.isTraderQuestionnaireFilled?.let {
                // Survey is included only when the server sent the questionnaire flag.
                TradingActivationAvailability.Condition.Survey(
                    isFilled = it,
                )
            },
        ),
    )
