/*
 * Drives the dashboard screen through a state machine: on start it begins first-page loads for the
 * calendar, the selected traders tab and the banners, then reacts to data flows, task errors and
 * user intents. Data and error flows pass through reducers or transitions into ViewState. Intents
 * either write a tab into state and start that tab's first-page fetch, or leave state alone and
 * emit a DashboardResult, a deeplink, a UI message or a flow event for navigation. Selection and
 * retry intents share one path: the tab is written first, then its fetch starts with TryUseCache.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import androidx.compose.runtime.Stable
import com.garmetor.common.app.domain.deeplink.DeeplinkModel
import com.garmetor.common.app.domain.deeplink.mapDeepLink
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.feature.tutorial.TutorialEngine
import com.garmetor.common.websocket.domain.WebSocketConnectionHelper
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.model.jobErrors
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardModel
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner
import com.garmetor.jaldalia.feature.dashboard.ui.mapper.toCalendarPeriod
import com.garmetor.jaldalia.feature.dashboard.ui.navigation.DashboardFlowEvent
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

/**
 * The configure* helpers extend MachineDsl, so they only register handlers when called from inside
 * the machine block in buildMachine.
 */
@ViewModel(scope = DashboardScope::class)
@Stable
class DashboardMainViewModel @Inject constructor(
    private val dashboardModel: DashboardModel,
    private val tradeModel: TradeModel,
    private val webSocketConnectionHelper: WebSocketConnectionHelper,
    private val tradersModel: TradersModel,
    private val flowEvents: FlowEventSink,
    private val deeplinkModel: DeeplinkModel,
    private val tutorialEngine: TutorialEngine,
    private val settingsModel: SettingsModel,
    private val actionsMediator: UiActionsMediator,
) : BaseViewModel<ViewState, ViewIntents, DashboardResult>() {

    override val keepStateOnDetach = true
    override val intents = ViewIntents()

    /**
     * Runs on every detach, so the tutorial is marked viewed whether or not it was shown.
     */
    override fun preDetach() {
        tutorialEngine.markViewed()
    }

    override fun buildMachine(): Machine<ViewState> = machine {
        // The initial block receives the default ViewState, so the first calendar and traders
        // fetches use the default tabs rather than anything the user picked.
        initial = ViewState() to { state ->
            dashboardModel.fetchCalendarFirstPage.start(
                state.currentCalendarEventsTab.toCalendarPeriod(),
                CacheStrategy.TryUseCache,
            )
            // getValue throws NoSuchElementException if the map holds no task for the tab, so
            // every tab value must have an entry.
            tradersModel.fetchTradersFirstPageTasks.getValue(state.currentTradersTab).start(
                CacheStrategy.TryUseCache,
            )
            dashboardModel.fetchBanners.start()
        }
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }
        // Each socket-connected event triggers a signals page fetch; the event's payload is
        // ignored.
        onEach(webSocketConnectionHelper.isSocketConnectedEvents) {
            action { _, _, _ ->
                tradeModel.fetchSignalsPage()
            }
        }
        onEach(dashboardModel.banners) {
            transitionTo(TakeFiveHintsReducer())
        }
        onEach(intent1(ViewIntents::openHint)) {
            action { _, _, banner ->
                val deeplinkAction = banner.action as? Banner.Action.Deeplink
                // Only a Deeplink banner whose link is exactly "new_year" goes to the contest. A
                // WebView banner, a null link or any other link falls through to a plain Hint
                // built from the banner's title and description.
                if (deeplinkAction?.link == "new_year") {
                    actionsMediator.accept(UiMessage.Action.NewYearContest)
                } else {
                    emitResult(DashboardResult.Hint(banner.title, banner.description))
                }
            }
        }
        onEach(intent1(ViewIntents::bannerAction)) {
            action { _, _, banner ->
                when (val action = banner.action) {
                    is Banner.Action.Deeplink -> {
                        // A null link is ignored, and a link that mapDeepLink returns null for is
                        // dropped without any feedback.
                        action.link?.let {
                            val deepLink = it.mapDeepLink()
                            if (deepLink != null) {
                                deeplinkModel.setDeeplink(deepLink)
                            }
                        }
                    }
                    is Banner.Action.WebView -> {
                        // A WebView banner with a null link emits nothing.
                        action.link?.let { emitResult(DashboardResult.WebView(UrlPath(it))) }
                    }
                    else -> Unit
                }
            }
        }
        // A banner fetch failure empties both banners and hints.
        onEach(dashboardModel.fetchBanners.jobFlow.jobErrors()) {
            transitionTo(ClearBannersAndHintsReducer())
        }
        // The value handed on is isActive, so goToFinished is true only when the tutorial has
        // become active. Only then is show called, with a block that marks the tutorial viewed in
        // settings.
        onEach(tutorialEngine.state.mapDistinctChanges { it.isActive }) {
            action { _, _, goToFinished ->
                if (goToFinished) tutorialEngine.show {
                    settingsModel.markTutorialViewed()
                }
            }
        }
        configureInstrumentsTransitions()
        configureCalendarTransitions()
        configureSignalsTransitions()
        configureTradersTransitions()
    }

    private fun MachineDsl<ViewState>.configureInstrumentsTransitions() {
        // Every instrument group emission is passed to ConfigureInstrumentsGroupTransition.
        onEach(tradeModel.instrumentGroup) {
            transitionTo(ConfigureInstrumentsGroupTransition())
        }
        onEach(intent1(ViewIntents::openInstrument)) {
            action { _, _, symbol ->
                emitResult(DashboardResult.InstrumentDetails(symbol))
            }
        }
        onEach(intent0(ViewIntents::openInstruments)) {
            action { state, _, _ ->
                emitResult(DashboardResult.Instruments(state.currentInstrumentsTab))
            }
        }
        onEach(intent1(ViewIntents::selectInstrumentsTab)) {
            // Switching the instruments tab only changes state and starts no fetch;
            // openInstruments later reads this tab.
            transitionTo { state, tab -> state.copy(currentInstrumentsTab = tab) }
        }
    }

    private fun MachineDsl<ViewState>.configureCalendarTransitions() {
        // Calendar first-page failures from startup and from tab switches all land in
        // calendarBlock.
        onEach(dashboardModel.fetchCalendarFirstPage.jobFlow.jobErrors()) {
            transitionTo(CalendarErrorReducer())
        }
        onEach(intent1(ViewIntents::openCalendarEvent)) {
            action { _, _, event ->
                emitResult(DashboardResult.CalendarDetails(event.localUuid))
            }
        }
        // Null calendar values are filtered out, so CalendarPagesReducer only receives loaded
        // data.
        onEach(dashboardModel.calendar.filterNotNull()) {
            transitionTo(CalendarPagesReducer())
        }
        onEach(intent0(ViewIntents::openCalendarEvents)) {
            action { state, _, _ ->
                emitResult(DashboardResult.Calendar(state.currentCalendarEventsTab))
            }
        }
        // The state change comes before the fetch. For example, picking tab X writes X into
        // currentCalendarEventsTab, then starts fetchCalendarFirstPage with X.toCalendarPeriod().
        // The action uses the intent's tab value, not the state.
        onEach(intent1(ViewIntents::selectCalendarEventsTab)) {
            transitionTo { state, tab -> state.copy(currentCalendarEventsTab = tab) }
            action { _, _, tab ->
                dashboardModel.fetchCalendarFirstPage.start(
                    tab.toCalendarPeriod(),
                    CacheStrategy.TryUseCache,
                )
            }
        }
        // Same handling as selectCalendarEventsTab, so a retry switches the tab and refetches.
        onEach(intent1(ViewIntents::retryCalendarEventsTab)) {
            transitionTo { state, tab -> state.copy(currentCalendarEventsTab = tab) }
            action { _, _, tab ->
                dashboardModel.fetchCalendarFirstPage.start(
                    tab.toCalendarPeriod(),
                    CacheStrategy.TryUseCache,
                )
            }
        }
    }

    private fun MachineDsl<ViewState>.configureSignalsTransitions() {
        // Every signals emission goes through SignalsGroupTransition; the fetch itself is started
        // by the socket-connected handler.
        onEach(tradeModel.signals) {
            transitionTo(SignalsGroupTransition())
        }
        onEach(intent0(ViewIntents::openSignals)) {
            action { state, _, _ ->
                emitResult(DashboardResult.Signals(state.currentSignalsTab))
            }
        }
        // Only changes state; openSignals reads currentSignalsTab when it builds its result.
        onEach(intent1(ViewIntents::selectSignalsTab)) {
            transitionTo { state, tab -> state.copy(currentSignalsTab = tab) }
        }
    }

    private fun MachineDsl<ViewState>.configureTradersTransitions() {
        onEach(intent0(ViewIntents::openTraders)) {
            action { state, _, _ ->
                emitResult(DashboardResult.Traders(state.currentTradersTab))
            }
        }

        // combine emits only after both flows have emitted once, then on each change of either.
        // Traders and favoriteCount are written in one block so they never disagree in state.
        onEach(
            tradersModel.traders.combine(tradersModel.favoriteCount) { traders, favoriteCount ->
                traders to favoriteCount
            }
        ) {
            // TradersReadyTransition receives the traders and favoriteCount pair and may also
            // change currentTradersTab.
            transitionTo { state, traders -> TradersReadyTransition.transform(state, traders) }
            // Refetch the first page when the current traders tab has changed
            action { stateBefore, stateAfter, _ ->
                if (stateBefore.currentTradersTab != stateAfter.currentTradersTab) {
                    // For example, if the tab was A before the transition and B after it, B's
                    // first-page task starts. If the tab is unchanged, nothing is fetched.
                    tradersModel.fetchTradersFirstPageTasks.getValue(stateAfter.currentTradersTab)
                        .start(CacheStrategy.TryUseCache)
                }
            }
        }

        // Errors from every category's task feed one tradersBlock. A failure on a tab that
        // is not selected still overwrites the shown error.
        onEach(
            tradersModel.fetchTradersFirstPageTasks
                .map { (_, tradersTask) -> tradersTask.jobFlow.jobErrors() }
                .merge()
        ) {
            // Each error from any category's task passes through TradersErrorTransition, in
            // whatever order the merged flows deliver them.
            transitionTo { state, error -> TradersErrorTransition.transform(state, error) }
        }
        onEach(intent1(ViewIntents::openTrader)) {
            // Opening a trader goes out as a flow event carrying only the trader id, not as a
            // DashboardResult.
            action { _, _, trader ->
                flowEvents.accept(DashboardFlowEvent.QuateVelRequested(trader.id))
            }
        }
        onEach(intent1(ViewIntents::selectTradersTab)) {
            // Writes the category before starting its task, so the error and ready transitions
            // that follow see the new tab. getValue fails if the category has no task.
            transitionTo { state, category -> state.copy(currentTradersTab = category) }
            action { _, _, category ->
                tradersModel.fetchTradersFirstPageTasks.getValue(category).start(CacheStrategy.TryUseCache)
            }
        }
        // Same handling as selectTradersTab for a retry.
        onEach(intent1(ViewIntents::retryTradersTab)) {
            transitionTo { state, category -> state.copy(currentTradersTab = category) }
            action { _, _, category ->
                tradersModel.fetchTradersFirstPageTasks.getValue(category).start(CacheStrategy.TryUseCache)
            }
        }
    }
}
