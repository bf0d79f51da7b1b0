package com.garmetor.jaldalia.feature.widget.data

import android.content.Context
import app.belvara.BelvaRaConfigReader
import app.belvara.BelvaRaRepository
import app.belvara.SourceHolder
import app.calendar.EconomicCalendarRepository
import app.calendar.EconomicCalendarSync
import app.profitloss.ProfitLossWidgetWorker
import app.state6.ViewState
import app.store.SnapshotRepository
import app.store.StorageRegistry
import app.store.StringSetStore
import app.trading.state.ChatRoomTracker
import app.ui.widgets.WidgetFlowCache
import app.ui.widgets.WidgetRefresher
import app.trade.PendingOrdersWidget
import app.trading.data.OnePairSource
import app.trading.data.OnePairWidgetUserConfigDataRepository
import app.trading.data.OnePairWorker
import app.trading.data.WebSocketWidgetInstrumentsRepository
import app.widget.balance.SelreLinWidgetUpdater
import app.widget.belvara.BelvaRaWidget
import app.widget.onepair.OnePairProvider
import app.widget.openpositions.OpenPositionsWidget
import app.openpositions.OpenPositionsSyncer
import app.openpositions.WidgetOpenPositionsSource
import app.pendingorders.PendingOrdersSyncer
import app.pendingorders.PendingOrdersWidgetComponent
import app.pendingorders.PendingOrdersWidgetFactory
import app.widget.profitloss.ProfitLossRepository
import app.widget.profitloss.ProfitLossWidgetUpdater
import app.widget.quotes.QuotesWidgetUpdater
import app.widget.quotes.WidgetQuotesSource
import app.widget.quotes2.QuotesGlanceWidget
import app.widget.ui.EconomicCalendarWidget
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot
import com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog
import equity.BalanceEquityDefaults
import selrelin.SelreLinApi
import selrelin.SelreLinLoader
import selrelin.SelreLinUpdater
import kotlinx.serialization.KSerializer
import ru.evlarex.lib.applifecycle.AppLifecycleEventsSource

