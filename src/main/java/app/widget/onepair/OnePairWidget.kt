package app.widget.onepair

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import app.flowutil.DecimalMath.HUNDRED
import app.state6.ViewState
import app.ui.widgets.LabeledValue
import app.ui.widgets.LocaleUtils
import app.ui.widgets.QuoteRowPlaceholder
import app.ui.widgets.ServiceLocator
import app.ui.widgets.WidgetHeader
import app.ui.widgets.WidgetMessage
import app.ui.widgets.WidgetPanel
import app.ui.widgets.WidgetTheme
import app.ui.widgets.isLargeSize
import app.ui.widgets.withAppLocale
import app.widget.quotes2.QuotesFormatter
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot
import com.garmetor.jaldalia.feature.widget.ui.onepair.action.RefreshOnePairAction
import com.litefinance.cabinet.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import tt.SessionEntryPoint

// The one-pair widget: its Glance widget and its content, written in Kotlin from the decompiled
// OnePairWidgetKt, OnePairWidgetLambda and the header lambdas it draws with (ComposeLambda kinds 15
// and 16), whose Compose calls Java cannot make. The chart is SparklineRenderer's picture.

const val PADDING_LARGE = 16f
const val PADDING_SMALL = 8f
const val PADDING_SMALL_MEDIUM = 12f

/** The chart's height, both of its slot and of the picture SparklineRenderer draws. */
const val CHART_HEIGHT = 56f

/** The entry point through which the one-pair widget reaches its stored quote. */
interface OnePairWidgetEntryPoint {
    fun onePairSnapshots(): WidgetSnapshotStore<OnePairSnapshot>
}

/** The home-screen widget that shows one instrument's quote ("one_pair"). */
class OnePairProvider : GlanceAppWidget() {
    override val sizeMode: SizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val localizedContext = context.withAppLocale()
        val store = ServiceLocator.find(context, OnePairWidgetEntryPoint::class.java)?.onePairSnapshots()
        // Without a store, an empty snapshot is shown and never changes.
        val snapshot = store?.snapshots?.firstOrNull() ?: OnePairSnapshot(ViewState.Empty)
        val snapshots = store?.snapshots ?: flowOf(snapshot)
        val refreshing = ServiceLocator.find(context, SessionEntryPoint::class.java)?.statusProvider()
            ?.observe("one_pair") ?: flowOf(false)
        // Null when the package has no launch activity; the widget is then not clickable.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }
        provideContent {
            val current by snapshots.collectAsState(snapshot)
            val isRefreshing by refreshing.collectAsState(false)
            drawContent(localizedContext, current, isRefreshing, launchIntent)
        }
    }
}

/** The widget root: rounded, on the widget background, opening the app when tapped. */
@Composable
fun drawContent(context: Context, snapshot: OnePairSnapshot, refreshing: Boolean, launchIntent: Intent?) {
    val size = LocalSize.current
    val locale = LocaleUtils.getLocale(context)
    val root = GlanceModifier.fillMaxSize().cornerRadius(PADDING_LARGE.dp).background(WidgetTheme.colors.background)
    Column(if (launchIntent != null) root.clickable(actionStartActivity(launchIntent)) else root) {
        val updatedAt = snapshot.updatedAtEpochMs
        // A non-positive time shows an empty label; otherwise the short time in the locale.
        val timeLabel = if (updatedAt <= 0) "" else DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(Date(updatedAt))
        WidgetHeader(
            context.getString(R.string.widgets_tool_title),
            timeLabel,
            refreshing,
            actionRunCallback<RefreshOnePairAction>(),
            context.getString(R.string.widgets_refresh),
            label = snapshot.quote?.symbolOriginal,
        )
        Column(GlanceModifier.fillMaxWidth().padding(start = PADDING_LARGE.dp, end = PADDING_LARGE.dp, bottom = PADDING_LARGE.dp)) {
            Spacer(GlanceModifier.height(PADDING_SMALL.dp))
            drawSnapshot(context, snapshot, refreshing, locale, size)
        }
    }
}

