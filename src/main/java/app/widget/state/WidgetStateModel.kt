/*
 * Builds the state-machine configuration for a widget configuration screen of one widget kind, and
 * rebuilds that screen's preview from its state. buildMachine checks whether the platform
 * component for the kind is enabled and assembles an initial ViewState with an optional first
 * action. It then registers flow handlers against the ViewState class: one config handler for
 * every kind, plus a kind-specific set that joins stored preferences, live data sources and
 * selected intents to reducers and effects. It finishes by turning the builder into a transition
 * graph wrapped in a MachineConfig. The companion's withPreview takes a ViewState and returns a
 * copy whose preview comes from a matching instrument if there is one, and otherwise from the
 * one-pair snapshot quote.
 */
package app.widget.state

import app.calendar.CalendarPeriod
import app.calendar.EconomicCalendarSources
import app.chart.ChartLambda
import app.chart.ChartRepository
import app.coroutine2.MapUtils
import app.combine.CombinedFlow
import app.coroutine.ViewModel
import app.effects.ScreenEffectLambda
import app.flow.MappedFlow
import app.flowops.FlowOperators
import app.icons.InstrumentIconCreator
import app.machine.StateMachineBuilder
import app.market.widget.MarketWidgetMapper
import app.mvi.MviIntentHolder
import app.numberformat.formatDecimal
import app.platform.compat.PlatformCompat
import app.quotes.flow.QuotesViewModel
import app.status.LoadStatus
import app.streams.FlowLambda
import app.transitions.FlowHandler
import app.transitions.MachineConfig
import app.ui2.buildTransitionGraph
import app.util3.FormatUtils
import app.widget.effects.WidgetEffectLambda
import app.widget.flow.WidgetFlowLambda
import app.widget.onepair.OnePairDefaults
import app.widget.openpositions.OpenPositionsFactory
import app.widget.openpositions.OpenPositionsSourceHolder
import app.widget.preview.PreviewLambda
import app.widget.profitloss2.ProfitLossViewModel
import app.widget.quotes.QuotesSourceHolder
import app.widget.state2.ConfigureTab
import app.widget.state2.OpenPositionsConfigureState
import app.widget.state2.ProfitLossConfigureState
import app.widget.state2.QuotesConfigureState
import app.widget.state2.WidgetPreviewUi
import app.ui.widgets.WidgetFlowCache
import app.widgets.WidgetKind
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import com.garmetor.jaldalia.feature.widget.ui.economiccalendar.EconomicCalendarWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.belvara.BelvaRaWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.onepair.OnePairWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.openpositions.OpenPositionsWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.profitloss.ProfitLossWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.quotes.QuotesWidgetReceiver
import java.math.BigDecimal
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * widgetType decides which of the source holders buildMachine reads: sources for BelvaRa and
 * OnePair, quotesSources for Quotes, openPositionsSources for OpenPositions, profitLossSources for
 * ProfitLoss and calendarSources for EconomicCalendar. application is used only to check whether a
 * component is enabled, and preferences supplies the stored configuration for each kind that has a
 * branch.
 */
