package com.garmetor.jaldalia.feature.widget.data

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.updateAll
import app.calendar.EconomicCalendarRepository
import app.profitloss.ProfitLossWidgetWorker
import app.state6.ViewState
import app.store.StringSetStore
import app.widget.balance.SelreLinWidgetUpdater
import app.widget.onepair.OnePairProvider
import app.widget.openpositions.OpenPositionsWidget
import app.widget.profitloss.ProfitLossRepository
import app.widget.quotes2.QuotesGlanceWidget
import app.widget.ui.EconomicCalendarWidget
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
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
 * fails (the stored snapshot then stays).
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
) : CabinetWidgetCatalog.Runtime {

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
}

/** The widgets' data: their snapshot stores, their refresh state and the catalogue that refreshes them. */
class CabinetWidgets(
    private val context: Context,
    private val sessionStore: SessionStore,
    economicCalendarRepository: EconomicCalendarRepository,
    // The profit/loss widget's data, through the app's authorized Retrofit; without it the widget
    // shows its empty snapshot when signed in.
    profitLossRepository: ProfitLossRepository? = null,
) {
    val refreshState = StringSetStore()
    val quotes = InMemoryWidgetSnapshotStore(QuotesSnapshot(ViewState.Empty))
    val openPositions = InMemoryWidgetSnapshotStore(OpenPositionsSnapshot(ViewState.Empty))
    val onePair = InMemoryWidgetSnapshotStore(OnePairSnapshot(ViewState.Empty))
    val selreLin = InMemoryWidgetSnapshotStore(SelreLinSnapshot(ViewState.Empty))
    val economicCalendar = InMemoryWidgetSnapshotStore(EconomicCalendarSnapshot(ViewState.Empty))
    val profitLoss = InMemoryWidgetSnapshotStore(ProfitLossSnapshot())
    val profitLossConfig = MutableStateFlow(ProfitLossConfig())

    val catalog = CabinetWidgetCatalog(
        listOf(
            entry("quotes", ::QuotesGlanceWidget, quotes) { QuotesSnapshot(ViewState.LoggedOut, updatedAtEpochMs = it) },
            entry("open_positions", ::OpenPositionsWidget, openPositions) { OpenPositionsSnapshot(ViewState.LoggedOut, updatedAtEpochMs = it) },
            entry("one_pair", ::OnePairProvider, onePair) { OnePairSnapshot(ViewState.LoggedOut, updatedAtEpochMs = it) },
            entry("balance_equity", ::SelreLinWidgetUpdater, selreLin) { SelreLinSnapshot(ViewState.LoggedOut, updatedAtEpochMs = it) },
            entry(
                "economic_calendar", ::EconomicCalendarWidget, economicCalendar,
                economicCalendarRepository::fetchSnapshot,
            ) { EconomicCalendarSnapshot(ViewState.LoggedOut, updatedAtEpochMs = it) },
            entry(
                "profit_loss", ::ProfitLossWidgetWorker, profitLoss,
                { profitLossRepository?.run { syncSnapshot(); snapshotFlow.first() } },
            ) { ProfitLossSnapshot(ViewState.LoggedOut, updatedAtEpochMs = it) },
        ),
    )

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
