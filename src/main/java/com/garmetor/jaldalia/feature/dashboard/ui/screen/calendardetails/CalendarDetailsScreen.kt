/*
 * Renders the calendar event details screen. CalendarDetailsScreen gets its view model from the
 * surrounding view model store, hands the model to MviScreen to draw its content, and passes every
 * screen event to a CalendarDetailsEventHandler built around the current flow engine. The internal
 * page composables lay out actual, forecast and previous figures as rounded cards. TablePage and
 * ChartPage show NoData for an empty list. ChartPage scales each bar against the smallest and
 * largest of its event's three values, and drawChartSubitemProgressLine draws that bar either from
 * the left edge or from a centre line. Date formatting is shared at file level, so every dated
 * heading on these pages uses the same pattern.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendardetails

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
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarEvent
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import java.text.SimpleDateFormat
import kotlin.math.absoluteValue

import ru.evlarex.mvi.MviScreen

/**
 * The default model is resolved inside the composition so it can read the composition locals for
 * the store and the flow key. Callers may pass their own model instead.
 */
@Composable
fun CalendarDetailsScreen(
    actualInfo: String,
    model: CalendarDetailsViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed only on the store, so the model is fetched once per store instance; a later change
        // in flowKey or actualInfo alone does not fetch another one. The result is cast, so
        // store.get must return a CalendarDetailsViewModel for this class argument, or the cast
        // throws.
        remember(store) {
            store.get(flowKey, CalendarDetailsViewModel::class, false, actualInfo) as CalendarDetailsViewModel
        }
    },
) {
    // Read during composition so the event collector below can capture it. Because the effect is
    // keyed only on model, the collector keeps the engine from the composition that launched it.
    val engine = LocalFlowEngine.current
    MviScreen(
        model = model,
        screenContent = { state, intents ->
            ComposableSingletonsCalendarDetailsScreen.screenContent(state = state, intents = intents)
        }
    )
    // Restarts collection only when the model instance changes. Every event is handled in turn,
    // and each handling runs to completion before the next one starts.
    LaunchedEffect(model) {
        // Each event gets its own handler instance, all built around the same captured engine.
        model.screenEvents
            .collect { event -> CalendarDetailsEventHandler(engine).handle(event) }
    }
}

/**
 * Two-digit day and month and a four-digit year, separated by dots, in the device's default
 * locale. Used for the heading above every table and chart card.
 */
private val dateFormatter = SimpleDateFormat("dd.MM.yyyy")
/**
 * Hour without a leading zero, then minutes, then day and full month name in the default locale.
 */
internal val timeFormatter = SimpleDateFormat("H:mm, dd MMMM")

/**
 * Shows one dated card per event, in list order. An empty list shows NoData filling the available
 * space instead.
 */
@Composable
internal fun TablePage(list: List<CalendarEvent.LastEvent>) {
    when {
        list.isEmpty() -> {
            NoData(
                modifier = Modifier.fillMaxSize()
            )
        }
        else -> {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VSpacer(24.dp)
                // Each event adds a date line, a three-column card and a 16 dp gap. The columns
                // split the card width equally through weight 1f.
                list.forEach { calendarEvent ->
                    Text(
                        text = dateFormatter.format(calendarEvent.time),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.subhead2
                    )
                    VSpacer(8.dp)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(id = R.string.talraDex_value_actual),
                                color = AppTheme.colors.contentSecondary,
                                style = AppTheme.typography.caption1
                            )
                            // Blank or whitespace-only values are shown as a dash, so a column
                            // never ends up with empty text.
                            Text(
                                text = calendarEvent.actual.ifBlank { "—" },
                                color = AppTheme.colors.contentPrimary,
                                style = AppTheme.typography.body1
                            )
                        }
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(id = R.string.talraDex_value_forecast),
                                color = AppTheme.colors.contentSecondary,
                                style = AppTheme.typography.caption1
                            )
                            Text(
                                text = calendarEvent.forecast.ifBlank { "—" },
                                color = AppTheme.colors.contentPrimary,
                                style = AppTheme.typography.body1
                            )
                        }
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(id = R.string.talraDex_value_previous),
                                color = AppTheme.colors.contentSecondary,
                                style = AppTheme.typography.caption1
                            )
                            Text(
                                text = calendarEvent.previous.ifBlank { "—" },
                                color = AppTheme.colors.contentPrimary,
                                style = AppTheme.typography.body1
                            )
                        }
                    }
                    VSpacer(16.dp)
                }
            }
        }
    }
}

/**
 * Shows a single card of the three values, plus an optional note card. Unlike TablePage, a missing
 * value here shows a dash in the quaternary colour rather than the primary one.
 */
