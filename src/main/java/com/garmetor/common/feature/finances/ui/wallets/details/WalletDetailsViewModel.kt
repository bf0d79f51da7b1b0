/*
 * Runs the detail screen for one wallet as a state machine. The initial state holds the wallet
 * passed in, and entering it starts loading the first transactions page and the deposit methods,
 * and either may come from cache. Screen intents, model flows and the results of model operations
 * each turn into a ViewState copy or a side effect: a view event, navigation, a bottom sheet or a
 * result for the caller. buildMachine registers the general handlers and then calls two extension
 * functions, one for wallet actions and one for transactions, and all of them share one ViewState.
 */
package com.garmetor.common.feature.finances.ui.wallets.details

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.TransactionHistoryModel
import com.garmetor.common.feature.finances.domain.deposit.DepositModel
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.domain.wallet.mappers.asDeposit
import com.garmetor.common.feature.finances.domain.wallet.mappers.asWithdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.finances.ui.transaction.history.mappers.toUiModel
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.model.startOnSubscribe
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.map
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

/**
 * The wallet comes from assisted injection and does not change for the life of this instance. The
 * wallet shown in state can be replaced by newer data, but every model call keyed by id or purse
 * still uses this constructor value.
 */
@ViewModel(scope = FinancesScope::class)
@Stable
class WalletDetailsViewModel @Inject constructor(
    @Assisted private val wallet: Wallet,
    private val model: WalletsModel,
    private val depositModel: DepositModel,
    private val withdrawalModel: WithdrawalModel,
    private val transactionsModel: TransactionHistoryModel,
    private val bottomSheetMediator: BottomSheetMediator,
) : BaseViewModel<ViewState, ViewIntents, WalletDetailsResult>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState(wallet = wallet) to {
            // The initial loads use TryUseCache. Refresh and the error retries below use SkipCache
            // to force fresh data.
            transactionsModel.fetchTransactionsFirstPage.startOnSubscribe(
                wallet.purse(),
                CacheStrategy.TryUseCache
            )

            depositModel.fetchMethods.startOnSubscribe(
                CacheStrategy.TryUseCache
            )
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // Each emission of the wallets list replaces the shown wallet with the entry that has the
        // same id. If no entry matches, for example after a removal, the previous wallet is kept,
        // so the state always holds a wallet.
        onEach(model.wallets) {
            transitionTo { state, wallets ->
                val updatedWallet = wallets.firstOrNull { it.id == wallet.id }

                state.copy(wallet = updatedWallet ?: state.wallet)
            }
        }

        configureWalletTransitions()
        configureTransactionsTransitions()
    }

    private fun MachineDsl<ViewState>.configureTransactionsTransitions() {
        // Refresh reloads only the first transactions page and skips the cache. The refreshing
        // flag is set through the loadingStateWrite of the next configureContentAction.
        onEach(intent0(ViewIntents::refresh)) {
            action { _, _, _ ->
                transactionsModel.fetchTransactionsFirstPage.start(
                    wallet.purse(), CacheStrategy.SkipCache
                )
            }
        }

        // A failed first-page load shows an error snackbar. This call owns the
        // transactionsRefreshing flag, and the configureContentLoadTransitions call further down
        // writes transactionsState for the same load.
        configureContentAction(
            transactionsModel.fetchTransactionsFirstPage,
            onError = { _, e ->
                sendViewEvent(
                    Snackbar(
                        message = e.snackBarDescription(),
                        isError = true
                    )
                )
            },
            contentStateRead = { it.transactionsState },
            loadingStateWrite = { state, isRefreshing -> state.copy(transactionsRefreshing = isRefreshing) },
        )

        // A null transactions list is mapped as an empty one, so the screen gets an empty list of
        // groups instead of keeping stale ones.
        onEach(transactionsModel.transactions().map { it.orEmpty().toUiModel() }) {
            transitionTo { state, groups -> state.copy(transactions = groups) }
        }

        // Next-page requests pass only the purse, with no cache strategy.
        onEach(intent0(ViewIntents::requestNextTransactionsPage)) {
            action { _, _, _ ->
                transactionsModel.fetchTransactionsNextPage.start(wallet.purse())
            }
        }

        onEach(intent1(ViewIntents::openTransactionDetails)) {
            action { _, _, transaction ->
                bottomSheetMediator.showTransactionDetails(transaction)
            }
        }

        // The next-page status moves between Loading, Error and Loaded. For example, after a
        // failure the state holds Error with the error's title, and the loading flag then turning
        // false keeps Error. The next request switches it to Loading, and a success sets Loaded.
        configureContentAction(
            transactionsModel.fetchTransactionsNextPage,
            errorStateWrite = { state, e ->
                state.copy(nextPageLoadingState = NextPageLoadingState.Error(e.title()))
            },
            loadingStateWrite = { state, isLoading ->
                state.copy(
                    nextPageLoadingState = when {
                        isLoading -> NextPageLoadingState.Loading
                        // keep the error shown until a new page load starts
                        state.nextPageLoadingState is NextPageLoadingState.Error -> state.nextPageLoadingState
                        else -> NextPageLoadingState.Loaded
                    }
                )
            },
            onSuccess = { _, _, _ -> },
            successStateWrite = { state, _ -> state.copy(nextPageLoadingState = NextPageLoadingState.Loaded) },
        )

        // This maps the first-page load into transactionsState. Its retry reloads the first page
        // with SkipCache.
        configureContentLoadTransitions(
            transactionsModel.fetchTransactionsFirstPage,
            { it.transactionsState },
            { state, loadState -> state.copy(transactionsState = loadState) },
            ErrorActions({
                transactionsModel.fetchTransactionsFirstPage.start(
                    wallet.purse(), CacheStrategy.SkipCache
                )
            }),
            false,
        )
    }

    private fun MachineDsl<ViewState>.configureWalletTransitions() {
        // The deposit methods load status goes into depositMethodsState, and its retry skips the
        // cache. The methods themselves arrive separately through depositModel.methods.
        configureContentLoadTransitions(
            depositModel.fetchMethods,
            { it.depositMethodsState },
            { state, loadState -> state.copy(depositMethodsState = loadState) },
            ErrorActions({
                depositModel.fetchMethods.start(CacheStrategy.SkipCache)
            }),
        )

        onEach(intent0(ViewIntents::openDetails)) {
            action { _, _, _ -> sendViewEvent(walletDetailsDialog(wallet)) }
        }

        // Removal takes two intents. This one only shows the confirmation dialog, and
        // confirmRemoveWallet below starts the removal by wallet id.
        onEach(intent0(ViewIntents::removeWallet)) {
            action { _, _, _ -> sendViewEvent(confirmRemoveWalletDialog) }
        }

        onEach(intent0(ViewIntents::confirmRemoveWallet)) {
            action { _, _, _ -> model.removeWallet.start(wallet.id) }
        }

        onEach(intent0(ViewIntents::verifyWallet)) {
            // Verification is left to the caller, which receives the wallet id as a result.
            action { _, _, _ -> emitResult(WalletDetailsResult.Verify(wallet.id)) }
        }

        onEach(depositModel.methods) {
            transitionTo { state, methods -> state.copy(depositMethods = methods) }
        }

        onEach(intent1(ViewIntents::performAction)) {
            action { state, _, action ->
                when (action) {
                    Wallet.Action.Withdrawal -> {
                        // The withdrawal destination is selected from this wallet before the
                        // result is emitted, so the caller can navigate once the selection has
                        // started.
                        withdrawalModel.selectDestinationMethod.start(wallet.asWithdrawal())
                        emitResult(WalletDetailsResult.Withdrawal)
                    }

                    Wallet.Action.Deposit -> {
                        // deposit by card can be performed right away
                        if (wallet.method is Wallet.Method.Card) {
                            depositModel.selectSourceMethod.start(wallet.asDeposit())
                            emitResult(WalletDetailsResult.Deposit)
                        } else {
                            // A non-card wallet has to match a loaded deposit method, meaning the
                            // same type converted from the wallet's type code and the same method.
                            // If the methods are not loaded yet (null) or nothing matches, an
                            // error snackbar is shown and no result is emitted.
                            val method =
                                state.depositMethods?.allTypes?.flatMap { it.methods }
                                    ?.find {
                                        it.methodType == Deposit.Type.fromCode(wallet.method.type) &&
                                                it.method == wallet.method.method
                                    }

                            if (method != null) {
                                depositModel.selectSourceMethod.start(method)
                                emitResult(WalletDetailsResult.Deposit)
                            } else {
                                sendViewEvent(
                                    Snackbar(
                                        message = R.string.depositOperation_noSuchMethod_error_message.resRef(),
                                        isError = true
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // The unverified wallets list is copied into state whenever the model emits it.
        onEach(model.unverifiedWallets) {
            transitionTo { state, unverifiedWallets -> state.copy(unverifiedWallets = unverifiedWallets) }
        }

        // While removal runs, actionInProgress is true. On success the screen shows the
        // walletRemoved event and navigates back. On failure it sends walletRemovalError and stays
        // on the screen.
        configureContentAction(
            model.removeWallet,
            onError = { _, _ -> sendViewEvent(walletRemovalError) },
            loadingStateWrite = { state, isRemoving -> state.copy(actionInProgress = isRemoving) },
            onSuccess = { _, _, _ ->
                sendViewEvent(walletRemoved)
                navigateBack()
            },
        )
    }
}
