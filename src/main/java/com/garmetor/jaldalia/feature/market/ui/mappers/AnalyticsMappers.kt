/*
 * Prepares analytics data for the market UI. It formats publication times relative to the current
 * day, turns the selected MarketTab into an Analytics.Category, and passes category-grouped
 * analytics through unchanged.
 */
package com.garmetor.jaldalia.feature.market.ui.mappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_SHORT_YEAR_TIME
import com.garmetor.core.ui.formatter.UI_TIME_FORMATTER_HOURS_MINUTES
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Must run inside composition, because stringResource reads strings for the current locale.
 */
@Composable
internal fun LocalDateTime.toAnalyticsDate(): String {
    val time = this
    val publicationTimeDay = time.toLocalDate()

    // Only the calendar date is compared with the system-default LocalDate.now(). A time from the
    // previous day at 09:05 gives the yesterday label, a comma, then the hour-minute pattern.
    // Older or future times use the full day-month-year-time format.
    return when {
        publicationTimeDay == LocalDate.now() -> {
            stringResource(R.string.today) + ", " + time.format(UI_TIME_FORMATTER_HOURS_MINUTES)
        }
        publicationTimeDay == LocalDate.now().minusDays(1) -> {
            stringResource(R.string.yesterday) + ", " + time.format(UI_TIME_FORMATTER_HOURS_MINUTES)

        }
        else -> time.format(UI_DATE_FORMATTER_DAY_MONTH_SHORT_YEAR_TIME)
    }
}


/**
 * AllMarket has no category of its own, so it falls back to Unknown; the exhaustive when stops
 * compiling if a tab is added without a mapping.
 */
internal fun MarketTab.toCategory(): Analytics.Category {
    return when (this) {
        MarketTab.Favorite -> Analytics.Category.Favorite
        MarketTab.AllMarket -> Analytics.Category.Unknown
        MarketTab.Crypto -> Analytics.Category.Crypto
        MarketTab.Currency -> Analytics.Category.Currency
        MarketTab.Stocks -> Analytics.Category.Stocks
        MarketTab.Commodities -> Analytics.Category.Commodities
        MarketTab.Index -> Analytics.Category.Index
    }
}

internal fun Map<Analytics.Category, List<Analytics>>.toUiModel(): Map<Analytics.Category, List<Analytics>> {
    // mapValues builds a new map with the same keys and the same list instances, so nothing is
    // transformed.
    return this.mapValues { (k, v) -> v }
}
