/*
 * Builds a warning banner with a clock icon that explains why trading is unavailable. The reason
 * picks both texts. Inactive gets a fixed title and message. MarketClosed gets a title with the
 * time left until opensAt, counted from the server time for the given offset.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.formatter.serverDateTimeAsState
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability.Unavailable
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.BannerStyle
import java.time.Duration
import java.time.ZoneOffset
import com.garmetor.uikit.R as UiKitR

@Composable
internal fun TradingNotAvailableBanner(
    offset: ZoneOffset,
    reason: Unavailable.Reason,
) {
    val modifier = Modifier.padding(16.dp)
    val title = when (reason) {
        is Unavailable.Reason.Inactive -> stringResource(R.string.tradingUnavailable)
        is Unavailable.Reason.MarketClosed -> {
            val now = offset.serverDateTimeAsState()
            val opensAt = remember(reason) { reason.opensAt }
            // Once opensAt has passed, the duration is negative, so every part below fails its
            // positive check and adds nothing to the title.
            val duration = Duration.between(now, opensAt)
            // Non-zero parts of the time left until the market opens, e.g. "1 day 2 hours 5 minutes"
            val days = duration.toDaysPart().takeIf { it > 0L }?.let {
                // toDaysPart returns a Long, so it is narrowed to Int both for choosing the plural
                // form and as the format argument.
                pluralStringResource(
                    R.plurals.days,
                    it.toInt(),
                    it.toInt(),
                )
            }
            // The Part getters give the remainder within each unit, so 26 hours 5 minutes yields
            // days 1, hours 2, minutes 5. Seconds are dropped, so 90 seconds shows only "1
            // minute".
            val hours = duration.toHoursPart().takeIf { it > 0 }?.let {
                pluralStringResource(R.plurals.hours, it, it)
            }
            val minutes = duration.toMinutesPart().takeIf { it > 0 }?.let {
                pluralStringResource(R.plurals.minutes, it, it)
            }
            val opensIn = listOfNotNull(days, hours, minutes).joinToString(" ")
            stringResource(
                R.string.market_banner_tradingSessionClosed_title,
                opensIn,
            )
        }
    }
    // Both when expressions must cover every Reason subtype.
    val message = when (reason) {
        is Unavailable.Reason.Inactive -> stringResource(R.string.market_banner_tradingClosed_message)
        is Unavailable.Reason.MarketClosed -> stringResource(R.string.market_banner_tradingSessionClosed_message)
    }
    Banner(
        title = title,
        description = message,
        style = BannerStyle.Warning,
        modifier = modifier,
        iconRes = UiKitR.drawable.ic_clock_circle_bulk_24,
    )
}
