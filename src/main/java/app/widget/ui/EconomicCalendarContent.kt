package app.widget.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.state6.ViewState
import app.ui.widgets.LocaleUtils
import app.ui.widgets.QuoteRowPlaceholder
import app.ui.widgets.WidgetHeader
import app.ui.widgets.WidgetMessage
import app.ui.widgets.WidgetTheme
import app.ui.widgets.isLargeSize
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarEventItem
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot
import com.garmetor.jaldalia.feature.widget.ui.economiccalendar.action.RefreshEconomicCalendarAction
import com.litefinance.cabinet.R
import java.text.DateFormat
import java.util.Date
import java.util.Locale

// The economic calendar widget's content, written in Kotlin from its decompiled lambdas
// (CalendarWidgetLambda, the calendar header and list of WidgetCardLambda) and, for the event rows,
// from the calendar section of the widget configure preview, whose Compose calls Java cannot make.

/** The card: the calendar header with the time of the last update and a refresh button, then the events. */
@Composable
fun EconomicCalendarContent(context: Context, snapshot: EconomicCalendarSnapshot, refreshing: Boolean, launchIntent: Intent?) {
    val locale = LocaleUtils.getLocale(context)
    val updatedAt = snapshot.updatedAtEpochMs
    // Blank before any update; otherwise the short time in the locale.
    val updatedLabel = if (updatedAt <= 0) "" else DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(Date(updatedAt))
    val card = GlanceModifier.fillMaxSize().cornerRadius(24.dp).background(WidgetTheme.colors.background)
    // A null intent leaves the card not clickable.
    Column(if (launchIntent != null) card.clickable(actionStartActivity(launchIntent)) else card) {
        WidgetHeader(
            context.getString(R.string.widgets_economicCalendar_header_title),
            updatedLabel,
            refreshing,
            actionRunCallback<RefreshEconomicCalendarAction>(),
            context.getString(R.string.widgets_refresh),
        )
        Column(GlanceModifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            Spacer(GlanceModifier.height(8.dp))
            eventList(context, snapshot, refreshing, locale)
        }
    }
}

/**
 * Logged out wins, then any events show (five on a large widget, else two); without events a
 * snapshot never updated shows a placeholder while a refresh runs and the no-connection message
 * otherwise, as does an error; an empty calendar shows nothing below the header.
 */
@Composable
fun eventList(context: Context, snapshot: EconomicCalendarSnapshot, refreshing: Boolean, locale: Locale) {
    when {
        snapshot.status == ViewState.LoggedOut -> WidgetMessage(context.getString(R.string.widgets_authorizationRequired))
        snapshot.events.isNotEmpty() -> Column(GlanceModifier.fillMaxWidth().cornerRadius(12.dp).background(WidgetTheme.colors.surface)) {
            snapshot.events.take(if (isLargeSize(LocalSize.current)) 5 else 2).forEachIndexed { index, item ->
                // Dividers go only between rows, inset 12 dp from the start.
                if (index > 0) Spacer(GlanceModifier.fillMaxWidth().padding(start = 12.dp).height(1.dp).background(WidgetTheme.colors.background))
                eventRow(context, item, locale)
            }
        }
        snapshot.updatedAtEpochMs <= 0 && refreshing -> QuoteRowPlaceholder()
        snapshot.updatedAtEpochMs <= 0 || snapshot.status == ViewState.Error ->
            WidgetMessage(context.getString(R.string.widgets_noConnection), icon = ImageProvider(R.drawable.ic_wifi_off_24))
        else -> Unit
    }
}

/** One event: the country's flag, the event over its forecast and actual value, its priority and time. */
@Composable
fun eventRow(context: Context, item: EconomicCalendarEventItem, locale: Locale) {
    // A missing or blank actual value shows an em dash.
    val actualText = item.actual?.takeUnless { it.isBlank() } ?: "\u2014"
    val timeText = if (item.dateEpochMs <= 0L) "" else DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(Date(item.dateEpochMs))
    Row(GlanceModifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp)) {
        Image(ImageProvider(CountryFlagResolver.getFlagResId(context, item.countryCode)), null, GlanceModifier.size(24.dp))
        Spacer(GlanceModifier.width(10.dp))
        Column(GlanceModifier.defaultWeight()) {
            Text(item.event, style = TextStyle(WidgetTheme.colors.textPrimary, WidgetTheme.typography.caption.fontSize), maxLines = 1)
            Spacer(GlanceModifier.height(4.dp))
            Text(
                context.getString(R.string.talraDex_value_forecast) + " - " + actualText,
                style = TextStyle(WidgetTheme.colors.textSecondary, WidgetTheme.typography.footnote.fontSize),
                maxLines = 1,
            )
        }
        Spacer(GlanceModifier.width(12.dp))
        Column(horizontalAlignment = Alignment.End) {
            val priorityIcon = when (item.priority) {
                1 -> R.drawable.widget_calendar_priority_low_16
                2 -> R.drawable.widget_calendar_priority_medium_16
                else -> R.drawable.widget_calendar_priority_high_16
            }
            Image(ImageProvider(priorityIcon), null, GlanceModifier.size(16.dp))
            Spacer(GlanceModifier.height(4.dp))
            if (timeText.isNotBlank()) {
                Text(timeText, style = TextStyle(WidgetTheme.colors.textPrimary, WidgetTheme.typography.footnote.fontSize))
            }
        }
    }
}
