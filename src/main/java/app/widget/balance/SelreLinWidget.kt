package app.widget.balance

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.state6.ViewState
import app.ui.widgets.LocaleUtils
import app.ui.widgets.ServiceLocator
import app.ui.widgets.WidgetHeader
import app.ui.widgets.WidgetTheme
import app.ui.widgets.isWideOrLarge
import app.ui.widgets.withAppLocale
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.money.format
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot
import com.garmetor.jaldalia.feature.widget.ui.selrelin.action.RefreshSelreLinAction
import com.litefinance.cabinet.R
import java.math.BigDecimal
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import tt.SessionEntryPoint

// The balance and equity widget ("balance_equity"): its Glance widget and its content, written in
// Kotlin from the decompiled SelreLinWidgetKt and the content lambdas it draws with (BalanceContent,
// the equity header of WidgetCardLambda, BalanceSummaryContent, BalanceStateContent and the equity
// rows of WidgetContentLambda), whose Compose calls Java cannot make.

/** The entry point through which the balance widget reaches its stored account values. */
interface SelreLinWidgetEntryPoint {
    fun selreLinSnapshots(): WidgetSnapshotStore<SelreLinSnapshot>
}

class SelreLinWidgetUpdater : GlanceAppWidget() {
    override val sizeMode: SizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val localizedContext = context.withAppLocale()
        val store = ServiceLocator.find(context, SelreLinWidgetEntryPoint::class.java)?.selreLinSnapshots()
        // Without a store, an empty snapshot is shown and never changes.
        val snapshot = store?.snapshots?.firstOrNull() ?: SelreLinSnapshot(ViewState.Empty)
        val snapshots = store?.snapshots ?: flowOf(snapshot)
        val refreshing = ServiceLocator.find(context, SessionEntryPoint::class.java)?.statusProvider()
            ?.observe("balance_equity") ?: flowOf(false)
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }
        provideContent {
            val current by snapshots.collectAsState(snapshot)
            val isRefreshing by refreshing.collectAsState(false)
            Screen(localizedContext, current, isRefreshing, launchIntent)
        }
    }
}

/** The card, centred in the widget: the equity header over the account's state. */
@Composable
fun Screen(context: Context, snapshot: SelreLinSnapshot, refreshing: Boolean, intent: Intent?) {
    val size = LocalSize.current
    val locale = LocaleUtils.getLocale(context)
    val card = GlanceModifier.fillMaxWidth().cornerRadius(24.dp).background(WidgetTheme.colors.background)
    Box(GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // A null intent leaves the card not clickable.
        Column(if (intent != null) card.clickable(actionStartActivity(intent)) else card) {
            WidgetHeader(
                context.getString(R.string.equity),
                formatUpdateTime(snapshot, locale),
                refreshing,
                actionRunCallback<RefreshSelreLinAction>(),
                context.getString(R.string.widgets_refresh),
                value = formatBalance(snapshot, snapshot.equity),
                valueStyle = if (isWideOrLarge(size)) WidgetTheme.typography.valueLarge else WidgetTheme.typography.valueCompact,
            )
            Column(GlanceModifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 14.dp)) {
                Spacer(GlanceModifier.height(12.dp))
                Card(context, snapshot, size)
            }
        }
    }
}

/** What the account's state calls for: a hint, the values, or both. */
@Composable
fun Card(context: Context, snapshot: SelreLinSnapshot, size: DpSize) {
    val compact = !isWideOrLarge(size)
    Column(GlanceModifier.fillMaxWidth()) {
        when (snapshot.status) {
            // Only a snapshot never updated counts as no data.
            ViewState.Loading -> if (snapshot.updatedAtEpochMs == 0L) Label(context.getString(R.string.no_data)) else Details(context, snapshot)
            ViewState.Content -> {
                if (!snapshot.isUsingMargin) Label(context.getString(R.string.portfolio_empty_orders_title))
                // The values follow when margin is in use, or on a compact size even without it.
                if (snapshot.isUsingMargin || compact) {
                    if (!snapshot.isUsingMargin) Spacer(GlanceModifier.height(12.dp))
                    Details(context, snapshot)
                }
            }
            ViewState.LoggedOut -> Label(context.getString(R.string.login))
            ViewState.Error -> {
                Label(context.getString(R.string.tryAgain))
                Spacer(GlanceModifier.height(12.dp))
                Details(context, snapshot)
            }
            ViewState.Empty -> Label(context.getString(R.string.open_account_button))
        }
    }
}

/** Equity, then the margin in use, on the card's surface with a divider between them. */
@Composable
fun Details(context: Context, snapshot: SelreLinSnapshot) {
    Column(GlanceModifier.fillMaxWidth().cornerRadius(16.dp).background(WidgetTheme.colors.surface)) {
        LabeledValue(context.getString(R.string.equity), formatBalance(snapshot, snapshot.equity))
        Spacer(GlanceModifier.fillMaxWidth().padding(start = 16.dp).height(1.dp).background(WidgetTheme.colors.background))
        LabeledValue(context.getString(R.string.fundsCalculationType_involved), formatBalance(snapshot, snapshot.usingMargin))
    }
}

@Composable
fun LabeledValue(label: String, value: String) {
    Row(GlanceModifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(label, GlanceModifier.defaultWeight(), TextStyle(WidgetTheme.colors.textSecondary, WidgetTheme.typography.bodyText.fontSize), maxLines = 1)
        Text(value, style = TextStyle(WidgetTheme.colors.textPrimary, WidgetTheme.typography.bodyText.fontSize), maxLines = 1)
    }
}

@Composable
fun Label(text: String) {
    Text(text, GlanceModifier.fillMaxWidth(), TextStyle(WidgetTheme.colors.textSecondary, WidgetTheme.typography.label.fontSize))
}

/**
 * The amount in the account's currency (a cent account in its own unit); a missing currency or
 * amount shows an em dash. A currency label that only repeats the code is not shown.
 */
fun formatBalance(snapshot: SelreLinSnapshot, amount: BigDecimal?): String {
    val code = snapshot.currencyCode
    if (code == null || amount == null) return "\u2014"
    var currency = Currency.fromCode(code, 100, snapshot.isCent)
    val label = snapshot.currencyLabel?.takeUnless { it.isBlank() || it.equals(code, true) || it.equals(code.take(3), true) }
    if (label != null) {
        currency = Currency.OTHER(unitsPerValue = currency.unitsPerValue, symbol = label, code = currency.code, isCent = currency.isCent)
    }
    return Money(amount, currency).format()
}

/** The short time of the last update (after a left-to-right mark), or an em dash before any. */
fun formatUpdateTime(snapshot: SelreLinSnapshot, locale: Locale): String {
    if (snapshot.updatedAtEpochMs <= 0L) return "\u2014"
    return "\u200e" + DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(Date(snapshot.updatedAtEpochMs))
}
