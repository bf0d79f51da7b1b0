/*
 * Runs the signals filter screen as a state machine over ViewState. Each emission of the dashboard
 * model's signalsFilter stream overwrites the draft filter, and the period and recommendation
 * intents edit that draft. The models only receive edits on apply or reset. Applying hands the
 * draft to both the dashboard and trade models, fetches a signals page and leaves the screen.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.filter

import androidx.compose.runtime.Stable

import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardModel
import com.garmetor.jaldalia.feature.dashboard.domain.DEFAULT_SIGNALS_FILTER
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import com.garmetor.jaldalia.feature.trade.domain.TradeModel

import me.tatarka.inject.annotations.Inject

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = DashboardScope::class)
@Stable
class SignalsFilterViewModel @Inject constructor(
    private val model: DashboardModel,

    private val tradeModel: TradeModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // Starts from the default filter with no initial side effect, so the screen shows defaults
        // until signalsFilter emits.
        initial = ViewState() to null
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }
        onEach(model.signalsFilter()) {
            // Each emission replaces the whole draft and drops unapplied picks. filterChanged is
            // set only here, by comparing the model's filter with the default.
            transitionTo { state, filter ->
                state.copy(filter = filter, filterChanged = filter != DEFAULT_SIGNALS_FILTER)
            }
        }
        onEach(intent0(ViewIntents::reset)) {
            // Reset goes through the dashboard model and the trade model's fetch filter and keeps
            // the screen open; the new filter arrives via the emission above.
            action { _, _, _ ->
                model.resetSignalsFilter()
                tradeModel.applySignalsFilter(DEFAULT_SIGNALS_FILTER)
                // The fetch is called after the trade model has been handed the default filter.
                tradeModel.fetchSignalsPage()
            }
        }
        onEach(intent0(ViewIntents::applyFilter)) {
            // Sends the draft filter, including unapplied period and recommendation picks; the
            // dashboard model keeps it for the next opening of this screen.
            action { state, _, _ ->
                model.applySignalsFilter(state.filter)
                tradeModel.applySignalsFilter(state.filter)
                tradeModel.fetchSignalsPage()
                // Navigation happens last, after both models have received the draft.
                navigateBack()
            }
        }
        onEach(intent1(ViewIntents::selectPeriod)) {
            // Only the period changes, and the selected recommendations stay as they are.
            transitionTo { state, period ->
                state.copy(filter = state.filter.copy(period = period))
            }
        }
        onEach(intent1(ViewIntents::selectRecommendation)) {
            transitionTo { state, recommendation ->
                // Toggle the recommendation in the selected set
                val recommendations = state.filter.recommendations.toMutableList()
                // For a list [A], picking A gives [] and picking B gives [A, B], with new picks
                // appended at the end.
                if (recommendations.contains(recommendation)) {
                    recommendations.remove(recommendation)
                } else {
                    recommendations.add(recommendation)
                }
                state.copy(
                    filter = state.filter.copy(recommendations = recommendations)
                )
            }
        }
    }
}
