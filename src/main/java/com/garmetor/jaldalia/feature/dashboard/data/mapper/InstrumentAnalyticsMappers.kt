/*
 * Builds an instrument's analytics from the network response. Each entry becomes an Analytics
 * tagged with the given symbol and icon. The sentiment's sale and purchase values become the sell
 * and buy percentages.
 */
package com.garmetor.jaldalia.feature.dashboard.data.mapper

import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.dashboard.data.entity.InstrumentAnalyticsResponse
import com.garmetor.jaldalia.feature.trade.domain.entity.Analytics
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentAnalytics
import com.garmetor.jaldalia.feature.trade.domain.entity.MarketSentiment

internal fun InstrumentAnalyticsResponse.toDomainModel(
    symbol: String,
    instrumentIcon: InstrumentIcon
): InstrumentAnalytics {
    // Entries without a publication date are skipped; newest first
    val analytics = result.analytics.orEmpty()
        .mapNotNull {
            Analytics(
                id = it.id,
                symbol = symbol,
                title = it.title,
                shortTitle = it.short,
                text = it.text,
                tradingTips = it.tradingTips,
                type = if (it.type == 1) Analytics.Type.Technical else Analytics.Type.Fundamental,
                direction = it.direction,
                recommendation = it.recommendation,
                publicationDate = it.publicationDate ?: return@mapNotNull null,
                img = it.img?.let(::UrlPath),
                icon = instrumentIcon
            )
        }
        .sortedByDescending { it.publicationDate }

    // Null when the response carries no market sentiment, and then InstrumentAnalytics gets a null
    // sentiment.
    val marketSentiment = result.marketSentiment?.let {
        MarketSentiment(
            sellPercentage = it.sale,
            buyPercentage = it.purchase
        )
    }
    return InstrumentAnalytics(analytics, marketSentiment)
}
