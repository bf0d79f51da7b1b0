/*
 * Renders the screens for one economic event in Compose: a bottom sheet driven by a cached
 * SearchViewModel, a per-date bar comparison of previous, forecast and actual numbers, a card of
 * text details, and a history table. eventValues finds each item's minimum and maximum and hands
 * them to valueBar, which delegates drawing to ValueBarDrawer. eventDetails and eventTable show
 * string values and use an em dash when a value is blank. Both list composables fall back to
 * emptyState when their list is null or empty. The two top-level formatters are shared by every
 * caller.
 */
package app.talradex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cardscan.MappingFunction
import app.chart.ChartIcons
import app.dashboard.model.ChartItem
import app.dashboard.model.LastEvent
import app.flow.LocalFlowAnimation
import app.flow.LocalFlowObserver
import app.flow.animationName
import app.registry.LocalDefaultCache
import app.ui.compose2.FixedSpacer
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.ui2.roundedBackground
import app.util3.AppModalBottomSheet
import app.util3.appColors
import app.util3.appTypography
import com.litefinance.cabinet.R
import java.text.SimpleDateFormat

/**
 * Pattern is hour without a leading zero, two-digit minutes, then two-digit day and the full month
 * name, all in the default locale.
 */
@JvmField
val timeFormat = SimpleDateFormat("H:mm, dd MMMM")

/**
 * Used for the per-date headers in eventValues and eventTable: two-digit day, two-digit month and
 * four-digit year, joined by dots.
 */
@JvmField
val dateFormat = SimpleDateFormat("dd.MM.yyyy")

/**
 * The default viewModel is looked up in LocalDefaultCache under a key taken from the current flow
 * animation, with eventId passed as the only extra argument. The sheet's content comes from
 * AppContainer.content.
 */
@Composable
fun eventTitle(
    eventId: String,
    viewModel: SearchViewModel = run {
        val params = arrayOf<Any?>(eventId)
        val cache = LocalDefaultCache.current
        val key = animationName(LocalFlowAnimation.current)
        // remember is keyed only on the cache instance. A new cache repeats the lookup, but a
        // different eventId on its own does not.
        remember(cache) { cache.getOrCreate(key, SearchViewModel::class, false, *params) }
    },
) {
    val flowObserver = LocalFlowObserver.current
    // The sheet is enabled only while the iconSettings local is false.
    val enabled = !ChartIcons.iconSettings.current
    AppModalBottomSheet(viewModel, enabled, AppContainer.content)
    // Keyed on the view model, so observation starts once per instance. It is cancelled and
    // restarted if a different view model arrives, and it stops when this leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.observe(flowObserver)
    }
}

/**
 * Each item gets a date header and a card with up to three bars. A null or empty list shows
 * emptyState, filling the available space.
 */
@Composable
fun eventValues(list: List<ChartItem>?) {
    if (!list.isNullOrEmpty()) {
        Column(Modifier.padding(horizontal = 16.dp)) {
            FixedSpacer(24.dp, null)
            for (item in list) {
                val actual = item.actual
                val previous = item.previous
                val forecast = item.forecast
                // Every bar is scaled between the smallest and the largest of the three values.
                val min = minOf(actual, minOf(forecast, previous))
                // min and max include values whose bar is hidden. For example, previous 1.2,
                // forecast 0 and actual 0.8 give min 0 and max 1.2, and both visible bars are
                // scaled against that range.
                val max = maxOf(actual, maxOf(forecast, previous))
                Text(
                    dateFormat.format(item.date),
                    Modifier.padding(horizontal = 16.dp),
                    color = LocalThemeColors.current.secondaryText,
                    style = LocalThemeTypography.current.subtitle,
                )
                FixedSpacer(8.dp, null)
                Column(
                    Modifier
                        .fillMaxWidth()
                        .roundedBackground(LocalThemeColors.current.cardColor, RoundedCornerShape(16.dp))
                        .padding(16.dp, 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // A value of exactly 0f is treated as missing and its bar is skipped, so a
                    // real zero reading never draws. Bars always appear in the order previous,
                    // forecast, actual.
                    if (previous != 0f) {
                        valueBar(
                            stringResource(R.string.talraDex_value_previous),
                            item.previous,
                            max,
                            min,
                            LocalThemeColors.current.previousColor,
                            Modifier.fillMaxWidth(),
                        )
                    }
                    if (forecast != 0f) {
                        valueBar(
                            stringResource(R.string.talraDex_value_forecast),
                            item.forecast,
                            max,
                            min,
                            LocalThemeColors.current.forecastColor,
                            Modifier.fillMaxWidth(),
                        )
                    }
                    if (actual != 0f) {
                        valueBar(
                            stringResource(R.string.talraDex_value_actual),
                            item.actual,
                            max,
                            min,
                            LocalThemeColors.current.actualColor,
                            Modifier.fillMaxWidth(),
                        )
                    }
                }
                FixedSpacer(16.dp, null)
            }
        }
    } else {
        emptyState(Modifier.fillMaxSize())
    }
}

/**
 * One labelled bar. The label takes all spare width through weight 1f, which pushes the formatted
 * number to the row's end.
 */
@Composable
fun valueBar(label: String, value: Float, max: Float, min: Float, color: Color, modifier: Modifier) {
    Column(modifier) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                label,
                Modifier.weight(1f),
                color = LocalThemeColors.current.primaryText,
                style = LocalThemeTypography.current.label,
            )
            // The value is rounded to one decimal place using the default locale, so 2.46f shows
            // as "2.5", and some locales use a comma as the separator.
            Text(
                String.format("%.1f", value),
                color = LocalThemeColors.current.secondaryText,
                style = LocalThemeTypography.current.caption,
            )
        }
        FixedSpacer(8.dp, null)
        // An 8dp strip whose drawing is done by ValueBarDrawer from min, color, value and max. The
        // MappingFunction(14) layer block is built once per valueBar through remember, so
        // recomposition does not recreate it.
        Box(
            Modifier
                .fillMaxWidth()
                .height(8.dp)
                .drawBehind(ValueBarDrawer(min, color, value, max))
                .graphicsLayer(remember { MappingFunction(14) })
        )
    }
}

