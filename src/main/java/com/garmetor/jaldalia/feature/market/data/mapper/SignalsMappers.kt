/*
 * Maps signed recommendation codes: 1 and 2 to buy variants, -1 and -2 to sell variants, and any
 * other code to Neutral.
 */
package com.garmetor.jaldalia.feature.market.data.mapper

import com.garmetor.common.feature.signals.domain.entity.Signal

fun Int.toSignalRecommendation() = when(this) {
    1 -> Signal.Recommendation.Buy
    2 -> Signal.Recommendation.BuyActive
    -1 -> Signal.Recommendation.Sell
    -2 -> Signal.Recommendation.SellActive
    else -> Signal.Recommendation.Neutral
}
