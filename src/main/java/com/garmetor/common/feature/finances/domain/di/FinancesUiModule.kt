/*
 * Registers Finances screen view models as ViewModelProvider entries in a multibound set
 * contributed to FinancesScope. Each method takes a factory lambda that kotlin-inject generates
 * from the view model's injected constructor and hands it to ViewModelProvider without calling it.
 * Screens that need data from their caller declare a lambda parameter, such as a Transaction,
 * Wallet, TransferResultData, String or list of withdrawal method types; the rest take no
 * arguments.
 */
package com.garmetor.common.feature.finances.domain.di

import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods
import com.garmetor.common.feature.finances.ui.cardscanner.CardScanViewModel
import com.garmetor.common.feature.finances.ui.deposit.AccountReplenishmentViewModel
import com.garmetor.common.feature.finances.ui.deposit.demo.DemoAccountReplenishmentViewModel
import com.garmetor.common.feature.finances.ui.deposit.method.DepositMethodSelectionViewModel
import com.garmetor.common.feature.finances.ui.deposit.result.crypto.CryptoDepositViewModel
import com.garmetor.common.feature.finances.ui.deposit.result.webview.DepositWebViewResultViewModel
import com.garmetor.common.feature.finances.ui.root.FinancesRootViewModel
import com.garmetor.common.feature.finances.ui.transaction.details.TransactionDetailsViewModel
import com.garmetor.common.feature.finances.ui.transaction.history.TransactionHistoryViewModel
import com.garmetor.common.feature.finances.ui.transaction.history.filter.TransactionHistoryFilterViewModel
import com.garmetor.common.feature.finances.ui.transfer.affiliate.AffiliateTransferViewModel
import com.garmetor.common.feature.finances.ui.transfer.internal.InternalTransferViewModel
import com.garmetor.common.feature.finances.ui.transfer.result.TransferResultViewModel
import com.garmetor.common.feature.finances.ui.wallets.WalletsViewModel
import com.garmetor.common.feature.finances.ui.wallets.details.WalletDetailsViewModel
import com.garmetor.common.feature.finances.ui.wallets.method.AddWalletMethodSelectionViewModel
import com.garmetor.common.feature.finances.ui.wallets.verification.WalletVerificationViewModel
import com.garmetor.common.feature.finances.ui.withdrawal.AccountWithdrawalViewModel
import com.garmetor.common.feature.finances.ui.withdrawal.method.WithdrawalMethodSelectionViewModel
import com.garmetor.common.feature.finances.ui.withdrawal.wallet.add.AddWalletViewModel
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

/**
 * Contributed to FinancesScope, so these entries are merged only into components generated for
 * that scope.
 */
@ContributesTo(scope = FinancesScope::class)
interface FinancesUiModule {

    /**
     * No-argument factory; unless the view model is itself scoped, each call of the lambda
     * constructs a new AccountReplenishmentViewModel with freshly resolved dependencies.
     */
    @Provides
    @IntoSet
    fun bindAccountReplenishmentViewModel(
        factory: () -> AccountReplenishmentViewModel,
    ): ViewModelProvider {
        // No view model is built here; the lambda is handed over, so construction happens whenever
        // the lambda is invoked.
        return ViewModelProvider(factory)
    }

    @Provides
    @IntoSet
    fun bindAccountWithdrawalViewModel(
        factory: () -> AccountWithdrawalViewModel,
    ): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    /**
     * The List of WithdrawalMethods.Type is a runtime argument that the code opening this screen
     * passes into the lambda; it is not resolved from the graph.
     */
    @Provides
    @IntoSet
    fun bindAddWalletMethodSelectionViewModel(
        factory: (args: List<WithdrawalMethods.Type>) -> AddWalletMethodSelectionViewModel,
    ): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    /**
     * Takes a bare String, the same lambda shape as bindWalletVerificationViewModel, so the two
     * entries differ only in the view model type they produce.
     */
    @Provides
    @IntoSet
    fun bindAddWalletViewModel(factory: (args: String) -> AddWalletViewModel): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    @Provides
    @IntoSet
    fun bindAffiliateTransferViewModel(
        factory: () -> AffiliateTransferViewModel,
    ): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    @Provides
    @IntoSet
    fun bindCardScanViewModel(factory: () -> CardScanViewModel): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    @Provides
    @IntoSet
    fun bindCryptoDepositViewModel(factory: () -> CryptoDepositViewModel): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    /**
     * Registered alongside bindAccountReplenishmentViewModel, so both deposit view models sit in
     * the set as separate entries.
     */
    @Provides
    @IntoSet
    fun bindDemoAccountReplenishmentViewModel(
        factory: () -> DemoAccountReplenishmentViewModel,
    ): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    @Provides
    @IntoSet
    fun bindDepositMethodSelectionViewModel(
        factory: () -> DepositMethodSelectionViewModel,
    ): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    @Provides
    @IntoSet
    fun bindDepositWebViewResultViewModel(
        factory: () -> DepositWebViewResultViewModel,
    ): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    @Provides
    @IntoSet
    fun bindFinancesRootViewModel(factory: () -> FinancesRootViewModel): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    @Provides
    @IntoSet
    fun bindInternalTransferViewModel(
        factory: () -> InternalTransferViewModel,
    ): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    /**
     * The Transaction argument is passed in when the factory runs; the graph does not supply it.
     */
    @Provides
    @IntoSet
    fun bindTransactionDetailsViewModel(
        factory: (args: Transaction) -> TransactionDetailsViewModel,
    ): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    @Provides
    @IntoSet
    fun bindTransactionHistoryFilterViewModel(
        factory: () -> TransactionHistoryFilterViewModel,
    ): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    @Provides
    @IntoSet
    fun bindTransactionHistoryViewModel(
        factory: () -> TransactionHistoryViewModel,
    ): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    /**
     * TransferResultData likewise arrives as the call argument rather than from the graph.
     */
    @Provides
    @IntoSet
    fun bindTransferResultViewModel(
        factory: (args: TransferResultData) -> TransferResultViewModel,
    ): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    /**
     * Each created WalletDetailsViewModel is tied to the Wallet given at creation.
     */
    @Provides
    @IntoSet
    fun bindWalletDetailsViewModel(
        factory: (args: Wallet) -> WalletDetailsViewModel,
    ): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    /**
     * String argument; nothing here validates it, so an empty or wrong value reaches the view
     * model unchanged.
     */
    @Provides
    @IntoSet
    fun bindWalletVerificationViewModel(
        factory: (args: String) -> WalletVerificationViewModel,
    ): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    @Provides
    @IntoSet
    fun bindWalletsViewModel(factory: () -> WalletsViewModel): ViewModelProvider {
        return ViewModelProvider(factory)
    }

    /**
     * A new screen needs its own IntoSet method like this one; without it, its view model has no
     * entry in the set.
     */
    @Provides
    @IntoSet
    fun bindWithdrawalMethodSelectionViewModel(
        factory: () -> WithdrawalMethodSelectionViewModel,
    ): ViewModelProvider {
        // Same pattern: the factory is wrapped, not invoked, when the graph is built.
        return ViewModelProvider(factory)
    }
}