class WidgetStateModel(
    val widgetType: WidgetKind,
    val sources: QuotesViewModel,
    val calendarSources: EconomicCalendarSources,
    val profitLossSources: ProfitLossViewModel,
    val quotesSources: QuotesSourceHolder,
    val openPositionsSources: OpenPositionsSourceHolder,
    val tracker: InstrumentIconCreator,
    val preferences: WidgetFlowCache,
    val application: CabinetApplicationDelegate,
) : ViewModel() {

    /**
     * Created once per model; the intents getter below returns this same instance on every read
     * rather than building a new holder.
     */
    val disposables = ConfigureIntentFactory()
    override val intents: MviIntentHolder get() = disposables

    /**
     * Works in a fixed order: compute the enabled flag, build the initial state and action,
     * register the shared handler, then register the kind-specific handlers, and only then build
     * the graph. Each call builds a fresh builder, so the result reflects widgetType and the
     * sources as they are at the time of the call.
     */
    override fun buildMachine(): MachineConfig {
        val stateClass = ViewState::class
        val builder = StateMachineBuilder(stateClass)
        // Handler lists are keyed by state class; every handler in this method goes under
        // ViewState::class, so all of them land in one list.
        val handlers = builder.handlers
        // Computed once here and only placed into the initial state; nothing in this method
        // updates it later. A kind not named below, or whose receiver is reported disabled, ends
        // up with widgetEnabled = false.
        val widgetEnabled = when (widgetType) {
            WidgetKind.Quotes -> PlatformCompat.isComponentEnabled(
                application,
                QuotesWidgetReceiver::class.java,
            )

            WidgetKind.BelvaRa -> PlatformCompat.isComponentEnabled(
                application,
                BelvaRaWidgetReceiver::class.java,
            )

            WidgetKind.OnePair -> PlatformCompat.isComponentEnabled(
                application,
                OnePairWidgetReceiver::class.java,
            )

            WidgetKind.OpenPositions -> PlatformCompat.isComponentEnabled(
                application,
                OpenPositionsWidgetReceiver::class.java,
            )

            WidgetKind.ProfitLoss -> PlatformCompat.isComponentEnabled(
                application,
                ProfitLossWidgetReceiver::class.java,
            )

            WidgetKind.EconomicCalendar -> PlatformCompat.isComponentEnabled(
                application,
                EconomicCalendarWidgetReceiver::class.java,
            )

            else -> false
        }
        // The starting state before any stored config or data arrives: empty instrument and event
        // lists, no selected symbol or preview, load statuses Empty, only the All tab offered and
        // selected, and a zero calendar timestamp. The quotes view starts disabled while the
        // clock, the symbol and the sort action start shown.
        val initialState = ViewState(
            kind = widgetType,
            instruments = emptyList(),
            availableTimeframes = listOf(ConfigureTab.All),
            selectedTimeframe = ConfigureTab.All,
            searchQuery = "",
            selectedSymbol = null,
            preview = null,
            widgetSnapshot = null,
            calendarEvents = emptyList(),
            calendarStatus = LoadStatus.Empty,
            calendarUpdatedAtEpochMs = 0L,
            calendarPeriod = CalendarPeriod.DEFAULT,
            quotesViewEnabled = false,
            profitLossState = ProfitLossConfigureState(
                snapshot = ProfitLossSnapshot(),
                showSymbol = true,
            ),
            quotesState = QuotesConfigureState(
                snapshot = QuotesSnapshot(status = LoadStatus.Empty),
                showClock = true,
                selectedSymbols = emptyMap(),
            ),
            openPositionsState = OpenPositionsConfigureState(
                snapshot = OpenPositionsFactory.createSnapshot(),
                showSortAction = true,
                enabledColumns = emptyMap(),
            ),
            calendarCountryFilter = null,
            widgetEnabled = widgetEnabled,
        )
        // Only these four kinds start with a load action; BelvaRa, OnePair and any other kind
        // start with none.
        val initialAction = when (widgetType) {
            WidgetKind.Quotes -> InitialLoadAction(this, null, 0)
            WidgetKind.EconomicCalendar -> InitialLoadAction(this, null, 2)
            WidgetKind.OpenPositions -> InitialLoadAction(this, null, 1)
            WidgetKind.ProfitLoss -> InitialLoadAction(this, null, 3)
            else -> null
        }
        // Hands the builder both the starting state and the first action as one pair; for kinds
        // that map to null above, the second element is null.
        builder.initial = initialState to initialAction

        // Registered for every widget kind
        val configHandler = FlowHandler(select(ConfigSelector))
        // The list lookup on the next line is the get-or-create idiom used after every handler
        // here. It takes the existing list for ViewState or falls back to MapUtils.putNewList,
        // then appends, so handlers keep the order they are registered in.
        configHandler.effect = WidgetEffectLambda(this, null, 3)
        (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(configHandler)

        // Every branch below starts with a stored-config handler that reads preferences.flow under
        // its own key and feeds a StoredConfigReducer. Every branch ends with a handler whose
        // effect is PersistConfigEffect, so each kind both loads and writes its configuration.
        when (widgetType) {
            WidgetKind.Quotes -> {
                val storedConfigHandler = FlowHandler(preferences.flow("quotes"))
                storedConfigHandler.reducer = StoredConfigReducer(3, null, 4)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(storedConfigHandler)
                val quotes = quotesSources
                // Pairs each quotes snapshot with the current settings state so one reducer sees
                // both; the open-positions and profit-loss branches build the same shape from
                // their own holders.
                val snapshotFlow = CombinedFlow(
                    quotes.snapshots,
                    quotes.settings.store.state,
                    WidgetFlowLambda(3, null, 25),
                    1,
                )
                val snapshotHandler = FlowHandler(snapshotFlow)
                snapshotHandler.reducer = SnapshotReducer(this, null, 1)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(snapshotHandler)
                val quotesHandler = FlowHandler(select(QuotesSelector))
                quotesHandler.effect = PersistConfigEffect(this, null, 4)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(quotesHandler)
            }

            WidgetKind.BelvaRa,
            WidgetKind.OnePair,
            -> {
                // BelvaRa and OnePair share this wiring and differ only in the stored-config
                // key, the quote source and the chart source.
                val storedConfigHandler = FlowHandler(
                    preferences.flow(if (widgetType == WidgetKind.BelvaRa) "mini_chart" else "one_pair"),
                )
                // Both kinds pass the same arguments here, so their stored configs are reduced
                // alike even though they are read under different keys.
                storedConfigHandler.reducer = StoredConfigReducer(3, null, 1)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(storedConfigHandler)
                val onePair = sources
                val settings = onePair.settings
                // Only the quote stream differs by kind here; both results then go through the
                // same MappedFlow step on the next line.
                val quoteSource = when (widgetType) {
                    WidgetKind.BelvaRa -> MappedFlow(onePair.belvaRaQuotes.flow, 22)
                    else -> MappedFlow(onePair.onePairQuotes.flow, 23)
                }
                // distinctUntilChanged drops consecutive equal values, so repeated identical
                // quotes do not push the same input into the combined preview flow again.
                val quotes = FlowOperators.distinctUntilChanged(MappedFlow(quoteSource, 24))
                // BelvaRa uses its own chart flow; for OnePair, chart must be a ChartRepository
                // or the cast throws.
                val chart = when (widgetType) {
                    WidgetKind.BelvaRa -> FlowLambda(18, null)
                    else -> (onePair.chart as ChartRepository).candles
                }
                // Settings, the filtered quotes and the chart feed one combined flow, so the
                // preview reducer below receives all three together rather than as separate
                // updates.
                val combined = FlowOperators.combine(settings, quotes, chart, ChartLambda(4, null, 17))
                val previewSourceHandler = FlowHandler(combined)
                previewSourceHandler.reducer = PreviewLambda(this, null, 18)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(previewSourceHandler)
                // Symbol and timeframe selections only change state through their reducers;
                // neither has an effect.
                val symbolHandler = FlowHandler(select(SymbolSelector))
                symbolHandler.reducer = WidgetFlowLambda(3, null, 20)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(symbolHandler)
                val timeframeHandler = FlowHandler(select(TimeframeSelector))
                timeframeHandler.reducer = WidgetFlowLambda(3, null, 21)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(timeframeHandler)
                // Search is the only handler in this branch with both a reducer and an effect; the
                // reducer runs on the state and the effect is attached to the same selected flow.
                val searchHandler = FlowHandler(select(SearchSelector))
                searchHandler.reducer = PreviewLambda(this, null, 19)
                searchHandler.effect = ChartLambda(this, null, 18)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(searchHandler)
                // Preview selections persist the config through PersistConfigEffect with this
                // branch's own argument, and do not reduce state.
                val previewHandler = FlowHandler(select(PreviewSelector))
                previewHandler.effect = PersistConfigEffect(this, null, 1)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(previewHandler)
            }

            WidgetKind.OpenPositions -> {
                val storedConfigHandler = FlowHandler(preferences.flow("open_positions"))
                storedConfigHandler.reducer = StoredConfigReducer(3, null, 2)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(storedConfigHandler)
                val openPositions = openPositionsSources
                val snapshotFlow = CombinedFlow(
                    openPositions.snapshots,
                    openPositions.settings.store.state,
                    WidgetFlowLambda(3, null, 22),
                    1,
                )
                val snapshotHandler = FlowHandler(snapshotFlow)
                // Quotes and OpenPositions both use SnapshotReducer, differing only in its last
                // argument.
                snapshotHandler.reducer = SnapshotReducer(this, null, 0)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(snapshotHandler)
                val openPositionsHandler = FlowHandler(select(OpenPositionsSelector))
                openPositionsHandler.effect = PersistConfigEffect(this, null, 2)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(openPositionsHandler)
            }

            WidgetKind.ProfitLoss -> {
                val storedConfigHandler = FlowHandler(preferences.flow("profit_loss"))
                storedConfigHandler.reducer = StoredConfigReducer(3, null, 3)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(storedConfigHandler)
                val profitLoss = profitLossSources
                val snapshotFlow = CombinedFlow(
                    profitLoss.snapshots,
                    profitLoss.settings.store.state,
                    WidgetFlowLambda(3, null, 23),
                    1,
                )
                val snapshotHandler = FlowHandler(snapshotFlow)
                // Unlike the Quotes and OpenPositions branches, ProfitLoss reduces its combined
                // snapshot with a WidgetFlowLambda instead of SnapshotReducer.
                snapshotHandler.reducer = WidgetFlowLambda(3, null, 24)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(snapshotHandler)
                val profitLossHandler = FlowHandler(select(ProfitLossSelector))
                profitLossHandler.effect = PersistConfigEffect(this, null, 3)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(profitLossHandler)
            }

            WidgetKind.EconomicCalendar -> {
                val storedConfigHandler = FlowHandler(preferences.flow("economic_calendar"))
                storedConfigHandler.reducer = StoredConfigReducer(3, null, 0)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(storedConfigHandler)
                val calendar = calendarSources
                // Events and filters come straight from the calendar source holder as live flows,
                // not from intents.
                val eventsHandler = FlowHandler(calendar.events)
                eventsHandler.reducer = WidgetFlowLambda(3, null, 19)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(eventsHandler)
                val filtersHandler = FlowHandler(calendar.filters)
                filtersHandler.reducer = CalendarReducer(3, null, 0)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(filtersHandler)
                // The period and country selections share CalendarSelectionReducer, told apart by
                // its last argument; neither has an effect.
                val periodHandler = FlowHandler(select(CalendarPeriodSelector))
                periodHandler.reducer = CalendarSelectionReducer(3, null, 0)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(periodHandler)
                val countryHandler = FlowHandler(select(CalendarCountrySelector))
                countryHandler.reducer = CalendarSelectionReducer(3, null, 1)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(countryHandler)
                // The filter selection both reduces state and fires a screen effect, and is the
                // only handler in this branch that does both.
                val filterHandler = FlowHandler(select(CalendarFilterSelector))
                filterHandler.reducer = CalendarReducer(3, null, 1)
                filterHandler.effect = ScreenEffectLambda(this, null, 26)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(filterHandler)
                // For the calendar, config persistence is tied to the reload selection and not to
                // a preview selection.
                val reloadHandler = FlowHandler(select(CalendarReloadSelector))
                reloadHandler.effect = PersistConfigEffect(this, null, 0)
                (handlers[stateClass] ?: MapUtils.putNewList(handlers, stateClass)).add(reloadHandler)
            }

            // Other widget kinds register no further handlers
            else -> {}
        }
        // Called last, once the initial pair and every handler for this kind are already on the
        // builder.
        val graph = buildTransitionGraph(builder)
        return MachineConfig(graph)
    }

    companion object {
        /** Returns [state] with its preview rebuilt from the selected instrument or the one-pair snapshot. */
        @JvmStatic
        fun withPreview(state: ViewState): ViewState {
            // The instrument path wins: the snapshot quote is consulted only when no instrument
            // matches, which includes an empty instrument list.
            val instruments = state.instruments
            val symbol = state.selectedSymbol
            // Takes the first instrument whose matches accepts the selected symbol; matches is
            // called even when symbol is null.
            val instrument = instruments.firstOrNull { it.matches(symbol) }
            if (instrument != null) {
                // BelvaRa previews take the mapper's fields but swap in a signed change text and
                // sign flag; other kinds use the mapper preview unchanged.
                val preview = if (state.kind == WidgetKind.BelvaRa) {
                    val base = MarketWidgetMapper.toPreview(instrument)
                    val change = instrument.change
                    val changeText = change?.formatDecimal(showSign = true) ?: "\u2014"
                    // A missing change shows an em dash and counts as positive, and a change of
                    // exactly zero also counts as positive. For example, -0.5 gives isPositive
                    // false, while 0 gives true.
                    val isPositive = if (change != null) change >= BigDecimal.ZERO else true
                    WidgetPreviewUi(
                        base.title,
                        base.price,
                        changeText,
                        isPositive,
                        base.bid,
                        base.ask,
                        base.points,
                        base.high,
                        base.low,
                        base.time,
                    )
                } else {
                    MarketWidgetMapper.toPreview(instrument)
                }
                // Returns early so the snapshot fallback below never overrides an instrument-based
                // preview.
                return state.copy(preview = preview)
            }
            // Fallback built from the one-pair snapshot. It only applies when the snapshot quote
            // belongs to the selected symbol.
            val snapshot = state.widgetSnapshot
            val quote = snapshot?.quote
            var preview: WidgetPreviewUi? = null
            // All of these must hold: a snapshot, a selected symbol, a quote whose symbol equals
            // the selection, and Content status. If any fails, preview stays null, and the
            // returned copy clears any earlier preview.
            if (snapshot != null && symbol != null && quote != null && quote.symbol == symbol &&
                snapshot.status == LoadStatus.Content
            ) {
                val current = snapshot.quote
                val updatedAt = snapshot.updatedAt
                if (current != null) {
                    val bid = current.bid
                    val digits = current.digits
                    val locale = Locale.getDefault()
                    val previousClose = current.previousClose
                    // Change is bid minus the previous close. For example, bid 1.1050 against a
                    // previous close of 1.1000 gives 0.0050. Without a previous close there is no
                    // change.
                    val change = if (previousClose != null) bid.subtract(previousClose) else null
                    val changePercent = OnePairDefaults.changePercent(current)
                    // The text is shown only when both the absolute change and the percent are
                    // available, joined by a middle dot; if either is missing the whole field is
                    // an em dash.
                    val changeText = if (change != null && changePercent != null) {
                        FormatUtils.formatChange(change, digits, locale) + " \u00b7 " +
                            FormatUtils.formatPercent(changePercent, locale)
                    } else {
                        "\u2014"
                    }
                    val points = current.points
                    val name = current.name
                    // A blank name, meaning empty or whitespace only, falls back to the quote's
                    // symbol.
                    val title = if (name.isBlank()) current.symbol else name
                    // price and bidText both format the bid with the same digits and locale, so
                    // they always read the same.
                    val price = FormatUtils.formatPrice(bid, digits, locale)
                    val isPositive = if (change != null) change >= BigDecimal.ZERO else true
                    val bidText = FormatUtils.formatPrice(bid, digits, locale)
                    val askText = FormatUtils.formatPrice(current.ask, digits, locale)
                    // High and low are the largest and smallest chart points, converted to Float
                    // before formatting. An empty points list gives an em dash for both.
                    val high = points.maxOrNull()?.let { FormatUtils.formatValue(it.toFloat(), digits, locale) }
                        ?: "\u2014"
                    val low = points.minOrNull()?.let { FormatUtils.formatValue(it.toFloat(), digits, locale) }
                        ?: "\u2014"
                    // Only a positive timestamp is shown, as a short time in the default locale; 0
                    // or below shows an em dash.
                    val time = if (updatedAt > 0L) {
                        DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(Date(updatedAt))
                    } else {
                        "\u2014"
                    }
                    // Arguments follow the same positional order as the BelvaRa preview above:
                    // title, price, change text, sign flag, bid, ask, points, high, low and time.
                    preview = WidgetPreviewUi(title, price, changeText, isPositive, bidText, askText, points, high, low, time)
                }
            }
            // Reached both with a built preview and with null when the conditions above fail, so a
            // stale preview never survives a symbol or status mismatch.
            return state.copy(preview = preview)
        }
    }
}