/** The widgets' data: their snapshot stores, their refresh state and the catalogue that refreshes them. */
class CabinetWidgets(
    private val context: Context,
    private val sessionStore: SessionStore,
    // Whether a user is signed in, which the runtimes observe.
    private val authSessions: AuthSessionRepository,
    // The app's moves between foreground and background, on which the socket widgets take the socket's data.
    private val appLifecycle: AppLifecycleEventsSource,
    // The balance widget's accounts list, through the app's authorized Retrofit.
    private val selreLinApi: Lazy<SelreLinApi>,
    // The program's trading socket lease, which the app's signed-in flow holds too (built, and so connected, only at first use).
    socketLease: Lazy<ChatRoomTracker>,
    private val webSocketDispatcher: WebSocketDispatcher,
    private val economicCalendarRepository: Lazy<EconomicCalendarRepository>,
    // The profit/loss widget's data, through the app's authorized Retrofit, and its config store.
    profitLossRepository: Lazy<ProfitLossRepository>,
) {
    // The Retrofit services are built at their first use: the widgets' starter builds this class as
    // the app starts, before the base-URL setting may be read.
    val profitLossRepository: ProfitLossRepository by profitLossRepository
    val refreshState = StringSetStore()
    /** Each widget's snapshot, kept in its own preferences store across processes. */
    val dataStores = StorageRegistry(context.applicationContext as CabinetApplicationDelegate)
    val quotes = snapshotStore("quotes", QuotesSnapshot.serializer(), QuotesSnapshot(ViewState.Empty))
    val openPositions = snapshotStore("open_positions", OpenPositionsSnapshot.serializer(), OpenPositionsSnapshot(ViewState.Empty))
    val onePair = snapshotStore("one_pair", OnePairSnapshot.serializer(), OnePairSnapshot(ViewState.Empty))
    val selreLin = snapshotStore("balance_equity", SelreLinSnapshot.serializer(), BalanceEquityDefaults.emptySnapshot())
    val economicCalendar = snapshotStore("economic_calendar", EconomicCalendarSnapshot.serializer(), EconomicCalendarSnapshot(ViewState.Empty))
    val pendingOrders = snapshotStore("pending_orders", PendingOrdersSnapshot.serializer(), PendingOrdersSnapshot(ViewState.Empty))
    val belvaRa = snapshotStore("mini_chart", BelvaRaSnapshot.serializer(), BelvaRaSnapshot())
    /** The mini chart's chosen symbol, kept in its own preferences store. */
    val belvaRaConfig by lazy { BelvaRaConfigReader(context.applicationContext as CabinetApplicationDelegate) }
    val profitLoss = snapshotStore("profit_loss", ProfitLossSnapshot.serializer(), ProfitLossSnapshot())

    val catalog = CabinetWidgetCatalog(
        listOf(
            CabinetWidgetCatalog.Entry("quotes", ::QuotesGlanceWidget) { quotesRuntime },
            CabinetWidgetCatalog.Entry("open_positions", ::OpenPositionsWidget) { openPositionsRuntime },
            CabinetWidgetCatalog.Entry("one_pair", ::OnePairProvider) { onePairRuntime },
            CabinetWidgetCatalog.Entry("balance_equity", ::SelreLinWidgetUpdater) { selreLinRuntime },
            CabinetWidgetCatalog.Entry("economic_calendar", ::EconomicCalendarWidget) { economicCalendarRuntime },
            CabinetWidgetCatalog.Entry("pending_orders", ::PendingOrdersWidget) { pendingOrdersRuntime },
            CabinetWidgetCatalog.Entry("mini_chart", ::BelvaRaWidget) { belvaRaRuntime },
            CabinetWidgetCatalog.Entry("profit_loss", ::ProfitLossWidgetWorker) { profitLossRuntime },
        ),
    )

    /** Redraws a widget by its id. */
    val refresher: WidgetRefresher by lazy { WidgetRefresher(context, catalog) }

    /** The balance widget's runtime over the accounts list. */
    private val selreLinRuntime: SelreLinUpdater by lazy {
        SelreLinUpdater(selreLin, SelreLinLoader(sessionStore, selreLinApi.value), refresher, refreshState, sessionStore, authSessions)
    }

    /** The program's trading socket, held for as long as a widget's load needs it. */
    private val tradingSocketLease: ChatRoomTracker by socketLease

    /** The quotes widget's runtime over the socket's favourites and quotes. */
    private val quotesRuntime: QuotesWidgetUpdater by lazy {
        QuotesWidgetUpdater(quotes, WidgetQuotesSource(webSocketDispatcher), refresher, refreshState, sessionStore, authSessions, appLifecycle, tradingSocketLease)
    }

    /** Whether a widget of a kind is placed. */
    val presence: WidgetFlowCache by lazy { WidgetFlowCache(context, catalog) }

    /** The open positions widget's runtime over the socket's trades and quotes. */
    private val openPositionsRuntime: OpenPositionsSyncer by lazy {
        OpenPositionsSyncer(
            WidgetOpenPositionsSource(webSocketDispatcher), openPositions, refresher, refreshState, sessionStore, authSessions, appLifecycle,
            tradingSocketLease, presence,
        )
    }

    /** The one-pair widget's runtime over the socket's quote of the instrument chosen for it. */
    private val onePairRuntime: OnePairWorker by lazy {
        OnePairWorker(
            OnePairSource(webSocketDispatcher, OnePairWidgetUserConfigDataRepository(context.applicationContext)),
            onePair, refresher, refreshState, sessionStore, authSessions, tradingSocketLease,
        )
    }

    /** The mini chart's runtime over the socket's quote of its chosen symbol. */
    val belvaRaRuntime: BelvaRaRepository by lazy {
        BelvaRaRepository(
            SourceHolder(WebSocketWidgetInstrumentsRepository(webSocketDispatcher)), belvaRa, belvaRaConfig, refresher, refreshState,
            sessionStore, authSessions, tradingSocketLease, presence,
        )
    }

    /** The profit/loss widget's runtime over its repository. */
    val profitLossRuntime: ProfitLossWidgetUpdater by lazy {
        ProfitLossWidgetUpdater(this.profitLossRepository, profitLoss, refresher, refreshState, sessionStore, authSessions, presence)
    }

    /** The pending orders widget's runtime over the socket's trades and quotes, and its configuration. */
    private val pendingOrdersRuntime: PendingOrdersSyncer by lazy {
        PendingOrdersSyncer(
            PendingOrdersWidgetFactory(webSocketDispatcher, webSocketDispatcher), pendingOrders, refresher, refreshState, sessionStore,
            authSessions, appLifecycle, tradingSocketLease, presence, PendingOrdersWidgetComponent(context.applicationContext as CabinetApplicationDelegate),
        )
    }

    /** The economic calendar's runtime over its repository. */
    private val economicCalendarRuntime: EconomicCalendarSync by lazy {
        EconomicCalendarSync(economicCalendar, economicCalendarRepository.value, refresher, refreshState, sessionStore, authSessions)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> snapshotStore(name: String, serializer: KSerializer<T>, default: T): WidgetSnapshotStore<T> =
        SnapshotRepository(dataStores.getStorage(name), serializer, default) as WidgetSnapshotStore<T>
}
