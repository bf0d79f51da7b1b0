package app.profitloss

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import app.state6.ViewState
import app.ui.widgets.LabeledValue
import app.ui.widgets.LocaleUtils
import app.ui.widgets.QuoteRowPlaceholder
import app.ui.widgets.WidgetHeader
import app.ui.widgets.WidgetMessage
import app.ui.widgets.WidgetPanel
import app.ui.widgets.WidgetTheme
import app.ui.widgets.isLargeSize
import app.ui.widgets.isWideOrLarge
import app.ui2.ChartUtils
import app.widget.quotes2.QuotesFormatter
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.money.format
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import com.garmetor.jaldalia.feature.widget.ui.profitloss.action.NextProfitLossPeriodAction
import com.garmetor.jaldalia.feature.widget.ui.profitloss.action.RefreshProfitLossAction
import com.litefinance.cabinet.R
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.Flow
import profitloss.AccountKey
import profitloss.LoadStatus

// The profit/loss widget's content, written in Kotlin from its decompiled forms
// (ProfitLossWidgets.ProfitLossWidget and ProfitLossContent, ProfitLossCardLambda,
// ProfitLossHeaderLambda, ProfitLossSnapshotLambda, ProfitLossContentLambda and the state rules
// of ProfitLossCache, the chart of ProfitLossWidgets.ProfitLossChart), whose Compose and Glance
// calls go by scrambled names; drawn with the widgets' shared composables. The chart is ChartUtils'
// picture.

/** The widget's content: the snapshot and the widget's period as they change, and whether a refresh runs. */
@Composable
fun ProfitLossWidgetContent(
    snapshots: Flow<ProfitLossSnapshot>,
    initialSnapshot: ProfitLossSnapshot,
    configs: Flow<ProfitLossConfig>,
    initialConfig: ProfitLossConfig,
    refreshing: Flow<Boolean>,
    context: Context,
    appWidgetId: Int,
) {
    val snapshot by snapshots.collectAsState(initialSnapshot)
    val config by configs.collectAsState(initialConfig)
    val isRefreshing by refreshing.collectAsState(false)
    ProfitLossWidget(context, snapshot, config.periodOf(appWidgetId), isRefreshing)
}

/** The period a widget shows: the one its period button last chose, else the config's default. */
fun ProfitLossConfig.periodOf(appWidgetId: Int): AccountKey =
    periods[appWidgetId.toString()]?.let { AccountKey.valueOf(it) } ?: defaultPeriod

/**
 * The card: its header (the period, the account, the time of the series and the refresh button),
 * then the profit and its percent, or the state's message. The series' chart shows small beside the
 * header on a medium widget, across the card above the values on a large one. A tap steps to the
 * next period; signed out, it opens the app on the dashboard.
 */
@Composable
fun ProfitLossWidget(context: Context, snapshot: ProfitLossSnapshot, period: AccountKey, refreshing: Boolean) {
    val series = snapshot.seriesFor(period)
    val state = resolveProfitLossState(snapshot, period, refreshing)
    val size = LocalSize.current
    val isLarge = isLargeSize(size)
    // Medium is neither narrow nor large.
    val isMedium = isWideOrLarge(size) && !isLarge
    val locale = LocaleUtils.getLocale(context)
    val click = if (state == ProfitLossContentState.LoggedOut) {
        // Without a launch intent the card gets no click action.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            it.putExtra("deep_link_value", "dashboard")
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            actionStartActivity(it)
        }
    } else {
        actionRunCallback<NextProfitLossPeriodAction>()
    }
    val root = GlanceModifier.fillMaxSize().cornerRadius(24.dp).background(WidgetTheme.colors.background)
    Column(if (click != null) root.clickable(click) else root) {
        val periodName = context.getString(
            when (period) {
                AccountKey.Day -> R.string.widgets_profitLoss_period_day
                AccountKey.Week -> R.string.widgets_profitLoss_period_week
                AccountKey.Month -> R.string.widgets_profitLoss_period_month
            }
        )
        // A missing series or a time at or below 0 gives no time text.
        val updatedAt = series?.updatedAtEpochMs ?: 0L
        WidgetHeader(
            context.getString(R.string.widgets_profitLoss_header_title, periodName),
            if (updatedAt <= 0) "" else SimpleDateFormat("HH:mm", locale).format(Date(updatedAt)),
            refreshing,
            actionRunCallback<RefreshProfitLossAction>(),
            context.getString(R.string.widgets_refresh),
            label = snapshot.label,
            content = if (isMedium && state == ProfitLossContentState.Content && series != null) {
                { ProfitLossChart(context, series, isCompact = true) }
            } else {
                null
            },
        )
        Column(GlanceModifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            when {
                state == ProfitLossContentState.Content && series != null -> {
                    if (isLarge) ProfitLossChart(context, series, isCompact = false)
                    WidgetPanel {
                        LabeledValue(
                            context.getString(R.string.widgets_profitLoss_value_title),
                            formatProfit(snapshot, series.profit),
                            QuotesFormatter.trendColor(series.profit),
                        )
                        // The percent shows only when there is one, coloured by its own sign.
                        val percent = series.percent
                        if (percent != null) {
                            LabeledValue(
                                context.getString(R.string.widgets_profitLoss_percent_title),
                                QuotesFormatter.formatPercent(percent, locale),
                                QuotesFormatter.trendColor(percent),
                            )
                        }
                    }
                }
                state == ProfitLossContentState.Loading -> QuoteRowPlaceholder()
                else -> WidgetMessage(
                    context.getString(stateMessageRes(state)),
                    icon = if (state == ProfitLossContentState.NoConnection) ImageProvider(R.drawable.ic_wifi_off_24) else null,
                )
            }
        }
    }
}