@Composable
internal fun DurationPage(
    actualInfo: String?,
    forecastValue: String,
    previousValue: String,
    note: String?,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VSpacer(16.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.talraDex_value_actual),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1
                )
                when {
                    // Null and blank both count as missing. Otherwise the text is passed as the
                    // argument of a string resource and shown in the accent colour.
                    !actualInfo.isNullOrBlank() -> {
                        Text(
                            text = stringResource(
                                id = R.string.talraDex_actualForecastIn,
                                actualInfo
                            ),
                            color = AppTheme.colors.contentAccent,
                            style = AppTheme.typography.body1
                        )
                    }
                    else -> {
                        Text(
                            text = "—",
                            color = AppTheme.colors.contentQuaternary,
                            style = AppTheme.typography.body1
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.talraDex_value_forecast),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1
                )
                when {
                    // A blank forecast shows the dash; any other text is shown unchanged.
                    forecastValue.isNotBlank() -> {
                        Text(
                            text = forecastValue,
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.body1
                        )
                    }
                    else -> {
                        Text(
                            text = "—",
                            color = AppTheme.colors.contentQuaternary,
                            style = AppTheme.typography.body1
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.talraDex_value_previous),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1
                )
                when {
                    previousValue.isNotBlank() -> {
                        Text(
                            text = previousValue,
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.body1
                        )
                    }
                    else -> {
                        Text(
                            text = "—",
                            color = AppTheme.colors.contentQuaternary,
                            style = AppTheme.typography.body1
                        )
                    }
                }
            }
        }
        // Only a null note hides this card. An empty or blank note still draws an empty rounded
        // card with its spacer.
        note?.let {
            VSpacer(16.dp)
            Text(
                text = note,
                modifier = Modifier
                    .fillMaxWidth()
                    .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                    .padding(16.dp),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
        }
        VSpacer(16.dp)
    }
}

/**
 * Shows one dated card of up to three horizontal bars per event. An empty list shows NoData
 * instead.
 */
