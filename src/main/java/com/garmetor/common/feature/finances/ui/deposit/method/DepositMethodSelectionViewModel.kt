/*
 * Drives a deposit screen where the user picks how to fund the account, either from available
 * deposit methods or from saved wallets. On start it subscribes to the methods and wallets loads,
 * which prefer cached data. It mirrors the progress of each load into its own content load state
 * on ViewState. Method and wallet lists from the models are copied into state, with wallets
 * filtered to those allowing deposits. Intents refresh the methods, set or clear a method type, go
 * back, or pick a concrete method, which is handed to the deposit model before Unit is emitted as
 * the result.
 */
package com.garmetor.common.feature.finances.ui.deposit.method

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.deposit.DepositModel
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.domain.wallet.mappers.asDeposit
import com.garmetor.common.feature.finances.ui.analytics.FinancesAnalyticsEvent
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.model.startOnSubscribe
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.analytics.Analytics
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(scope = FinancesScope::class)
class DepositMethodSelectionViewModel @Inject constructor(
    private val model: DepositModel,
    private val walletsModel: WalletsModel,
    private val analytics: Analytics,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    /**
     * The machine is built from an initial state plus transitions and actions, each keyed by a
     * model flow or an intent.
     */
    override fun buildMachine(): Machine<ViewState> = machine {
        // Both loads start on subscription with TryUseCache, so cached data can appear without a
        // new fetch. Only the refresh and error-retry paths use SkipCache.
        initial = ViewState() to {
            model.fetchMethods.startOnSubscribe(CacheStrategy.TryUseCache)
            walletsModel.fetchWallets.startOnSubscribe(CacheStrategy.TryUseCache)
        }
        // Refresh reloads only the methods and bypasses the cache. Wallets are not refetched here.
        onEach(intent(ViewIntents::refresh)) {
            action { _, _, _ -> model.fetchMethods.start(CacheStrategy.SkipCache) }
        }
        // From the methods error state, the retry action restarts the methods load and bypasses
        // the cache.
        configureContentLoadTransitions(
            model.fetchMethods,
            { it.methodsContentLoadState },
            { state, it ->
                state.copy(
                    methodsContentLoadState = it,
                )
            },
            ErrorActions(
                {
                    model.fetchMethods.start(CacheStrategy.SkipCache)
                },
            ),
        )
        // Wallets get the same wiring but keep a separate load state, so one list can fail while
        // the other still shows.
        configureContentLoadTransitions(
            walletsModel.fetchWallets,
            { it.walletsContentLoadState },
            { state, it ->
                state.copy(
                    walletsContentLoadState = it,
                )
            },
            ErrorActions(
                {
                    walletsModel.fetchWallets.start(CacheStrategy.SkipCache)
                },
            ),
        )
        // The same methods job also drives the refreshing flag. A failure here becomes an error
        // snackbar, and the load state is reported as Ready.
        configureContentAction(
            model.fetchMethods.jobFlow,
            { _, error -> sendViewEvent(Snackbar(error.snackBarDescription(), isError = true)) },
            contentStateRead = { ContentLoadState.Ready },
            loadingStateWrite = { state, it ->
                state.copy(refreshing = it)
            },
            onSuccess = { _, _, _ -> },
        )
        // Both lists are rebuilt from each emission. A card wallet with the Deposit action lands
        // in both wallets and savedMethods. A non-card wallet with Deposit lands only in wallets,
        // and a wallet without Deposit lands in neither.
        onEach(walletsModel.wallets) {
            transitionTo { state, wallets ->
                val newDepositWallets = wallets
                    .filter { Wallet.Action.Deposit in it.actions }
                    .map { it.asDeposit() }
                val newCardDepositWallets = wallets
                    .filter { Wallet.Action.Deposit in it.actions && it.method is Wallet.Method.Card }
                    .map { it.asDeposit() }
                state.copy(
                    wallets = newDepositWallets,
                    savedMethods = newCardDepositWallets,
                )
            }
        }
        // Each emission from the deposit model replaces the whole methods list.
        onEach(model.methods) {
            transitionTo { state, methods ->
                state.copy(methods = methods)
            }
        }
        // Back first clears the selected method type; the screen is closed only when none is selected
        onEach(intent(ViewIntents::navigateBack)) {
            transitionTo { state, _ ->
                if (state.selectedMethodType != null) state.copy(selectedMethodType = null) else state
            }
            // navigateBack is called only when the state passed to this action has no selected
            // method type.
            action { state, _, _ ->
                if (state.selectedMethodType == null) {
                    navigateBack()
                }
            }
        }
        onEach(intent(ViewIntents::selectMethod)) {
            // The analytics event carries the chosen deposit's method and the Deposit tab name. It
            // is sent before the selection starts.
            action { state, _, deposit ->
                state.selectedMethodType.let { type ->
                    analytics.sendEvent(
                        FinancesAnalyticsEvent.ChooseCategory(
                            deposit.method,
                            FinancesAnalyticsEvent.ChooseCategory.TabName.Deposit,
                        ),
                    )
                }
                // The chosen deposit goes to selectSourceMethod, and Unit is then emitted as the
                // screen's result.
                model.selectSourceMethod.start(deposit)
                emitResult(Unit)
            }
        }
        // Picking a type stores it in state. Back clears it to null.
        onEach(intent(ViewIntents::selectMethodType)) {
            transitionTo { state, type ->
                state.copy(selectedMethodType = type)
            }
        }
    }
}
