/*
 * Holds the closed trade shown on the history details screen. The machine starts with an empty
 * state, copies each trade emitted by model.historyTrade into it, and turns the navigateBack
 * intent into back navigation. Once the screen detaches, the model's history trade is reset.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history.details

import androidx.compose.runtime.Stable
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioModel
import com.garmetor.jaldalia.feature.portfolio.domain.di.PortfolioScope
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = PortfolioScope::class)
@Stable
class PortfolioHistoryDetailsViewModel @Inject constructor(
    private val model: PortfolioModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        return machine {
            // Starts with no trade, so the state's trade stays null until historyTrade first
            // emits.
            initial = ViewState() to null

            onEach(intent0(ViewIntents::navigateBack)) {
                action { _, _, _ ->
                    navigateBack()
                }
            }

            onEach(model.historyTrade) {
                transitionTo { state, trade ->
                    state.copy(trade = trade)
                }
            }
        }
    }

    override fun postDetach() {
        model.resetHistoryTrade()
    }
}
