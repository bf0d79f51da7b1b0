/*
 * Drives the dashboard traders screen as a state machine that starts on the assisted tab with no
 * initial effect. Trader lists, the favorite count and each paging task's state and errors from
 * TradersModel arrive as state transitions. Intents either start paging tasks or emit a flow event
 * for an opened trader. The flows of every category's tasks are merged, so a failure in a category
 * that is not shown still updates the state.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.traders

import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import androidx.compose.runtime.Stable
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import com.garmetor.jaldalia.feature.dashboard.ui.navigation.DashboardFlowEvent
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import kotlinx.coroutines.flow.merge
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.JobState
import ru.evlarex.remo.errors
import ru.evlarex.resources.strRef

/**
 * The categories the dashboard shows as tabs; the ViewState default seeds an empty trader list for
 * each of them.
 */
public val dashboardTradersTabs: List<TradersCategory> = listOf(
    TradersCategory.Favorite,
    TradersCategory.InvestorsCount,
)

@ViewModel(DashboardScope::class)
@Stable
class TradersViewModel @Inject constructor(
    @Assisted private val tab: TradersCategory,
    private val tradersModel: TradersModel,
    private val flowEvents: FlowEventSink,
) : BaseViewModel<ViewState, ViewIntents, DashboardTradersResult>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {

        initial = ViewState(currentCategory = tab) to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // First page failures of any category are shown as a message
        onEach(
            tradersModel.fetchTradersFirstPageTasks
                .map { it.value.jobFlow.errors() }
                .merge(),
        ) {
            // The title always comes from the error; a body is added only when the error carries a
            // message, otherwise null is passed instead.
            transitionTo { state, error ->
                state.copy(error = UiMessage(error.title(), error.message?.let { strRef(it) }))
            }
        }

        // Kotlin's getValue throws if the model has no next-page task for the current category, so
        // every selectable category needs one.
        onEach(intent0(ViewIntents::requestNextPage)) {
            action { state, _, _ ->
                tradersModel.fetchTradersNextPageTasks
                    .getValue(state.currentCategory)
                    .start()
            }
        }

        onEach(tradersModel.traders) {
            transitionTo { state, traders -> state.copy(traders = traders) }
        }

        onEach(tradersModel.favoriteCount) {
            transitionTo { state, favoriteCount -> state.copy(favoriteCount = favoriteCount) }
        }

        onEach(
            tradersModel.fetchTradersNextPageTasks
                .map { it.value.jobFlow.state }
                .merge(),
        ) {
            // Any job state change clears the previous next-page error, so restarting after a
            // failure hides the old message; the flag is true only while Running.
            transitionTo { state, jobState ->
                state.copy(nextPageLoading = jobState == JobState.Running, nextPageLoadingErrorMessage = null)
            }
        }

        onEach(
            tradersModel.fetchTradersNextPageTasks
                .map { it.value.jobFlow.errors() }
                .merge(),
        ) {
            transitionTo { state, error -> state.copy(nextPageLoadingErrorMessage = error.title()) }
        }

        onEach(intent1(ViewIntents::openTrader)) {
            action { _, _, trader ->
                flowEvents.accept(DashboardFlowEvent.QuateVelRequested(trader.id))
            }
        }

        onEach(tradersModel.traders) {
            transitionTo { state, traders -> state.copy(traders = traders) }
        }

        onEach(intent1(ViewIntents::selectTradersCategory)) {
            // Clearing the error keeps a failure from the previous category off the new tab; the
            // first page is then fetched with TryUseCache.
            transitionTo { state, category -> state.copy(currentCategory = category, error = null) }
            action { _, _, category ->
                tradersModel.fetchTradersFirstPageTasks
                    .getValue(category)
                    .start(CacheStrategy.TryUseCache)
            }
        }
    }

}
