/*
 * Turns an instrument analytics response into the domain model for one symbol. Analytics items
 * without a publication date are dropped, and the rest are built with the given symbol and an icon
 * made from that symbol alone, with no original symbol or category. They are then ordered newest
 * first. Market sentiment is copied as a sale and purchase pair only when the response has it. A
 * separate helper maps integer recommendation codes onto signal recommendations.
 */
package com.garmetor.jaldalia.feature.trade.data.mappers

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.trade.data.entity.InstrumentAnalyticsResponse
import com.garmetor.jaldalia.feature.trade.domain.entity.Analytics
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentAnalytics
import com.garmetor.jaldalia.feature.trade.domain.entity.MarketSentiment

fun InstrumentAnalyticsResponse.toDomainModel(
    symbol: Symbol,
    instrumentIconCreator: InstrumentIconCreator
): InstrumentAnalytics {
    // A null analytics list gives an empty list rather than null, so InstrumentAnalytics always
    // gets a list.
    val analytics = result.analytics?.mapNotNull { model ->
        val publicationDate = model.publicationDate ?: return@mapNotNull null
        // Only type 1 counts as technical; every other value, unknown ones included, falls back to
        // fundamental.
        val type = if (model.type == 1) Analytics.Type.Technical else Analytics.Type.Fundamental
        Analytics(
            id = model.id,
            symbol = symbol,
            title = model.title,
            short = model.short,
            text = model.text,
            tradingTips = model.tradingTips,
            type = type,
            iconUrl = model.img?.let { UrlPath(it) },
            direction = model.direction,
            recommendation = model.recommendation,
            publicationDate = publicationDate,
            icon = instrumentIconCreator.create(
                symbol = symbol.value,
                symbolOriginal = null,
                category = null
            )
        )
    }
        ?.sortedByDescending {
            // Items with equal dates keep their relative order from the response, because Kotlin's
            // sort is stable.
            it.publicationDate
        } ?: emptyList()

    val marketSentiment = result.marketSentiment?.let { sentiment ->
        MarketSentiment(sentiment.sale, sentiment.purchase)
    }

    return InstrumentAnalytics(analytics, marketSentiment)
}

/**
 * The sign gives the direction and a magnitude of 2 marks the active variant, so -2 gives
 * SellActive; any code outside -2..2 gives null.
 */
fun Int.toSignalRecommendation(): Signal.Recommendation? = when (this) {
    1 -> Signal.Recommendation.Buy
    2 -> Signal.Recommendation.BuyActive
    -1 -> Signal.Recommendation.Sell
    -2 -> Signal.Recommendation.SellActive
    0 -> Signal.Recommendation.Neutral
    else -> null
}
