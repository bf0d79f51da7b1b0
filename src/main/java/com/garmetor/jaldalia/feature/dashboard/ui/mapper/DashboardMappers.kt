/*
 * Converts dashboard domain values into what the dashboard UI shows: calendar periods to and from
 * tabs, signal types to tabs, instrument lists to per-tab lists, and country codes and banner
 * icons to drawables. The instrument mapping does most of the work. For each tab it optionally
 * cuts the list down to `limit` with the private `sliceMaxBy`/`sliceMinBy` selectors, then sorts
 * what remains and converts every instrument with the trade feature's `toUiModel`. The icon
 * helpers are composables because they read the current context and theme.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.mapper

import com.garmetor.jaldalia.feature.trade.ui.mapper.toUiModel
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.domain.formatter.formatWithLocale
import com.garmetor.core.domain.isZero
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPeriod
import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab
import com.garmetor.jaldalia.feature.dashboard.ui.entity.InstrumentsTab
import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.jaldalia.feature.trade.ui.mapper.toSeparatedIcon
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * One-to-one with `toCalendarPeriod` below, so a period that goes through both functions comes
 * back unchanged.
 */
fun CalendarPeriod.toCalendarEventsTab(): CalendarEventsTab {
    return when (this) {
        CalendarPeriod.Soon -> CalendarEventsTab.Soon
        CalendarPeriod.Today -> CalendarEventsTab.Today
        CalendarPeriod.Yesterday -> CalendarEventsTab.Yesterday
        CalendarPeriod.Tomorrow -> CalendarEventsTab.Tomorrow
        CalendarPeriod.Week -> CalendarEventsTab.Week
        CalendarPeriod.NextWeek -> CalendarEventsTab.NextWeek
    }
}

/**
 * Inverse of `toCalendarEventsTab`; when a case is added to either enum, both functions need a
 * matching branch.
 */
fun CalendarEventsTab.toCalendarPeriod(): CalendarPeriod {
    return when (this) {
        CalendarEventsTab.Soon -> CalendarPeriod.Soon
        CalendarEventsTab.Today -> CalendarPeriod.Today
        CalendarEventsTab.Yesterday -> CalendarPeriod.Yesterday
        CalendarEventsTab.Tomorrow -> CalendarPeriod.Tomorrow
        CalendarEventsTab.Week -> CalendarPeriod.Week
        CalendarEventsTab.NextWeek -> CalendarPeriod.NextWeek
    }
}

/**
 * Not reversible, because several signal types share one tab.
 */
fun Signal.Type.toSignalsTab(): SignalsTab {
    return when (this) {
        Signal.Type.Favorite -> SignalsTab.Favorite
        Signal.Type.Crypto -> SignalsTab.Crypto
        Signal.Type.Currency -> SignalsTab.Currency
        Signal.Type.Commodities -> SignalsTab.Commodities
        // All four exchange-specific CFD types collapse into the single Stock tab.
        Signal.Type.CfdNyse, Signal.Type.CfdNasdaq, Signal.Type.CfdEu, Signal.Type.CfdHkex -> SignalsTab.Stock
        Signal.Type.Index -> SignalsTab.Index
    }
}

/**
 * Every `InstrumentsTab` entry becomes a key, so a tab with no matching instruments still gets an
 * empty list. With a null `limit`, each ranked tab sorts the whole list; with a limit, only the
 * selected slice is sorted.
 */
fun List<Instrument>.toUiModel(limit: Int? = null): Map<InstrumentsTab, List<InstrumentUi>> {
    return InstrumentsTab.entries.associateWith { tab ->
        when (tab) {
            // Keeps the input order and takes the first `limit` favorites; no ranking is applied.
            InstrumentsTab.Favorites -> {
                filter { it.isFavorite }
                    .let { if (limit != null) it.take(limit) else it }
            }

            // `sliceMaxBy` returns its picks in an unspecified order, which is why the result is
            // sorted afterwards.
            InstrumentsTab.Popular -> {
                (if (limit != null) sliceMaxBy(limit) { it.popularity } else this)
                    .sortedByDescending { it.popularity }
            }

            InstrumentsTab.GrowthLeaders -> {
                (if (limit != null) sliceMaxBy(limit) { it.changingPercent } else this)
                    .sortedByDescending { it.changingPercent }
            }

            // Ascending order puts the largest drop first, using the smallest `changingPercent`
            // from `sliceMinBy`.
            InstrumentsTab.FallLeaders -> {
                (if (limit != null) sliceMinBy(limit) { it.changingPercent } else this)
                    .sortedBy { it.changingPercent }
            }

            InstrumentsTab.Volatility -> {
                (if (limit != null) sliceMaxBy(limit) { it.volatility } else this)
                    .sortedByDescending { it.volatility }
            }
        }.map { it.toUiModel() }
    }
}