/**
 * Three equal-weight columns for actual, forecast and previous, plus an optional description card.
 * forecast and previous are non-null strings, while actualTime and description may be null.
 */
@Composable
fun eventDetails(actualTime: String?, forecast: String, previous: String, description: String?) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        FixedSpacer(16.dp, null)
        Row(
            Modifier
                .fillMaxWidth()
                .roundedBackground(appColors().cardColor, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    stringResource(R.string.talraDex_value_actual),
                    color = appColors().secondaryText,
                    style = appTypography().label,
                )
                // A null, empty or whitespace-only actualTime shows the dash in placeholderText.
                // Otherwise actualTime is inserted into the talraDex_actualForecastIn string and
                // shown in accentText.
                if (actualTime != null && !actualTime.isBlank()) {
                    Text(
                        stringResource(R.string.talraDex_actualForecastIn, actualTime),
                        color = appColors().accentText,
                        style = appTypography().body,
                    )
                } else {
                    Text("\u2014", color = appColors().placeholderText, style = appTypography().body)
                }
            }
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    stringResource(R.string.talraDex_value_forecast),
                    color = appColors().secondaryText,
                    style = appTypography().label,
                )
                // Blank means empty or whitespace only. Either case shows the dash in
                // placeholderText instead of the value.
                if (!forecast.isBlank()) {
                    Text(forecast, color = appColors().valueText, style = appTypography().body)
                } else {
                    Text("\u2014", color = appColors().placeholderText, style = appTypography().body)
                }
            }
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    stringResource(R.string.talraDex_value_previous),
                    color = appColors().secondaryText,
                    style = appTypography().label,
                )
                if (!previous.isBlank()) {
                    Text(previous, color = appColors().valueText, style = appTypography().body)
                } else {
                    Text("\u2014", color = appColors().placeholderText, style = appTypography().body)
                }
            }
        }
        // Only null skips the card and its spacer. An empty string still draws an empty rounded
        // card.
        if (description != null) {
            FixedSpacer(16.dp, null)
            Text(
                description,
                Modifier
                    .fillMaxWidth()
                    .roundedBackground(appColors().cardColor, RoundedCornerShape(16.dp))
                    .padding(16.dp),
                color = appColors().valueText,
                style = appTypography().body,
            )
        }
        FixedSpacer(16.dp, null)
    }
}

/**
 * Two centred lines, a title and a subtitle, 12dp apart. The caller's modifier decides the size,
 * and both list screens pass fillMaxSize.
 */
@Composable
fun emptyState(modifier: Modifier) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.no_data),
            color = LocalThemeColors.current.primaryText,
            textAlign = TextAlign.Center,
            style = LocalThemeTypography.current.title,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(R.string.talraDex_eventDetails_empty_subtitle),
            color = LocalThemeColors.current.primaryText,
            textAlign = TextAlign.Center,
            style = LocalThemeTypography.current.caption,
        )
    }
}

/**
 * Same layout as eventValues, but each past event shows its three values as plain text in
 * equal-weight columns instead of bars. A null or empty list falls back to emptyState.
 */
@Composable
fun eventTable(list: List<LastEvent>?) {
    if (!list.isNullOrEmpty()) {
        Column(Modifier.padding(horizontal = 16.dp)) {
            FixedSpacer(24.dp, null)
            for (event in list) {
                Text(
                    dateFormat.format(event.date),
                    Modifier.padding(horizontal = 16.dp),
                    color = appColors().secondaryText,
                    style = appTypography().subtitle,
                )
                FixedSpacer(8.dp, null)
                Row(
                    Modifier
                        .fillMaxWidth()
                        .roundedBackground(appColors().cardColor, RoundedCornerShape(16.dp))
                        .padding(16.dp)
                ) {
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(
                            stringResource(R.string.talraDex_value_actual),
                            color = appColors().secondaryText,
                            style = appTypography().label,
                        )
                        // A blank value is swapped for the dash in a local copy. Here the dash is
                        // drawn in valueText, not in the placeholderText that eventDetails uses.
                        var actual = event.actual
                        if (actual.isBlank()) {
                            actual = "\u2014"
                        }
                        Text(actual, color = appColors().valueText, style = appTypography().body)
                    }
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(
                            stringResource(R.string.talraDex_value_forecast),
                            color = appColors().secondaryText,
                            style = appTypography().label,
                        )
                        // Same blank-to-dash substitution as for actual, applied to the forecast
                        // column.
                        var forecast = event.forecast
                        if (forecast.isBlank()) {
                            forecast = "\u2014"
                        }
                        Text(forecast, color = appColors().valueText, style = appTypography().body)
                    }
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(
                            stringResource(R.string.talraDex_value_previous),
                            color = appColors().secondaryText,
                            style = appTypography().label,
                        )
                        // Same blank-to-dash substitution, applied to the previous column.
                        var previous = event.previous
                        if (previous.isBlank()) {
                            previous = "\u2014"
                        }
                        Text(previous, color = appColors().valueText, style = appTypography().body)
                    }
                }
                // This spacer separates one event's card from the next date header.
                FixedSpacer(16.dp, null)
            }
        }
    } else {
        emptyState(Modifier.fillMaxSize())
    }
}
