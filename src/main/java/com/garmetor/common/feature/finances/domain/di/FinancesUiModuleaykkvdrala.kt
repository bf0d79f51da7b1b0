/*
 * Contributes the finance screens' ViewModels to the graph of FinancesScope through
 * kotlin-inject-anvil's @ContributesTo. Each of the 18 provider methods receives a factory lambda
 * built by kotlin-inject and passes it, with this module as the first argument, to the same-named
 * function of ViewModelBindings. @IntoSet makes every result one element of a multibound set.
 * Thirteen no-argument factories feed the set of ViewModelProvider, and five factories that take a
 * Wallet, a String, a Transaction or a TransferResultData feed the set of
 * AssistedViewModelProvider. The methods share no state and may be called in any order.
 */
package com.garmetor.common.feature.finances.domain.di

import X.ViewModelBindings
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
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
import com.garmetor.common.feature.finances.ui.wallets.verification.WalletVerificationViewModel
import com.garmetor.common.feature.finances.ui.withdrawal.AccountWithdrawalViewModel
import com.garmetor.common.feature.finances.ui.withdrawal.method.WithdrawalMethodSelectionViewModel
import com.garmetor.common.feature.finances.ui.withdrawal.wallet.add.AddWalletViewModel
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(FinancesScope::class)
public interface FinancesUiModuleaykkvdrala {
  /**
   * The Wallet is passed in by the caller when it invokes the factory, so the graph needs no
   * Wallet binding; this is why the binding lands in the assisted set.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindWalletDetailsViewModel(factory: (Wallet) -> WalletDetailsViewModel):
      AssistedViewModelProvider = ViewModelBindings.bindWalletDetailsViewModel(this, factory)

  /**
   * Plain factory: nothing is constructed until the lambda is called, so registering it creates no
   * FinancesRootViewModel instance up front.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindFinancesRootViewModel(factory: () -> FinancesRootViewModel): ViewModelProvider =
      ViewModelBindings.bindFinancesRootViewModel(this, factory)

  /**
   * Same pattern as the root screen: a no-argument factory, contributed to the ViewModelProvider
   * set.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindWalletsViewModel(factory: () -> WalletsViewModel): ViewModelProvider =
      ViewModelBindings.bindWalletsViewModel(this, factory)

  /**
   * The String comes from the call site; since the next binding also takes a String, only the
   * ViewModel type in the lambda tells the two function types apart.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindAddWalletViewModel(factory: (String) -> AddWalletViewModel):
      AssistedViewModelProvider = ViewModelBindings.bindAddWalletViewModel(this, factory)

  /**
   * Takes a String at invocation, like the add-wallet factory above; the two share nothing beyond
   * that parameter type.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindWalletVerificationViewModel(factory: (String) -> WalletVerificationViewModel):
      AssistedViewModelProvider = ViewModelBindings.bindWalletVerificationViewModel(this, factory)

  /**
   * No-argument factory, so the ViewModel's own dependencies are resolved from the graph when the
   * lambda runs.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindDepositMethodSelectionViewModel(factory: () -> DepositMethodSelectionViewModel):
      ViewModelProvider = ViewModelBindings.bindDepositMethodSelectionViewModel(this, factory)

  /**
   * Mirrors the deposit-method binding above, returning a WithdrawalMethodSelectionViewModel; the
   * signature is only wrapped across lines.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindWithdrawalMethodSelectionViewModel(factory: () ->
      WithdrawalMethodSelectionViewModel): ViewModelProvider =
      ViewModelBindings.bindWithdrawalMethodSelectionViewModel(this, factory)

  /**
   * Each invocation of the factory goes back to the graph, so a screen gets a ViewModel built at
   * the moment it asks for one.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindInternalTransferViewModel(factory: () -> InternalTransferViewModel):
      ViewModelProvider = ViewModelBindings.bindInternalTransferViewModel(this, factory)

  /**
   * Registered separately from the demo variant below; both sit in the same ViewModelProvider set
   * as distinct elements.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindAccountReplenishmentViewModel(factory: () -> AccountReplenishmentViewModel):
      ViewModelProvider = ViewModelBindings.bindAccountReplenishmentViewModel(this, factory)

  /**
   * Counterpart of the replenishment binding for withdrawals, with the same no-argument factory
   * shape.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindAccountWithdrawalViewModel(factory: () -> AccountWithdrawalViewModel):
      ViewModelProvider = ViewModelBindings.bindAccountWithdrawalViewModel(this, factory)

  /**
   * Plain factory, passed unchanged with this module to
   * ViewModelBindings.bindCryptoDepositViewModel.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindCryptoDepositViewModel(factory: () -> CryptoDepositViewModel):
      ViewModelProvider = ViewModelBindings.bindCryptoDepositViewModel(this, factory)

  /**
   * Like the crypto result above, it takes no call-time input, so everything it needs must be
   * bindable in the graph.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindDepositWebViewResultViewModel(factory: () -> DepositWebViewResultViewModel):
      ViewModelProvider = ViewModelBindings.bindDepositWebViewResultViewModel(this, factory)

  /**
   * Its type is distinct from AccountReplenishmentViewModel, so both can be contributed to the set
   * as separate entries.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindDemoAccountReplenishmentViewModel(factory: () -> DemoAccountReplenishmentViewModel):
      ViewModelProvider = ViewModelBindings.bindDemoAccountReplenishmentViewModel(this, factory)

  /**
   * No-argument factory for the history screen; the filter ViewModel below is bound on its own
   * rather than through this one.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindTransactionHistoryViewModel(factory: () -> TransactionHistoryViewModel):
      ViewModelProvider = ViewModelBindings.bindTransactionHistoryViewModel(this, factory)

  /**
   * A separate element in the ViewModelProvider set, built only when its own factory is invoked.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindTransactionHistoryFilterViewModel(factory: () -> TransactionHistoryFilterViewModel):
      ViewModelProvider = ViewModelBindings.bindTransactionHistoryFilterViewModel(this, factory)

  /**
   * The Transaction is handed over by the caller at invocation, so this binding joins the assisted
   * set.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindTransactionDetailsViewModel(factory: (Transaction) ->
      TransactionDetailsViewModel): AssistedViewModelProvider =
      ViewModelBindings.bindTransactionDetailsViewModel(this, factory)

  /**
   * Takes a TransferResultData at call time, while the other transfer factories take nothing and
   * go to the plain set.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindTransferResultViewModel(factory: (TransferResultData) -> TransferResultViewModel):
      AssistedViewModelProvider = ViewModelBindings.bindTransferResultViewModel(this, factory)

  /**
   * Last of the thirteen no-argument factories; adding a new screen means adding another method of
   * this same shape.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindAffiliateTransferViewModel(factory: () -> AffiliateTransferViewModel):
      ViewModelProvider = ViewModelBindings.bindAffiliateTransferViewModel(this, factory)
}
