/*
 * Turns the trading-availability response into the ordered list of conditions for activating
 * trading: profile verification, username, minimum balance, then an optional survey.
 */
package com.garmetor.jaldalia.feature.account.data.mappers

import com.garmetor.jaldalia.feature.account.data.entity.TradingAvailabilityResponse
import com.garmetor.jaldalia.feature.account.domain.entity.TradingActivationAvailability

internal fun TradingAvailabilityResponse.toDomainModel(): TradingActivationAvailability =
    TradingActivationAvailability(
        listOfNotNull(
            TradingActivationAvailability.Condition.ProfileVerification(
                completed = tradingAvailability.isUserVerified,
            ),
            TradingActivationAvailability.Condition.Username(
                completed = tradingAvailability.isNicknameFilled,
            ),
            TradingActivationAvailability.Condition.MinBalance(
                minValue = tradingAvailability.minimalAmount,
                completed = tradingAvailability.isMinimalAmount,
            ),
            tradingAvailability.isTraderQuestionnaireFilled?.let {
                // The survey condition is created only when the questionnaire flag is present, and
                // listOfNotNull drops it otherwise, so the list has three or four entries.
                TradingActivationAvailability.Condition.Survey(
                    completed = it,
                )
            },
        ),
    )
