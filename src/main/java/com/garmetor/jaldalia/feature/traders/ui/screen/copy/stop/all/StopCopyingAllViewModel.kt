/*
 * Drives a screen that stops copying several traders at once. The machine starts from an empty
 * state and fills it from two flows: every trader's portfolio, split by its detaching flag, and a
 * summary of active copying. The stop-all intent sends only the available traders' ids to the
 * shared stopCopyingAll task. The task's loading, error and success outcomes are mapped back into
 * the state, snackbars and the screen result.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.stop.all

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

@ViewModel(scope = AuthorizedScope::class)
@Stable
class StopCopyingAllViewModel @Inject constructor(
    @Assisted private val tradersUserIds: List<UserId>,
    private val tradersModel: TradersModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // Combining the per-trader flows yields a list only after each trader's flow has emitted
        // once, and distinctUntilChanged skips identical consecutive lists.
        val traderPortfoliosFlow = combine(
            tradersUserIds.map { traderId -> tradersModel.investmentPortfolio(traderId) },
        ) { portfolios -> portfolios.toList() }.distinctUntilChanged()

        onEach(traderPortfoliosFlow) {
            // Split portfolios into those still available and those already being detached
            transitionTo { state, traders ->
                state.copy(
                    availableTraders = traders.mapNotNull { it?.takeIf { portfolio -> !portfolio.detaching } },
                    unavailableTraders = traders.mapNotNull { it?.takeIf { portfolio -> portfolio.detaching } },
                )
            }
        }

        val activeCopyInfoFlow = tradersModel.activeTradersSummary(tradersUserIds)

        onEach(activeCopyInfoFlow) {
            transitionTo { state, activeCopyInfo -> state.copy(summary = activeCopyInfo) }
        }

        onEach(intent0(ViewIntents::stopAll)) {
            action { state, _, _ ->
                if (state.availableTraders.isNotEmpty()) {
                    tradersModel.stopCopyingAll.start(state.availableTraders.map { it.userId })
                }
            }
        }

        configureContentAction(
            task = tradersModel.stopCopyingAll,
            onError = { _, _ ->
                sendViewEvent(Snackbar(resRef(R.string.stop_all_copying_partial_success_snack)))
                navigateBack()
            },
            loadingStateWrite = { state, isLoading -> state.copy(isLoading = isLoading) },
            onSuccess = { _, _, _ ->
                sendViewEvent(Snackbar(resRef(R.string.stop_all_copying_success_snack)))
                emitResult(Unit)
            },
        )
    }
}
