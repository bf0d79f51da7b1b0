/*
 * Maps each Recommendation to a translated string resource reference for display, using an
 * exhaustive when so that any new case must be given text.
 */
package com.garmetor.common.feature.signals.ui.mapper

import com.garmetor.common.feature.signals.domain.entity.Signal.Recommendation
import com.garmetor.core.translations.R

import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

val Recommendation.text: TextRef.Res
    get() = when (this) {
        Recommendation.Sell -> resRef(R.string.tradingSignals_recommendation_sell)
        Recommendation.Buy -> resRef(R.string.tradingSignals_recommendation_buy)
        Recommendation.SellActive -> resRef(R.string.tradingSignals_recommendation_sellActive)
        Recommendation.BuyActive -> resRef(R.string.tradingSignals_recommendation_buyActive)
        // Neutral uses the "wait" string key, not one named after neutral.
        Recommendation.Neutral -> resRef(R.string.tradingSignals_recommendation_wait)
    }
