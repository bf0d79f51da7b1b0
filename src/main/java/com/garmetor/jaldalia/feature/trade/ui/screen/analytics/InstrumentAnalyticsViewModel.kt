/*
 * Drives the instrument analytics screen as a state machine. It starts the analytics fetch for the
 * assisted symbol and folds successful results and instrument details into ViewState. Back,
 * refresh and detail intents trigger actions rather than state changes. The same fetch job also
 * supplies the refreshing flag.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.analytics

import androidx.compose.runtime.Stable

import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.ui.screen.details.showAnalytics

import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults

@Stable
@ViewModel(scope = AuthorizedScope::class)
@Inject
class InstrumentAnalyticsViewModel(
    @Assisted private val symbol: Symbol,
    private val tradeModel: TradeModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The fetch starts as a side effect of the initial state, so analytics stays empty until
        // the first success arrives.
        initial = ViewState() to {
            tradeModel.fetchInstrumentAnalytics.start(symbol)
        }

        // Only successful results reach this handler, so a failed fetch leaves the last analytics
        // list in place.
        onEach(tradeModel.fetchInstrumentAnalytics.jobFlow.successResults()) {
            transitionTo { state, result ->
                state.copy(analytics = result.analytics)
            }
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // Refresh restarts the same job, so its result returns through the success handler above
        // and the loading flag below.
        onEach(intent0(ViewIntents::refresh)) {
            action { _, _, _ ->
                tradeModel.fetchInstrumentAnalytics.start(symbol)
            }
        }

        // The intent's single argument is passed to the details event unchanged.
        onEach(intent1(ViewIntents::openAnalyticsDetails)) {
            action { _, _, analytics ->
                sendViewEvent(showAnalytics(analytics))
            }
        }

        onEach(tradeModel.instrumentDetails(symbol)) {
            transitionTo { state, details ->
                state.copy(instrumentIcon = details.icon)
            }
        }

        // The job's loading state is written into refreshingInProgress through loadingStateWrite.
        configureContentAction(
            tradeModel.fetchInstrumentAnalytics,
            loadingStateWrite = { state, refreshing -> state.copy(refreshingInProgress = refreshing) },
        )
    }
}
