package app.widget.belvara

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import app.belvara.BelvaRaConfigReader
import app.state6.ViewState
import app.ui.widgets.LabeledValue
import app.ui.widgets.LocaleUtils
import app.ui.widgets.QuoteRowPlaceholder
import app.ui.widgets.WidgetHeader
import app.ui.widgets.WidgetMessage
import app.ui.widgets.WidgetPanel
import app.ui.widgets.WidgetTheme
import app.widget.onepair.PADDING_LARGE
import app.widget.onepair.SparklineRenderer
import app.widget.onepair.delta
import app.widget.quotes2.QuotesFormatter
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote
import com.garmetor.jaldalia.feature.widget.ui.belvara.action.RefreshBelvaRaAction
import com.litefinance.cabinet.R
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.Flow

/** The entry point through which the mini chart widget reaches its stored chart, its chosen symbol and its runtime. */
interface BelvaRaWidgetEntryPoint {
    fun belvaRaSnapshotStore(): WidgetSnapshotStore<BelvaRaSnapshot>

    fun belvaRaWidgetUserConfigDataRepository(): BelvaRaConfigReader?

    /** The mini chart's data kept while its widgets are placed; null when none is set up. */
    fun belvaRaRuntime(): BelvaRaRuntime?
}

/** What the mini chart keeps while it is placed; released when the last mini chart is removed. */
fun interface BelvaRaRuntime {
    suspend fun release()
}

/** What the mini chart draws: the snapshot's state and the chart of the symbol it is set to. */
data class BelvaRaRenderModel(
    val status: ViewState,
    val symbol: String?,
    val quote: OnePairQuote?,
    val updatedAtEpochMs: Long,
)

/**
 * The snapshot for the requested symbol: its quote shows only when it is of that symbol (a chart
 * fetched for the symbol chosen before is not drawn as the new one's); without a requested symbol,
 * the snapshot's own.
 */
fun BelvaRaSnapshot.toRenderModel(symbol: String?): BelvaRaRenderModel {
    val requested = symbol ?: selectedSymbol
    return BelvaRaRenderModel(status, requested, quote?.takeIf { requested == null || it.symbol == requested }, updatedAtEpochMs)
}

/** The widget root: header with the instrument and its price, then the chart or the widget's state. */
@Composable
fun renderBelvaRa(
    context: Context,
    localizedContext: Context,
    belvaRa: BelvaRaRenderModel,
    renderModels: Flow<BelvaRaRenderModel>,
    isRefreshing: Flow<Boolean>,
) {
    val model by renderModels.collectAsState(belvaRa)
    val refreshing by isRefreshing.collectAsState(false)
    val locale = LocaleUtils.getLocale(localizedContext)
    val quote = model.quote
    // Null when the package has no launch activity; the widget is then not clickable.
    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
    val root = GlanceModifier.fillMaxSize().cornerRadius(PADDING_LARGE.dp).background(WidgetTheme.colors.background)
    Column(if (launchIntent != null) root.clickable(actionStartActivity(launchIntent)) else root) {
        val updatedAt = model.updatedAtEpochMs
        WidgetHeader(
            localizedContext.getString(R.string.widgets_belvaRa_title),
            if (updatedAt <= 0) "" else DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(Date(updatedAt)),
            refreshing,
            actionRunCallback<RefreshBelvaRaAction>(),
            localizedContext.getString(R.string.widgets_refresh),
            label = quote?.symbolOriginal ?: model.symbol,
            value = quote?.let { QuotesFormatter.formatPrice(it.bid, it.digits, locale) },
        )
        Column(GlanceModifier.fillMaxWidth().padding(start = PADDING_LARGE.dp, end = PADDING_LARGE.dp, bottom = PADDING_LARGE.dp)) {
            when {
                model.status == ViewState.LoggedOut -> WidgetMessage(localizedContext.getString(R.string.widgets_authorizationRequired))
                quote != null -> {
                    val change = delta(quote)
                    renderSparkline(quote.chartPoints.map { it.toFloat() })
                    Spacer(GlanceModifier.height(4.dp))
                    WidgetPanel {
                        LabeledValue(
                            localizedContext.getString(R.string.widgets_onePair_field_changePercent),
                            QuotesFormatter.formatPercent(change, locale),
                            QuotesFormatter.trendColor(change),
                        )
                    }
                }
                updatedAt <= 0L && refreshing -> QuoteRowPlaceholder()
                updatedAt <= 0L || model.status == ViewState.Error ->
                    WidgetMessage(localizedContext.getString(R.string.widgets_noConnection), icon = ImageProvider(R.drawable.ic_wifi_off_24))
                else -> WidgetMessage(localizedContext.getString(R.string.widgets_onePair_emptyState_selectInstrument))
            }
        }
    }
}

/**
 * The chart points' sparkline (SparklineRenderer, without labels), 28 dp high across the widget's
 * width less 32 dp; nothing when it draws none (fewer than two points).
 */
@Composable
fun renderSparkline(points: List<Float>) {
    val context = LocalContext.current
    val density = context.resources.displayMetrics.density
    // At least 1 px, so that a very small widget still gets a picture.
    val sizePx = ((LocalSize.current.width.value - 32) * density).toInt().coerceAtLeast(1)
    val darkMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    val bitmap = remember(sizePx, points, density, darkMode) {
        SparklineRenderer.createSparkline(points, sizePx, density, darkMode, "", "", 28f)
    } ?: return
    Image(ImageProvider(bitmap), null, GlanceModifier.fillMaxWidth().height(28.dp), contentScale = ContentScale.FillBounds)
}