/**
 * Keeps the `count` elements with the largest selector values in one pass, holding the index of
 * the smallest kept element. For example, values [3,1,4,5] with count 2 give [3] → [3,1] (min at
 * 1) → [3,4] (min at 0) → [5,4]. The kept order follows replacement slots, not rank.
 */
private inline fun <T, R : Comparable<R>> List<T>.sliceMaxBy(count: Int, selector: (T) -> R): List<T> {
    // Returns the receiver itself, unsorted, when nothing needs to be dropped.
    if (count >= size) return this

    val topElements = mutableListOf<T>()
    // A null value marks that no element has been kept yet.
    var minIndex: Int? = null
    this.forEach { element ->
        when {
            minIndex == null -> {
                // Initialize with first element and set as current minimum
                topElements.add(element)
                minIndex = 0
            }
            topElements.size < count -> {
                // Add elements until we reach the desired count
                topElements.add(element)
                // Update minIndex if the added element is smaller than the old minimum
                if (selector(element) < selector(topElements[minIndex!!])) {
                    minIndex = topElements.lastIndex
                }
            }
            // The comparison is strictly greater, so on ties the element seen earlier is kept.
            // Each replacement rescans the kept list, so the cost grows with count times size.
            selector(element) > selector(topElements[minIndex!!]) -> {
                // Replacing the minimum element
                topElements.removeAt(minIndex!!)
                topElements.add(minIndex!!, element)
                // Find a new minimum
                minIndex = topElements.indexOf(topElements.minBy(selector))
            }
        }
    }

    // The result holds up to `count` elements.
    return topElements
}

/**
 * Mirror of `sliceMaxBy`. It keeps the `count` smallest selector values, and here `minIndex`
 * points at the largest kept element, the one to evict next. For example, [3,1,4,0] with count 2
 * gives [3] → [3,1] (index 0) → [0,1].
 */
private inline fun <T, R : Comparable<R>> List<T>.sliceMinBy(count: Int, selector: (T) -> R): List<T> {
    if (count >= size) return this

    val topElements = mutableListOf<T>()
    var minIndex: Int? = null
    this.forEach { element ->
        when {
            minIndex == null -> {
                // Initialize with first element and set as current maximum
                topElements.add(element)
                minIndex = 0
            }
            topElements.size < count -> {
                // Add elements until we reach the desired count
                topElements.add(element)
                // Update minIndex if the added element is larger than the old maximum
                if (selector(element) > selector(topElements[minIndex!!])) {
                    minIndex = topElements.lastIndex
                }
            }
            // Only a strictly smaller value evicts, so ties keep the earlier element.
            selector(element) < selector(topElements[minIndex!!]) -> {
                // Replacing the maximum element
                topElements.removeAt(minIndex!!)
                topElements.add(minIndex!!, element)
                // Find a new maximum
                minIndex = topElements.indexOf(topElements.maxBy(selector))
            }
        }
    }

    return topElements
}

/**
 * Looks up a flag drawable by name at runtime; for example, "US" becomes `circle_flag_us`.
 */
@DrawableRes
@Composable
fun mapCountryIcon(countryCode: String): Int {
    val context = LocalContext.current
    // `getIdentifier` returns 0 when no resource has that name, which the check below relies on.
    val drawableResId = context.resources.getIdentifier(
        "circle_flag_" + countryCode.lowercase(),
        "drawable",
        context.packageName
    )
    // Unknown or unsupported codes fall back to the generic flag, so the result is always a usable
    // drawable id.
    return if (drawableResId > 0) drawableResId else R.drawable.circle_flag_unknown
}

/**
 * Returns null only for `Unknown`, so callers must handle a missing image.
 */
