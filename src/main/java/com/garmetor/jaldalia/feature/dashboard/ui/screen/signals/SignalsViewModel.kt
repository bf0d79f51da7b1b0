/*
 * Runs the signals screen as a state machine that starts from the assisted tab and, at the same
 * time, asks the trade model for a page of signals. Two model streams are folded into copies of
 * ViewState: the dashboard model's filter and the trade model's signals. Intents from ViewIntents
 * either update the state directly, navigate back, or emit a SignalsResult for the caller to open
 * the filter or an instrument.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.signals

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.dashboard.domain.DEFAULT_SIGNALS_FILTER
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardModel
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab
import com.garmetor.jaldalia.feature.dashboard.ui.mapper.toSignalsTab
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(scope = DashboardScope::class)
class SignalsViewModel @Inject constructor(
    @Assisted
    private val tab: SignalsTab,
    private val model: DashboardModel,
    private val tradeModel: TradeModel,
) : BaseViewModel<ViewState, ViewIntents, SignalsResult>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The initial state holds the tab passed in at creation, and the paired block runs
        // fetchSignalsPage when the machine starts.
        initial = ViewState(tab) to {
            tradeModel.fetchSignalsPage()
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // filterChanged is true whenever the emitted filter is not equal to
        // DEFAULT_SIGNALS_FILTER, so going back to the default clears it.
        onEach(model.signalsFilter()) {
            transitionTo { state, filter ->
                state.copy(filterChanged = filter != DEFAULT_SIGNALS_FILTER)
            }
        }

        onEach(intent0(ViewIntents::openFilter)) {
            action { _, _, _ ->
                emitResult(SignalsResult.OpenFilter)
            }
        }

        // The Symbol carried by the intent goes straight into the OpenInstrument result.
        onEach(intent1(ViewIntents::openSignal)) {
            action { _, _, symbol ->
                emitResult(SignalsResult.OpenInstrument(symbol))
            }
        }

        // Keys are converted from Signal.Type to SignalsTab, and mapKeys keeps the later entry if
        // two types map to one tab; favoriteCount stays null, not zero, when there is no Favorite
        // entry.
        onEach(tradeModel.signals) {
            transitionTo { state, signals ->
                state.copy(
                    signals = signals.mapKeys { it.key.toSignalsTab() },
                    favoriteCount = signals[Signal.Type.Favorite]?.size,
                )
            }
        }

        // Switching tabs also clears any stored error.
        onEach(intent1(ViewIntents::selectSignalsTab)) {
            transitionTo { state, selectedTab ->
                state.copy(currentSignalsTab = selectedTab, error = null)
            }
        }
    }
}
