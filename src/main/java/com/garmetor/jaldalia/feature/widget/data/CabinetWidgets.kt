package com.garmetor.jaldalia.feature.widget.data

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.updateAll
import app.belvara.BelvaRaConfigReader
import app.calendar.EconomicCalendarRepository
import app.profitloss.ProfitLossWidgetWorker
import app.state6.ViewState
import app.store.StringSetStore
import app.trade.PendingOrdersWidget
import app.widget.balance.SelreLinWidgetUpdater
import app.widget.belvara.BelvaRaWidget
import app.widget.onepair.OnePairProvider
import app.widget.openpositions.OpenPositionsWidget
import app.widget.openpositions.di.OpenPositionsComponent
import app.widget.profitloss.ProfitLossRepository
import app.widget.quotes2.QuotesGlanceWidget
import app.widget.ui.EconomicCalendarWidget
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot
import com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/** A widget's last snapshot, kept while the app runs; the widget draws each one it emits. */
class InMemoryWidgetSnapshotStore<T>(val initial: T) : WidgetSnapshotStore<T> {
    override val snapshots: StateFlow<T> = MutableStateFlow(initial)

    fun update(snapshot: T) {
        (snapshots as MutableStateFlow<T>).value = snapshot
    }
}

/**
 * One widget's refresh: while it runs, the widget's key is marked in [refreshState]. Signed out,
 * the widget gets its logged-out snapshot; signed in, what [fetch] loads, or its empty snapshot
 * when there is nothing to load. Its app widgets are drawn again afterwards, also when the load
 * fails (the stored snapshot then stays). It is also the widget's syncer, whose clear drops what
 * it stored.
 */
class SessionWidgetRuntime<T>(
    private val context: Context,
    private val key: String,
    private val widget: () -> GlanceAppWidget,
    private val refreshState: StringSetStore,
    private val sessionStore: SessionStore,
    private val store: InMemoryWidgetSnapshotStore<T>,
    private val loggedOut: (Long) -> T,
    private val fetch: suspend () -> T?,
) : CabinetWidgetCatalog.Runtime, OpenPositionsComponent.Syncer {

    override suspend fun update(fromUser: Boolean) {
        // A refresh of this widget is already running.
        if (!refreshState.add(key)) return
        try {
            store.update(if (sessionStore.sessionExists()) fetch() ?: store.initial else loggedOut(System.currentTimeMillis()))
        } finally {
            refreshState.remove(key)
            widget().updateAll(context)
        }
    }

    /** Drops the stored data: the widget's logged-out snapshot takes its place. */
    override suspend fun clear() = store.update(loggedOut(System.currentTimeMillis()))
}

/** The widgets' data: their snapshot stores, their refresh state and the catalogue that refreshes them. */
class CabinetWidgets(
    private val context: Context,
    private val sessionStore: SessionStore,
    economicCalendarRepository: EconomicCalendarRepository,
    // The profit/loss widget's data, through the app's authorized Retrofit.
    profitLossRepository: ProfitLossRepository,
    private val trading: WidgetTradingSource = WidgetTradingSource(sessionStore),
) {
    val refreshState = StringSetStore()
    val quotes = InMemoryWidgetSnapshotStore(QuotesSnapshot(ViewState.Empty))
    val openPositions = InMemoryWidgetSnapshotStore(OpenPositionsSnapshot(ViewState.Empty))
    val onePair = InMemoryWidgetSnapshotStore(OnePairSnapshot(ViewState.Empty))
    val selreLin = InMemoryWidgetSnapshotStore(SelreLinSnapshot(ViewState.Empty))
    val economicCalendar = InMemoryWidgetSnapshotStore(EconomicCalendarSnapshot(ViewState.Empty))
    val pendingOrders = InMemoryWidgetSnapshotStore(PendingOrdersSnapshot(ViewState.Empty))
    val belvaRa = InMemoryWidgetSnapshotStore(BelvaRaSnapshot())
    /** The mini chart's chosen symbol, kept in its own preferences store. */
    val belvaRaConfig by lazy { BelvaRaConfigReader(context.applicationContext as CabinetApplicationDelegate) }
    val profitLoss = InMemoryWidgetSnapshotStore(ProfitLossSnapshot())
    val profitLossConfig = MutableStateFlow(ProfitLossConfig())

    val catalog = CabinetWidgetCatalog(
        listOf(
            entry("quotes", ::QuotesGlanceWidget, quotes, { trading.read()?.quotesSnapshot() }) { QuotesSnapshot(ViewState.LoggedOut, updatedAtEpochMs = it) },
            entry("open_positions", ::OpenPositionsWidget, openPositions, { trading.read()?.openPositionsSnapshot() }) { OpenPositionsSnapshot(ViewState.LoggedOut, updatedAtEpochMs = it) },
            entry("one_pair", ::OnePairProvider, onePair, { trading.read()?.onePairSnapshot() }) { OnePairSnapshot(ViewState.LoggedOut, updatedAtEpochMs = it) },
            entry("balance_equity", ::SelreLinWidgetUpdater, selreLin, { trading.read()?.selreLinSnapshot() }) { SelreLinSnapshot(ViewState.LoggedOut, updatedAtEpochMs = it) },
            entry(
                "economic_calendar", ::EconomicCalendarWidget, economicCalendar,
                economicCalendarRepository::fetchSnapshot,
            ) { EconomicCalendarSnapshot(ViewState.LoggedOut, updatedAtEpochMs = it) },
            entry("pending_orders", ::PendingOrdersWidget, pendingOrders, { trading.read()?.pendingOrdersSnapshot() }) {
                PendingOrdersSnapshot(ViewState.LoggedOut, updatedAtEpochMs = it)
            },
            entry("mini_chart", ::BelvaRaWidget, belvaRa, { chart(belvaRaConfig.loadConfig().symbol?.takeIf(String::isNotBlank)) }) {
                BelvaRaSnapshot(ViewState.LoggedOut, updatedAtEpochMs = it)
            },
            entry(
                "profit_loss", ::ProfitLossWidgetWorker, profitLoss,
                { profitLossRepository.run { syncSnapshot(); snapshotFlow.first() } },
            ) { ProfitLossSnapshot(ViewState.LoggedOut, updatedAt = it) },
        ),
    )

    /** Without a chosen symbol the mini chart has no quote to read. */
    private suspend fun chart(symbol: String?): BelvaRaSnapshot? =
        if (symbol == null) BelvaRaSnapshot(ViewState.Content, updatedAtEpochMs = System.currentTimeMillis())
        else trading.read()?.chartSnapshot(symbol)

    private fun <T> entry(
        key: String,
        widget: () -> GlanceAppWidget,
        store: InMemoryWidgetSnapshotStore<T>,
        fetch: suspend () -> T? = { null },
        loggedOut: (Long) -> T,
    ) = CabinetWidgetCatalog.Entry(key) {
        SessionWidgetRuntime(context, key, widget, refreshState, sessionStore, store, loggedOut, fetch)
    }
}