@Composable
internal fun ChartPage(list: List<CalendarEvent.ChartItem>) {
    when {
        list.isEmpty() -> {
            NoData(
                modifier = Modifier.fillMaxSize()
            )
        }
        else -> {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VSpacer(24.dp)
                // The bounds come from all three values, including zeros that are not drawn. For
                // example, actual 5, forecast 10 and previous 0 give min 0 and max 10. The bars
                // then use left-edge mode, and actual fills half the track.
                list.forEach { calendarEvent ->
                    val minValue = minOf(calendarEvent.actual, calendarEvent.forecast, calendarEvent.previous)
                    val maxValue = maxOf(calendarEvent.actual, calendarEvent.forecast, calendarEvent.previous)
                    Text(
                        text = dateFormatter.format(calendarEvent.time),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.subhead2
                    )
                    VSpacer(8.dp)
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A value of exactly 0f counts as missing, so its row is skipped. Rows
                        // always appear in the order previous, forecast, actual.
                        if (calendarEvent.previous != 0f) {
                            ChartSubitem(
                                label = stringResource(id = R.string.talraDex_value_previous),
                                value = calendarEvent.previous,
                                maxValue = maxValue,
                                minValue = minValue,
                                color = AppTheme.colors.interactiveLayerAccentDisabled,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                        if (calendarEvent.forecast != 0f) {
                            ChartSubitem(
                                label = stringResource(id = R.string.talraDex_value_forecast),
                                value = calendarEvent.forecast,
                                maxValue = maxValue,
                                minValue = minValue,
                                color = AppTheme.colors.surfaceLayerWarning,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                        if (calendarEvent.actual != 0f) {
                            ChartSubitem(
                                label = stringResource(id = R.string.talraDex_value_actual),
                                value = calendarEvent.actual,
                                maxValue = maxValue,
                                minValue = minValue,
                                color = AppTheme.colors.surfaceLayerAccent,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                    VSpacer(16.dp)
                }
            }
        }
    }
}

@Composable
private fun ChartSubitem(
    label: String,
    value: Float,
    maxValue: Float,
    minValue: Float,
    color: Color,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.contentTertiary,
                style = AppTheme.typography.caption1
            )
            // Shows one decimal place, using the default locale's decimal separator; for example,
            // 3.14 shows as 3.1.
            Text(
                text = String.format("%.1f", value),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.body2
            )
        }
        VSpacer(8.dp)
        // This is the 8 dp track. The bar, centre line and background are all drawn by the
        // modifier below, not by child layouts.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .drawChartSubitemProgressLine(value, maxValue, minValue, color)
                .graphicsLayer {
                    // With automatic compositing, the layer is only rendered offscreen when its
                    // properties need it.
                    compositingStrategy = CompositingStrategy.Auto
                }
        )
    }
}

/**
 * Draws a 4 dp bar inside an 8 dp track. It works in one of two modes, set by the sign of
 * minValue. The bar length is the value's share of maxValue, or of minValue for negative values in
 * centre mode.
 */
private fun Modifier.drawChartSubitemProgressLine(
    value: Float,
    maxValue: Float,
    minValue: Float,
    color: Color,
) = composed {
    // The theme colours are read here, in the composed scope, because the drawWithCache lambdas
    // cannot read composition locals.
    val progressBackgroundColor = AppTheme.colors.surfaceLayerTranslucent
    val neutralColor = AppTheme.colors.contentQuaternary
    // No negative values: the bar grows from the left edge; otherwise it grows from the centre line.
    val positiveValue = minValue >= 0
    // The path is created outside the cache block. It is reset before each draw, so it only ever
    // holds the current bar.
    val path = Path()
    drawWithCache {
        // These are the fixed sizes: a 1 dp centre line, a 4 dp bar height (also used as the
        // corner radius), and a 2 dp inset on each side.
        val backgroundHeight = 1.dp.toPx()
        val cornerRadius = 4.dp.toPx()
        val padding = 2.dp.toPx()
        // Take w as the width minus both insets. In left-edge mode, value 5 with max 10 gives w/2.
        // In centre mode, each half is scaled separately: positive values against maxValue and
        // negative ones against minValue, both over w/2. For example, with min -2 and max 4, value
        // 4 gives w/2, value -2 gives w/2, and value 1 gives w/8.
        val progressWidth = (size.width - padding * 2f).let {
            when {
                positiveValue -> (value / maxValue * it).absoluteValue
                else -> {
                    (value / (if (value >= 0f) maxValue else minValue) * it / 2).absoluteValue
                }
            }
        }
        // Left-edge mode starts the bar at the inset. Centre mode starts positive bars at the
        // midpoint, and ends negative bars there, at width/2 − progressWidth. A positive bar of
        // length w/2 therefore stops at the right inset. The 2 dp vertical offset centres the 4 dp
        // bar in the 8 dp track.
        val progressOffset = Offset(
            x = when {
                positiveValue -> padding
                else -> when {
                    value >= 0f -> size.width / 2f
                    else -> size.width / 2f - progressWidth
                }
            },
            y = 2.dp.toPx()
        )
        // In left-edge mode all four corners are rounded. In centre mode the side touching the
        // centre line stays square: the left side for positive bars and the right side for
        // negative ones.
        val roundRect = RoundRect(
            rect = Rect(
                offset = progressOffset,
                size = Size(progressWidth, cornerRadius)
            ),
            topLeft = when {
                value >= 0f && !positiveValue -> CornerRadius.Zero
                else -> CornerRadius(cornerRadius)
            },
            topRight = when {
                value >= 0f -> CornerRadius(cornerRadius)
                else -> CornerRadius.Zero
            },
            bottomRight = when {
                value >= 0f -> CornerRadius(cornerRadius)
                else -> CornerRadius.Zero
            },
            bottomLeft = when {
                value >= 0f && !positiveValue -> CornerRadius.Zero
                else -> CornerRadius(cornerRadius)
            },
        )
        // Drawing order is the bar, then the centre line in centre mode, then the full-width track
        // background. The background is painted last, on top of both.
        onDrawBehind {
            path.reset()
            path.addRoundRect(roundRect)
            drawPath(path, color)
            when {
                !positiveValue -> {
                    // The centre line is 1 dp wide and sits at the horizontal middle. It is inset
                    // 1 dp from the top and bottom, so it is 6 dp tall in the 8 dp track. A corner
                    // radius equal to the full height rounds its ends completely.
                    drawRoundRect(
                        color = neutralColor,
                        topLeft = Offset((size.width - backgroundHeight) / 2f, backgroundHeight),
                        size = Size(backgroundHeight, size.height - 2f * backgroundHeight),
                        cornerRadius = CornerRadius(size.height)
                    )
                }
            }
            drawRoundRect(
                color = progressBackgroundColor,
                cornerRadius = CornerRadius(size.height)
            )
        }
    }
}

/**
 * Shows a centred title and subtitle for empty lists. Its size comes from the caller's modifier,
 * which is fillMaxSize in both pages that use it.
 */
@Composable
private fun NoData(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.no_data),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.headline5,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.talraDex_eventDetails_empty_subtitle),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
            textAlign = TextAlign.Center,
        )
    }
}
