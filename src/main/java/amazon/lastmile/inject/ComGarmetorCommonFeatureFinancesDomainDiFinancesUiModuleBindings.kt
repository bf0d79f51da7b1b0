/*
 * Contributes one ViewModelProvider for each finances screen to a multibound
 * Set<ViewModelProvider>, so any consumer of that set receives all of them without naming the
 * ViewModel classes. Every method follows the same path. The injector hands in a factory function
 * for one ViewModel. The method passes that factory, together with this component, to the matching
 * helper on ViewModelProviderBindings and returns what the helper builds. Adding a screen means
 * adding one more method of the same shape here.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.domain.di.FinancesUiModuleBindings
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
import financesui.ViewModelProviderBindings
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(FinancesUiModuleBindings::class)
public interface ComGarmetorCommonFeatureFinancesDomainDiFinancesUiModuleBindings :
  FinancesUiModuleBindings {
  /**
   * kotlin-inject satisfies a zero-argument function type such as () -> FinancesRootViewModel with
   * a function that builds the ViewModel from the graph. The helper can therefore create instances
   * when needed instead of receiving one built up front.
   */
  @Provides
  @IntoSet
  public fun bindFinancesRootViewModel(factory: () -> FinancesRootViewModel): ViewModelProvider =
      ViewModelProviderBindings.financesRootViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindDepositWebViewResultViewModel(factory: () -> DepositWebViewResultViewModel):
      ViewModelProvider = ViewModelProviderBindings.depositWebViewResultViewModel(this, factory)

  /**
   * Here the factory takes a TransferResultData, so the ViewModel needs a value known only when
   * the factory is called. kotlin-inject passes the lambda argument through to the constructor and
   * fills the other dependencies from the graph, and the other one-argument factories below work
   * the same way.
   */
  @Provides
  @IntoSet
  public fun bindTransferResultViewModel(factory: (TransferResultData) -> TransferResultViewModel):
      ViewModelProvider = ViewModelProviderBindings.transferResultViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindDepositMethodSelectionViewModel(factory: () -> DepositMethodSelectionViewModel):
      ViewModelProvider = ViewModelProviderBindings.depositMethodSelectionViewModel(this, factory)

  /**
   * The Transaction is supplied per call, so each details ViewModel is built for the transaction
   * passed in, not for one taken from the graph.
   */
  @Provides
  @IntoSet
  public fun bindTransactionDetailsViewModel(factory: (Transaction) ->
      TransactionDetailsViewModel): ViewModelProvider =
      ViewModelProviderBindings.transactionDetailsViewModel(this, factory)

  /**
   * Same shape as the transaction details binding, with the Wallet supplied per call.
   */
  @Provides
  @IntoSet
  public fun bindWalletDetailsViewModel(factory: (Wallet) -> WalletDetailsViewModel):
      ViewModelProvider = ViewModelProviderBindings.walletDetailsViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindWithdrawalMethodSelectionViewModel(factory: () ->
      WithdrawalMethodSelectionViewModel): ViewModelProvider =
      ViewModelProviderBindings.withdrawalMethodSelectionViewModel(this, factory)

  /**
   * The String passed to the factory reaches AddWalletViewModel without any check in this method.
   */
  @Provides
  @IntoSet
  public fun bindAddWalletViewModel(factory: (String) -> AddWalletViewModel): ViewModelProvider =
      ViewModelProviderBindings.addWalletViewModel(this, factory)

  /**
   * The list handed to the factory is passed on to AddWalletMethodSelectionViewModel; this method
   * neither filters nor checks it, so an empty list arrives as is.
   */
  @Provides
  @IntoSet
  public fun bindAddWalletMethodSelectionViewModel(factory: (List<WithdrawalMethods.Type>) ->
      AddWalletMethodSelectionViewModel): ViewModelProvider =
      ViewModelProviderBindings.addWalletMethodSelectionViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindAccountReplenishmentViewModel(factory: () -> AccountReplenishmentViewModel):
      ViewModelProvider = ViewModelProviderBindings.accountReplenishmentViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindCryptoDepositViewModel(factory: () -> CryptoDepositViewModel): ViewModelProvider =
      ViewModelProviderBindings.cryptoDepositViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindInternalTransferViewModel(factory: () -> InternalTransferViewModel):
      ViewModelProvider = ViewModelProviderBindings.internalTransferViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindAffiliateTransferViewModel(factory: () -> AffiliateTransferViewModel):
      ViewModelProvider = ViewModelProviderBindings.affiliateTransferViewModel(this, factory)

  /**
   * Demo-account replenishment has its own ViewModel and its own set entry, separate from the
   * AccountReplenishmentViewModel binding above.
   */
  @Provides
  @IntoSet
  public fun bindDemoAccountReplenishmentViewModel(factory: () ->
      DemoAccountReplenishmentViewModel): ViewModelProvider =
      ViewModelProviderBindings.demoAccountReplenishmentViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindAccountWithdrawalViewModel(factory: () -> AccountWithdrawalViewModel):
      ViewModelProvider = ViewModelProviderBindings.accountWithdrawalViewModel(this, factory)

  /**
   * Like the add-wallet binding, this factory takes a String; the two function types differ only
   * in their return type, which is what keeps them apart in the graph.
   */
  @Provides
  @IntoSet
  public fun bindWalletVerificationViewModel(factory: (String) -> WalletVerificationViewModel):
      ViewModelProvider = ViewModelProviderBindings.walletVerificationViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindCardScanViewModel(factory: () -> CardScanViewModel): ViewModelProvider =
      ViewModelProviderBindings.cardScanViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindTransactionHistoryFilterViewModel(factory: () ->
      TransactionHistoryFilterViewModel): ViewModelProvider =
      ViewModelProviderBindings.transactionHistoryFilterViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindTransactionHistoryViewModel(factory: () -> TransactionHistoryViewModel):
      ViewModelProvider = ViewModelProviderBindings.transactionHistoryViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindWalletsViewModel(factory: () -> WalletsViewModel): ViewModelProvider =
      ViewModelProviderBindings.walletsViewModel(this, factory)
}
