/*
 * Drives the finances root screen as a state machine. When the machine is built, it reads the
 * current user (and, for the Affiliate app, a feature flag) to fix the list of root actions, then
 * starts the deposit, withdrawal, wallet, account and hold-info fetches. Flows from the injected
 * models are folded into ViewState through transitions. Intents trigger actions that send
 * analytics, start model jobs, show view events or emit a FinancesResult for the caller to
 * navigate on. The running states of the five fetch jobs drive the refreshing flag, and their
 * non-cancellation errors become error snackbars.
 */
package com.garmetor.common.feature.finances.ui.root

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.User
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.finances.domain.FinancesModel
import com.garmetor.common.feature.finances.domain.TransactionHistoryModel
import com.garmetor.common.feature.finances.domain.deposit.DepositModel
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel
import com.garmetor.common.feature.finances.ui.analytics.FinancesAnalyticsEvent
import com.garmetor.common.feature.finances.ui.root.entity.RootAction
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.model.jobErrors
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.analytics.Analytics
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.JobState
import ru.evlarex.remo.QueueingStrategy

/**
 * Scoped to FinancesScope; the injected models own the jobs and flows that this view model starts,
 * observes and combines into ViewState.
 */
@Stable
@ViewModel(scope = FinancesScope::class)
class FinancesRootViewModel @Inject constructor(
    private val depositModel: DepositModel,
    private val withdrawalModel: WithdrawalModel,
    private val walletsModel: WalletsModel,
    private val financesModel: FinancesModel,
    private val transactionHistoryModel: TransactionHistoryModel,
    private val targetApp: TargetApp,
    private val featureManager: FeatureManager,
    private val analytics: Analytics,
) : BaseViewModel<ViewState, ViewIntents, FinancesResult>() {
    override val intents = ViewIntents()

    /**
     * Puts the optional transfer entries first, in a fixed order, followed by the two entries that
     * are always present; for example, (false, true) gives [AffiliateTransfer, MyWallets,
     * TransactionsHistory].
     */
    private fun affiliateActions(
        internalTransferAction: Boolean,
        affiliateTransferAction: Boolean,
    ): List<RootAction> =
        listOfNotNull(
            RootAction.InternalTransfer.takeIf { internalTransferAction },
            RootAction.AffiliateTransfer.takeIf { affiliateTransferAction },
            RootAction.MyWallets,
            RootAction.TransactionsHistory,
        )

    /**
     * Builds the same ordering as affiliateActions for the same flags; only the inputs that
     * buildMachine passes differ between the two apps.
     */
    private fun cabinetActions(
        internalTransferAction: Boolean,
        affiliateTransferAction: Boolean,
    ): List<RootAction> =
        listOfNotNull(
            RootAction.InternalTransfer.takeIf { internalTransferAction },
            RootAction.AffiliateTransfer.takeIf { affiliateTransferAction },
            RootAction.MyWallets,
            RootAction.TransactionsHistory,
        )

    /**
     * Used both for the first load (TryUseCache) and for pull-to-refresh (SkipCache); every job
     * here is started with SkipNew queueing.
     */
    private fun fetchInitialData(cacheStrategy: CacheStrategy) {
        depositModel.fetchMethods.start(
            cacheStrategy,
            queueingStrategy = QueueingStrategy.SkipNew
        )
        withdrawalModel.fetchMethods.start(
            cacheStrategy,
            queueingStrategy = QueueingStrategy.SkipNew
        )
        walletsModel.fetchWallets.start(
            cacheStrategy,
            queueingStrategy = QueueingStrategy.SkipNew
        )
        // The transaction history filter is reset on every initial load and refresh, between the
        // method and wallet fetches and the account fetch.
        transactionHistoryModel.resetFilter()
        financesModel.fetchAccountInfo.start(
            cacheStrategy,
            queueingStrategy = QueueingStrategy.SkipNew
        )

        // Hold info is fetched only for the Affiliate app and is started without the cache
        // strategy.
        if (targetApp == TargetApp.Affiliate) {
            financesModel.fetchHoldInfo.start(queueingStrategy = QueueingStrategy.SkipNew)
        }
    }

    private fun isAffiliateTransferAvailable(user: User): Boolean {
        return user.isAffiliateTransferAvailable
    }

    /**
     * Internal transfer is offered only when mode is exactly 1; any other value hides the entry in
     * the Cabinet app.
     */
    private fun isInternalTransferAvailable(user: User): Boolean {
        return user.mode == 1L
    }

    override fun buildMachine(): Machine<ViewState> = machine {
        // Blocks the thread building the machine until the user flow emits its first value;
        // buildMachine cannot return until that happens.
        val user = runBlocking {
            financesModel.user.first()
        }

        // The action list is computed once, here; the Cabinet app takes both flags from the user,
        // while the Affiliate app takes internal transfer from a feature flag.
        val rootActions: List<RootAction> = when (targetApp) {
            TargetApp.Cabinet -> cabinetActions(
                isInternalTransferAvailable(user),
                isAffiliateTransferAvailable(user),
            )

            TargetApp.Affiliate -> affiliateActions(
                internalTransferAction = runBlocking {
                    featureManager.readIsEnabled(Feature.Affiliate.EnableInternalTransfer)
                },
                affiliateTransferAction = isAffiliateTransferAvailable(user),
            )
        }

        // The initial state carries only the target app and the actions, and entering it starts a
        // cache-first load of all data.
        initial = ViewState(targetApp, rootActions) to {
            fetchInitialData(CacheStrategy.TryUseCache)
        }

        onEach(financesModel.withdrawalAmount) {
            transitionTo { state, amount ->
                state.withWithdrawalAmount(amount)
            }
        }

        onEach(intent0(ViewIntents::openSupport)) {
            action { _, _, _ ->
                emitResult(FinancesResult.Support)
            }
        }

        onEach(intent0(ViewIntents::retryAmounts)) {
            action { _, _, _ ->
                financesModel.fetchHoldInfo.start()
            }
        }

        // Sends the informer event only when the current withdrawal amount has hold information;
        // otherwise the intent does nothing.
        onEach(intent0(ViewIntents::showHoldInformer)) {
            action { state, _, _ ->
                if (state.withdrawalAmount?.holdInformation != null) {
                    sendViewEvent(showHoldInformer(state.withdrawalAmount.holdInformation))
                }
            }
        }

        // The flag is set immediately so the indicator appears before any job reports Running; the
        // combined job-state flow below clears it later.
        onEach(intent0(ViewIntents::refresh)) {
            transitionTo { state, _ ->
                state.copy(isRefreshing = true)
            }
            action { _, _, _ ->
                fetchInitialData(CacheStrategy.SkipCache)
            }
        }

        // Emits true while at least one of the five jobs is Running. For example, if only the
        // deposit fetch is running it emits true, and once that job stops it emits false;
        // distinctUntilChanged suppresses repeated identical values.
        onEach(
            combine(
                listOf(
                    depositModel.fetchMethods.jobFlow.state,
                    withdrawalModel.fetchMethods.jobFlow.state,
                    walletsModel.fetchWallets.jobFlow.state,
                    financesModel.fetchAccountInfo.jobFlow.state,
                    financesModel.fetchHoldInfo.jobFlow.state,
                )
            ) { states -> states.any { it == JobState.Running } }
                .distinctUntilChanged()
        ) {
            transitionTo { state, isRefreshing -> state.copy(isRefreshing = isRefreshing) }
        }

        // Errors from all five jobs share one stream, and cancellations are dropped so that a
        // cancelled fetch raises no snackbar.
        onEach(
            merge(
                depositModel.fetchMethods.jobFlow.jobErrors(false),
                withdrawalModel.fetchMethods.jobFlow.jobErrors(false),
                walletsModel.fetchWallets.jobFlow.jobErrors(false),
                financesModel.fetchAccountInfo.jobFlow.jobErrors(false),
                financesModel.fetchHoldInfo.jobFlow.jobErrors(false),
            )
                .filter { it !is CancellationException }
        ) {
            action { _, _, e ->
                sendViewEvent(Snackbar(e.snackBarDescription(), isError = true))
            }
        }

        // Each job gets its own load state in ViewState, plus a retry. Hold info retries with a
        // plain start, while the other three retries bypass the cache.
        configureContentLoadTransitions(
            financesModel.fetchHoldInfo,
            { it.withdrawalAmountContentLoadState },
            { state, loadState -> state.copy(withdrawalAmountContentLoadState = loadState) },
            ErrorActions({ financesModel.fetchHoldInfo.start() }),
        )
        configureContentLoadTransitions(
            walletsModel.fetchWallets,
            { it.walletsContentLoadState },
            { state, loadState -> state.copy(walletsContentLoadState = loadState) },
            ErrorActions({ walletsModel.fetchWallets.start(CacheStrategy.SkipCache) }),
        )
        configureContentLoadTransitions(
            depositModel.fetchMethods,
            { it.depositContentLoadState },
            { state, loadState -> state.copy(depositContentLoadState = loadState) },
            ErrorActions({ depositModel.fetchMethods.start(CacheStrategy.SkipCache) }),
        )
        configureContentLoadTransitions(
            withdrawalModel.fetchMethods,
            { it.withdrawalContentLoadState },
            { state, loadState -> state.copy(withdrawalContentLoadState = loadState) },
            ErrorActions({ withdrawalModel.fetchMethods.start(CacheStrategy.SkipCache) }),
        )

        // Account info is mapped into the state through withAccount each time the model emits.
        onEach(financesModel.accountInfo) {
            transitionTo { state, accountInfo ->
                state.withAccount(accountInfo)
            }
        }

        // This waits until both deposit methods and wallets have emitted once. Only card wallets
        // that allow deposits are listed.
        onEach(
            combine(
                depositModel.methods,
                DepositCardWalletsFlow(walletsModel.wallets),
                ::Pair,
            ),
        ) {
            // Destructures the paired latest values and recomputes the deposit entries whenever
            // either the methods or the wallets change.
            transitionTo { state, (methods, wallets) ->
                state withDeposits (methods depositsOf wallets)
            }
        }

        // Tracks the model's unverified-wallet stream, stored through withHasWallets.
        onEach(
            walletsModel.unverifiedWallets
        ) {
            transitionTo { state, wallets -> state withHasWallets wallets }
        }

        // Unlike the deposit list, every wallet that allows withdrawals is listed here.
        onEach(
            combine(
                withdrawalModel.methods,
                WithdrawalWalletsFlow(walletsModel.wallets),
                ::Pair,
            ),
        ) {
            // The withdrawal entries are rebuilt from the latest methods and wallets each time
            // either side emits.
            transitionTo { state, (methods, wallets) ->
                state withWithdrawals (methods withdrawalsOf wallets)
            }
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // Sends analytics first, then starts the selection job on the deposit model, then emits
        // the result, so the replenishment flow opens after the selection has been started.
        onEach(intent1(ViewIntents::selectDeposit)) {
            action { _, _, deposit ->
                analytics.sendEvent(FinancesAnalyticsEvent.DepositMethod(deposit.method, targetApp))

                depositModel.selectSourceMethod.start(deposit)

                emitResult(FinancesResult.Deposit.AccountReplenishment)
            }
        }

        onEach(intent0(ViewIntents::selectDemoDeposit)) {
            action { _, _, _ ->
                emitResult(FinancesResult.Deposit.DemoAccountReplenishment)
            }
        }

        onEach(intent0(ViewIntents::openDepositList)) {
            action { _, _, _ ->
                analytics.sendEvent(FinancesAnalyticsEvent.VisitDeposit)

                emitResult(FinancesResult.Deposit.MethodSelection)
            }
        }

        // Both sources are refetched without cache because the deposit list combines deposit
        // methods with wallets, so stale wallets would keep the old list.
        onEach(intent0(ViewIntents::retryDeposits)) {
            action { _, _, _ ->
                walletsModel.fetchWallets.start(CacheStrategy.SkipCache)
                depositModel.fetchMethods.start(CacheStrategy.SkipCache)
            }
        }

        // Withdrawal list analytics include the target app, unlike the deposit list event.
        onEach(intent0(ViewIntents::openWithdrawalList)) {
            action { _, _, _ ->
                analytics.sendEvent(FinancesAnalyticsEvent.VisitWithdrawal(targetApp))

                emitResult(FinancesResult.Withdrawal.MethodSelection)
            }
        }

        // Starts the destination selection before emitting the result that opens the withdrawal
        // screen.
        onEach(intent1(ViewIntents::selectWithdrawal)) {
            action { _, _, withdrawal ->
                withdrawalModel.selectDestinationMethod.start(withdrawal)

                emitResult(FinancesResult.Withdrawal.AccountWithdrawal)
            }
        }

        // Mirrors retryDeposits: the wallets and the withdrawal methods are both refetched,
        // bypassing the cache.
        onEach(intent0(ViewIntents::retryWithdrawals)) {
            action { _, _, _ ->
                walletsModel.fetchWallets.start(CacheStrategy.SkipCache)
                withdrawalModel.fetchMethods.start(CacheStrategy.SkipCache)
            }
        }

        // Maps each root action to its result; the when is exhaustive over the four actions, and
        // every branch except MyWallets also sends an analytics event first.
        onEach(intent1(ViewIntents::handleAction)) {
            action { _, _, action ->
                when (action) {
                    RootAction.InternalTransfer -> {
                        analytics.sendEvent(FinancesAnalyticsEvent.AffiliateTransfer(targetApp))

                        emitResult(FinancesResult.InternalTransfer)
                    }

                    RootAction.MyWallets -> {
                        emitResult(FinancesResult.Wallets)
                    }

                    RootAction.TransactionsHistory -> {
                        analytics.sendEvent(FinancesAnalyticsEvent.VisitHistoryOfTransfers(targetApp))

                        emitResult(FinancesResult.Transactions)
                    }

                    RootAction.AffiliateTransfer -> {
                        analytics.sendEvent(FinancesAnalyticsEvent.VisitAffiliateTransfer(targetApp))

                        emitResult(FinancesResult.AffiliateTransfer)
                    }
                }
            }
        }
    }
}