/** The authorization hint, the quote, or the loading, no-connection or empty state. */
@Composable
fun drawSnapshot(context: Context, snapshot: OnePairSnapshot, refreshing: Boolean, locale: Locale, widgetSize: DpSize) {
    val quote = snapshot.quote
    // No update has been received yet.
    val showLoading = snapshot.updatedAtEpochMs <= 0L
    when {
        // LoggedOut is checked first, so the hint shows even when a quote is present.
        snapshot.status == ViewState.LoggedOut -> WidgetMessage(context.getString(R.string.widgets_authorizationRequired))
        // A present quote is shown whatever the status.
        quote != null -> drawQuoteInfo(context, quote, locale, widgetSize)
        showLoading && refreshing -> QuoteRowPlaceholder()
        showLoading || snapshot.status == ViewState.Error ->
            WidgetMessage(context.getString(R.string.widgets_noConnection), icon = ImageProvider(R.drawable.ic_wifi_off_24))
        else -> WidgetMessage(context.getString(R.string.widgets_onePair_emptyState_selectInstrument))
    }
}

/** The price and its change; wider sizes add the absolute change, large ones the chart above them and the bid and ask. */
@Composable
fun drawQuoteInfo(context: Context, quote: OnePairQuote, locale: Locale, widgetSize: DpSize) {
    val bidText = QuotesFormatter.formatPrice(quote.bid, quote.digits, locale)
    val delta = delta(quote)
    var changeText = QuotesFormatter.formatPercent(delta, locale)
    val changeColor = QuotesFormatter.trendColor(delta)
    // Only sizes at least 250 dp wide combine the absolute change with the percentage.
    if (widgetSize.width >= 250.dp) {
        // For example, bid 1.0850 against a start price of 1.0800 gives 0.0050.
        val absoluteChange = quote.startPrice?.let { quote.bid.subtract(it) }
        changeText = formatDelta(absoluteChange, quote.digits, locale) + " \u00b7 " + changeText
    }
    if (isLargeSize(widgetSize)) drawChart(context, quote, locale, widgetSize)
    WidgetPanel {
        LabeledValue(context.getString(R.string.price), bidText)
        LabeledValue(context.getString(R.string.widgets_onePair_field_changePercent), changeText, changeColor)
    }
    if (isLargeSize(widgetSize)) {
        Spacer(GlanceModifier.height(PADDING_SMALL_MEDIUM.dp))
        WidgetPanel {
            LabeledValue(context.getString(R.string.widgets_onePair_field_bid), bidText)
            LabeledValue(context.getString(R.string.widgets_onePair_field_ask), QuotesFormatter.formatPrice(quote.ask, quote.digits, locale))
        }
    }
}

/**
 * The sparkline of the quote's chart points across the widget's width less its padding, its
 * highest and lowest prices labelled; nothing with fewer than two points.
 */
@Composable
fun drawChart(context: Context, quote: OnePairQuote, locale: Locale, widgetSize: DpSize) {
    val prices = quote.chartPoints.map { it.toFloat() }
    if (prices.size < 2) return
    val density = context.resources.displayMetrics.density
    // At least 1 px, so that a very small widget still gets a picture.
    val chartWidth = ((widgetSize.width.value - PADDING_LARGE * 2) * density).toInt().coerceAtLeast(1)
    val isDarkMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    val bitmap = remember(prices, quote.digits, locale, chartWidth, density, isDarkMode) {
        val maxLabel = QuotesFormatter.formatPrice(BigDecimal(prices.max().toString()), quote.digits, locale)
        val minLabel = QuotesFormatter.formatPrice(BigDecimal(prices.min().toString()), quote.digits, locale)
        SparklineRenderer.createSparkline(prices, chartWidth, density, isDarkMode, maxLabel, minLabel, CHART_HEIGHT)
    } ?: return
    Image(ImageProvider(bitmap), null, GlanceModifier.fillMaxWidth().height(CHART_HEIGHT.dp), contentScale = ContentScale.FillBounds)
    Spacer(GlanceModifier.height(PADDING_SMALL_MEDIUM.dp))
}

/** The change from the start price in percent, two decimals rounded half up; null without a start price or at zero. */
fun delta(quote: OnePairQuote): BigDecimal? {
    val start = quote.startPrice ?: return null
    if (start.signum() == 0) return null
    return quote.bid.subtract(start).multiply(HUNDRED).divide(start, 2, RoundingMode.HALF_UP)
}

/** A signed price change with the instrument's digits; null prints an em dash. */
fun formatDelta(change: BigDecimal?, digits: Int, locale: Locale): String {
    if (change == null) return "\u2014"
    return (if (change.signum() > 0) "+" else "") + QuotesFormatter.formatPrice(change, digits, locale)
}