@Composable
fun rememberBannerPainter(icon: Banner.Icon): Painter? {
    // URL icons load asynchronously through Coil. Bundled icons, except Dollar and Gift, pick a
    // light or dark variant from the current theme, so the painter changes when the theme changes.
    return when (icon) {
        is Banner.Icon.Url -> rememberAsyncImagePainter(icon.url)
        Banner.Icon.Dollar -> painterResource(R.drawable.img_dollar_1024)
        Banner.Icon.Gift -> painterResource(R.drawable.img_gift_368)
        Banner.Icon.Gem -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_gem_light_1024 else R.drawable.img_gem_dark_1024
        )
        Banner.Icon.Cursor -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_cursor_light_1024 else R.drawable.img_cursor_dark_1024
        )
        Banner.Icon.Lock -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_lock_light_1024 else R.drawable.img_lock_dark_1024
        )
        Banner.Icon.Arrow -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_arrow_light_1024 else R.drawable.img_arrow_dark_1024
        )
        Banner.Icon.Atom -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_atom_light_1024 else R.drawable.img_atom_dark_1024
        )
        Banner.Icon.Chain -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_chain_light_1024 else R.drawable.img_chain_dark_1024
        )
        Banner.Icon.Chart -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_chart_light_1024 else R.drawable.img_chart_dark_1024
        )
        Banner.Icon.Cloud -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_cloud_light_1024 else R.drawable.img_cloud_dark_1024
        )
        Banner.Icon.Cone -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_cone_light_1024 else R.drawable.img_cone_dark_1024
        )
        Banner.Icon.Diagram -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_diagram_light_1024 else R.drawable.img_diagram_dark_1024
        )
        Banner.Icon.Earth -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_earth_light_1024 else R.drawable.img_earth_dark_1024
        )
        Banner.Icon.Error -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_error_light_1024 else R.drawable.img_error_dark_1024
        )
        Banner.Icon.Flake -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_flake_light_1024 else R.drawable.img_flake_dark_1024
        )
        Banner.Icon.Flower -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_flower_light_1024 else R.drawable.img_flower_dark_1024
        )
        Banner.Icon.Folder -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_folder_light_1024 else R.drawable.img_folder_dark_1024
        )
        Banner.Icon.Glare -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_glare_light_1024 else R.drawable.img_glare_dark_1024
        )
        Banner.Icon.Heart -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_heart_light_1024 else R.drawable.img_heart_dark_1024
        )
        Banner.Icon.Hemi -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_hemi_light_1024 else R.drawable.img_hemi_dark_1024
        )
        Banner.Icon.Home -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_home_light_1024 else R.drawable.img_home_dark_1024
        )
        Banner.Icon.Lego -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_lego_light_1024 else R.drawable.img_lego_dark_1024
        )
        Banner.Icon.Lightning -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_lightning_light_1024 else R.drawable.img_lightning_dark_1024
        )
        Banner.Icon.Ring -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_ring_light_1024 else R.drawable.img_ring_dark_1024
        )
        Banner.Icon.Shield -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_shield_light_1024 else R.drawable.img_shield_dark_1024
        )
        Banner.Icon.Smile -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_smile_light_1024 else R.drawable.img_smile_dark_1024
        )
        Banner.Icon.Stairs -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_stairs_light_1024 else R.drawable.img_stairs_dark_1024
        )
        Banner.Icon.Star -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_star_light_1024 else R.drawable.img_star_dark_1024
        )
        Banner.Icon.Switch -> painterResource(
            if (AppTheme.colors.isLight) R.drawable.img_switch_light_1024 else R.drawable.img_switch_dark_1024
        )
        // No painter is produced, so nothing is drawn for unrecognised icons.
        Banner.Icon.Unknown -> null
    }
}

/**
 * Formats with the device's default locale, so the decimal separator can differ, for example a
 * comma in some locales. Grouping is off, so 1234.5.format(2, 4) gives "1234.50" in an English
 * locale.
 */
fun Double.format(minimumFractionDigits: Int, maximumFractionDigits: Int): String {
    // A new formatter is built on each call, so no formatter state is shared between callers.
    return NumberFormat.getNumberInstance().apply {
        // The maximum is set before the minimum. If `minimumFractionDigits` exceeds the maximum,
        // `NumberFormat` raises the maximum to match.
        this.maximumFractionDigits = maximumFractionDigits
        this.minimumFractionDigits = minimumFractionDigits
        isGroupingUsed = false
    }.format(this)
}
