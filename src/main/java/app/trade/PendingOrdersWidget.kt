package app.trade

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.state6.ViewState
import app.ui.widgets.LocaleUtils
import app.ui.widgets.QuoteRowPlaceholder
import app.ui.widgets.ServiceLocator
import app.ui.widgets.WidgetHeader
import app.ui.widgets.WidgetMessage
import app.ui.widgets.WidgetTheme
import app.ui.widgets.withAppLocale
import app.widget.quotes2.QuotesFormatter
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrderItem
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import com.garmetor.jaldalia.feature.widget.ui.pendingorders.action.RefreshPendingOrdersAction
import com.litefinance.cabinet.R
import f50.WidgetIconsEntryPoint
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import o50.InstrumentIcon
import o50.InstrumentIconImage
import tt.SessionEntryPoint

/** The entry point through which the pending-orders widget reaches its stored orders. */
interface PendingOrdersWidgetEntryPoint {
    fun pendingOrdersSnapshots(): WidgetSnapshotStore<PendingOrdersSnapshot>
}

/** The home-screen widget that lists the account's pending orders ("pending_orders"). */
class PendingOrdersWidget : GlanceAppWidget() {
    override val sizeMode: SizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val localizedContext = context.withAppLocale()
        val store = ServiceLocator.find(context, PendingOrdersWidgetEntryPoint::class.java)?.pendingOrdersSnapshots()
        // Without a store, an empty snapshot is shown and never changes.
        val snapshot = store?.snapshots?.firstOrNull() ?: PendingOrdersSnapshot(ViewState.Empty)
        val snapshots = store?.snapshots ?: flowOf(snapshot)
        val refreshing = ServiceLocator.find(context, SessionEntryPoint::class.java)?.statusProvider()
            ?.observe("pending_orders") ?: flowOf(false)
        val iconLoader = ServiceLocator.find(context, WidgetIconsEntryPoint::class.java)?.widgetInstrumentIcons()
        // Null when the package has no launch activity; the widget is then not clickable.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }
        // Icons are loaded again for each new snapshot; a repeated symbol keeps the last one.
        suspend fun iconsOf(orders: PendingOrdersSnapshot): Map<String, InstrumentIcon> =
            iconLoader?.let { loader ->
                orders.items.mapNotNull { item -> loader.cached(item.symbolOriginal, item.symbol, item.category)?.let { item.symbol to it } }.toMap()
            }.orEmpty()
        // The first snapshot's icons are loaded before the content, so its first frame shows them.
        val initialIcons = iconsOf(snapshot)
        provideContent {
            val current by snapshots.collectAsState(snapshot)
            val isRefreshing by refreshing.collectAsState(false)
            val icons by produceState(initialIcons, current) { value = iconsOf(current) }
            PendingOrdersWidget(localizedContext, current, current.items, icons, isRefreshing, launchIntent)
        }
    }
}

/** The widget root: header with the account, then the orders or the widget's state; each order opens the app on the portfolio. */
@Composable
fun PendingOrdersWidget(
    context: Context,
    snapshot: PendingOrdersSnapshot,
    orders: List<PendingOrderItem>,
    icons: Map<String, InstrumentIcon>,
    refreshing: Boolean,
    launchIntent: Intent?,
) {
    val locale = LocaleUtils.getLocale(context)
    val root = GlanceModifier.fillMaxSize().cornerRadius(16.dp).background(WidgetTheme.colors.background)
    Column(if (launchIntent != null) root.clickable(actionStartActivity(launchIntent)) else root) {
        val updatedAt = snapshot.updatedAtEpochMs
        WidgetHeader(
            context.getString(R.string.widgets_pendingOrders_title),
            if (updatedAt <= 0) "" else DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(Date(updatedAt)),
            refreshing,
            actionRunCallback<RefreshPendingOrdersAction>(),
            context.getString(R.string.widgets_refresh),
            label = snapshot.accountLogin.takeIf { it.isNotEmpty() },
        )
        Column(GlanceModifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            when {
                snapshot.status == ViewState.LoggedOut -> WidgetMessage(context.getString(R.string.widgets_authorizationRequired))
                orders.isNotEmpty() -> orders.forEachIndexed { index, order ->
                    // Spacers go only between the rows.
                    if (index > 0) Spacer(GlanceModifier.height(8.dp))
                    // Each row gets its own copy of the launch intent, with the portfolio deep link.
                    val action = launchIntent?.let { actionStartActivity(Intent(it).putExtra("deep_link_value", "portfolio")) }
                    PendingOrderRow(context, order, icons[order.symbol], locale, action)
                }
                updatedAt <= 0L && refreshing -> QuoteRowPlaceholder()
                updatedAt <= 0L || snapshot.status == ViewState.Error ->
                    WidgetMessage(context.getString(R.string.widgets_noConnection), icon = ImageProvider(R.drawable.ic_wifi_off_24))
                else -> WidgetMessage(context.getString(R.string.widgets_pendingOrders_configure_emptyOrders_message))
            }
        }
    }
}

/**
 * One order: the instrument's icons, its symbol in bold and its side (a purchase for the even trade
 * commands, buy limit 2 and buy stop 4, else a sale) in the side's colour; below, its open price and
 * the current price. A tap runs [action].
 */
@Composable
fun PendingOrderRow(context: Context, order: PendingOrderItem, icon: InstrumentIcon?, locale: Locale, action: Action?) {
    val isBuy = order.cmd % 2 == 0
    val color = if (isBuy) WidgetTheme.colors.positive else WidgetTheme.colors.negative
    val typography = WidgetTheme.typography
    Column((if (action != null) GlanceModifier.clickable(action) else GlanceModifier).fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
        Row(GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            InstrumentIconImage(icon)
            Spacer(GlanceModifier.width(4.dp))
            Text(order.symbol, GlanceModifier.defaultWeight(), TextStyle(WidgetTheme.colors.textPrimary, typography.bodyText.fontSize, FontWeight.Bold), maxLines = 1)
            Text(context.getString(if (isBuy) R.string.purchase else R.string.sale), style = TextStyle(color, typography.bodyText.fontSize), maxLines = 1)
        }
        Spacer(GlanceModifier.height(4.dp))
        Row(GlanceModifier.fillMaxWidth()) {
            Text(QuotesFormatter.formatPrice(order.openPrice, order.digits, locale), GlanceModifier.defaultWeight(), TextStyle(WidgetTheme.colors.textSecondary, typography.caption.fontSize), maxLines = 1)
            Text(QuotesFormatter.formatPrice(order.currentPrice, order.digits, locale), style = TextStyle(WidgetTheme.colors.textPrimary, typography.caption.fontSize), maxLines = 1)
        }
    }
}
