/*
 * Drives the instruments screen as a state machine. It starts on the tab it was built for and
 * rebuilds the per-tab lists whenever the trade model's instrument group emits. User intents
 * switch tabs, navigate back or finish with a Symbol result.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.instruments

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import com.garmetor.jaldalia.feature.dashboard.ui.entity.InstrumentsTab
import com.garmetor.jaldalia.feature.dashboard.ui.mapper.toUiModel
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = DashboardScope::class)
@Stable
class InstrumentsViewModel @Inject constructor(
    @Assisted private val tab: InstrumentsTab,
    private val tradeModel: TradeModel
) : BaseViewModel<ViewState, ViewIntents, Symbol>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // Passing tab positionally sets currentInstrumentsTab. The instrument map starts with an
        // empty list per tab until the first group arrives.
        initial = ViewState(tab) to null

        onEach(intent(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        onEach(tradeModel.instrumentGroup) {
            transitionTo { state, instrumentGroup ->
                val instruments = instrumentGroup.instruments
                // Favorites are shown in full, other tabs are capped at 20 instruments
                val limit = when (tab) {
                    // The cap depends on the injected tab, not currentInstrumentsTab, so selecting
                    // another tab later keeps it; for example, a Favorites-built model always
                    // passes null.
                    InstrumentsTab.Favorites -> null
                    else -> 20
                }

                // Each emission replaces the whole map, so lists from an earlier group never
                // linger.
                state.copy(instruments = instruments.toUiModel(limit))
            }
        }

        onEach(intent(ViewIntents::openInstrument)) {
            // Returns the chosen instrument's Symbol as the screen result without touching state.
            action { _, _, instrument -> emitResult(instrument.symbol) }
        }

        onEach(intent(ViewIntents::selectInstrumentsTab)) {
            // Only the selected tab changes; the stored lists stay as they are.
            transitionTo { state, newTab ->
                state.copy(currentInstrumentsTab = newTab)
            }
        }
    }
}