/**
 * The series' chart (ChartUtils): 56 by 32 dp below a 16 dp gap when compact, else across the
 * widget's width less 32 dp and 110 dp high, with an 8 dp gap below; nothing when no chart is
 * drawn (fewer than two values).
 */
@Composable
fun ProfitLossChart(context: Context, series: ProfitLossSeries, isCompact: Boolean) {
    val density = context.resources.displayMetrics.density
    val widthDp = if (isCompact) 56f else (LocalSize.current.width.value - 32).coerceAtLeast(1f)
    val heightDp = if (isCompact) 32f else 110f
    val isNight = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    val bitmap = remember(series, widthDp, heightDp, density, isNight) {
        // Sizes in pixels truncate toward zero: 56 dp at density 2.75 is 154 px.
        ChartUtils.drawProfitLossChart(series, (widthDp * density).toInt(), (heightDp * density).toInt(), density, isNight)
    } ?: return
    val modifier = GlanceModifier.padding(top = if (isCompact) 16.dp else 0.dp).width(widthDp.dp).height(heightDp.dp)
    Image(ImageProvider(bitmap), null, modifier, contentScale = ContentScale.FillBounds)
    if (!isCompact) Spacer(GlanceModifier.height(8.dp))
}

/** The profit in the account's currency (in cents for a cent account), signed when positive; without either, an em dash. */
fun formatProfit(snapshot: ProfitLossSnapshot, profit: BigDecimal?): String {
    val code = snapshot.currency
    if (code == null || profit == null) return "\u2014"
    return (if (profit.signum() > 0) "+" else "") + Money(profit, Currency.fromCode(code, 100, snapshot.isCent)).format()
}

/**
 * The order of checks is the priority: signed out beats everything, and a profit for the period
 * beats any error. Before the first update (time 0) a running refresh shows Loading, else no
 * connection; an updated snapshot without a profit is Empty.
 */
fun resolveProfitLossState(snapshot: ProfitLossSnapshot, period: AccountKey, isLoading: Boolean): ProfitLossContentState {
    val series = snapshot.seriesFor(period)
    return when {
        snapshot.state == ViewState.LoggedOut -> ProfitLossContentState.LoggedOut
        series?.profit != null -> ProfitLossContentState.Content
        snapshot.state == ViewState.Error -> ProfitLossContentState.NoConnection
        series?.status == ViewState.Error && series.failure == LoadStatus.LoadError -> ProfitLossContentState.LoadError
        series?.status == ViewState.Error -> ProfitLossContentState.NoConnection
        isLoading && snapshot.updatedAt == 0L -> ProfitLossContentState.Loading
        snapshot.updatedAt != 0L -> ProfitLossContentState.Empty
        else -> ProfitLossContentState.NoConnection
    }
}

/** The message of a state that shows no values. */
fun stateMessageRes(state: ProfitLossContentState): Int = when (state) {
    ProfitLossContentState.LoggedOut -> R.string.widgets_authorizationRequired
    ProfitLossContentState.Empty -> R.string.widgets_profitLoss_empty
    ProfitLossContentState.LoadError -> R.string.error_loadData_title
    else -> R.string.widgets_noConnection
}
