package com.garmetor.jaldalia.feature.widget.di

import app.belvara.BelvaRaConfigReader
import app.gateway.SuspendGateway
import app.profitloss.di.ProfitLossBinding
import app.widget.profitloss.ProfitLossRepository
import app.widget.profitloss.ProfitLossWidgetUpdater
import app.store.StringSetStore
import app.trade.PendingOrdersWidgetEntryPoint
import app.trading.state.ChatRoomTracker
import app.widget.balance.SelreLinWidgetEntryPoint
import app.widget.belvara.BelvaRaRuntime
import app.widget.belvara.BelvaRaWidgetEntryPoint
import app.widget.onepair.OnePairWidgetEntryPoint
import app.widget.openpositions.di.OpenPositionsComponent
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.jaldalia.feature.widget.data.CabinetWidgets
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot
import com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog
import f50.WidgetIconsEntryPoint
import o40.EconomicCalendarEntryPoint
import o40.QuotesWidgetEntryPoint
import tt.SessionEntryPoint
import widgets.WidgetRegistry

/**
 * The entry points through which the widgets, their actions and their refresh work reach their
 * data (ServiceLocator hands out the app's component as each of them): the app component provides
 * [cabinetWidgets] once.
 */
interface CabinetWidgetComponent :
    QuotesWidgetEntryPoint,
    EconomicCalendarEntryPoint,
    SessionEntryPoint,
    OnePairWidgetEntryPoint,
    SelreLinWidgetEntryPoint,
    OpenPositionsComponent,
    PendingOrdersWidgetEntryPoint,
    BelvaRaWidgetEntryPoint,
    ProfitLossBinding,
    WidgetIconsEntryPoint,
    WidgetRegistry {

    val cabinetWidgets: CabinetWidgets

    /** The program's trading socket lease, one for the app's signed-in flow and the widgets. */
    val tradingSocketLease: ChatRoomTracker

    override fun quotesRepository(): WidgetSnapshotStore<QuotesSnapshot> = cabinetWidgets.quotes

    override fun economicCalendarRepository(): WidgetSnapshotStore<EconomicCalendarSnapshot> = cabinetWidgets.economicCalendar

    override fun statusProvider(): StringSetStore = cabinetWidgets.refreshState

    override fun onePairSnapshots(): WidgetSnapshotStore<OnePairSnapshot> = cabinetWidgets.onePair

    override fun selreLinSnapshots(): WidgetSnapshotStore<SelreLinSnapshot> = cabinetWidgets.selreLin

    override fun openPositionsSnapshots(): WidgetSnapshotStore<OpenPositionsSnapshot> = cabinetWidgets.openPositions

    override fun openPositionsSyncer(): SuspendGateway? = cabinetWidgets.catalog.find("open_positions")?.runtime()

    override fun pendingOrdersSnapshots(): WidgetSnapshotStore<PendingOrdersSnapshot> = cabinetWidgets.pendingOrders

    override fun belvaRaSnapshotStore(): WidgetSnapshotStore<BelvaRaSnapshot> = cabinetWidgets.belvaRa

    override fun belvaRaWidgetUserConfigDataRepository(): BelvaRaConfigReader = cabinetWidgets.belvaRaConfig

    /** Releasing drops the stored chart, so a mini chart placed again starts from its empty state. */
    override fun belvaRaRuntime(): BelvaRaRuntime = cabinetWidgets.belvaRaRuntime

    override fun profitLossSnapshots(): WidgetSnapshotStore<ProfitLossSnapshot> = cabinetWidgets.profitLoss

    override fun profitLossRepository(): ProfitLossRepository = cabinetWidgets.profitLossRepository

    override fun profitLossRuntime(): ProfitLossWidgetUpdater = cabinetWidgets.profitLossRuntime

    override val cabinetWidgetCatalog: CabinetWidgetCatalog
        get() = cabinetWidgets.catalog
}
