/*
 * Makes the finance screens available to the view model provider sets, covering deposit,
 * withdrawal, transfers, transaction history and wallets. For every binding kotlin-inject supplies
 * a view model factory lambda. The override passes that lambda unchanged to the FinancesUiModule
 * default body, and @IntoSet adds the returned provider to the matching set. Because the calls go
 * through super, FinancesUiModule must keep a default body for each of these methods.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.domain.di.FinancesUiModule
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
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * The eighteen overrides all forward to FinancesUiModule. Thirteen take no arguments and
 * join the ViewModelProvider set. Five take a caller argument and join the
 * AssistedViewModelProvider set: AddWallet, TransactionDetails, TransferResult, WalletDetails and
 * WalletVerification.
 */
@Origin(value = FinancesUiModule::class)
interface ComGarmetorCommonFeatureFinancesDomainDiFinancesUiModuleaykkvdrala : FinancesUiModule {


  /**
   * No-argument factory: every dependency of AccountReplenishmentViewModel is resolved from the
   * component when the lambda runs.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindAccountReplenishmentViewModel(impl: () -> AccountReplenishmentViewModel): ViewModelProvider = super.bindAccountReplenishmentViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindAccountWithdrawalViewModel(impl: () -> AccountWithdrawalViewModel): ViewModelProvider = super.bindAccountWithdrawalViewModel(impl)
  
  /**
   * The String handed in for each creation comes from the caller. WalletVerification below also
   * takes a String, so the two bindings differ only in which factory type they carry.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindAddWalletViewModel(impl: (String) -> AddWalletViewModel): AssistedViewModelProvider = super.bindAddWalletViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindAffiliateTransferViewModel(impl: () -> AffiliateTransferViewModel): ViewModelProvider = super.bindAffiliateTransferViewModel(impl)
  
  /**
   * CryptoDepositViewModel is built only from graph dependencies, and its provider sits in the
   * ViewModelProvider set next to the other deposit screens.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindCryptoDepositViewModel(impl: () -> CryptoDepositViewModel): ViewModelProvider = super.bindCryptoDepositViewModel(impl)
  
  /**
   * Demo and real replenishment are separate bindings, so each one adds its own element to the
   * ViewModelProvider set.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindDemoAccountReplenishmentViewModel(impl: () -> DemoAccountReplenishmentViewModel):
      ViewModelProvider = super.bindDemoAccountReplenishmentViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindDepositMethodSelectionViewModel(impl: () -> DepositMethodSelectionViewModel):
      ViewModelProvider = super.bindDepositMethodSelectionViewModel(impl)
  
  /**
   * The web view result screen takes no caller value, unlike the transfer result screen, which
   * needs TransferResultData.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindDepositWebViewResultViewModel(impl: () -> DepositWebViewResultViewModel):
      ViewModelProvider = super.bindDepositWebViewResultViewModel(impl)
  
  /**
   * The finance root view model is bound the same way as its child screens, with no caller
   * arguments.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindFinancesRootViewModel(impl: () -> FinancesRootViewModel): ViewModelProvider = super.bindFinancesRootViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindInternalTransferViewModel(impl: () -> InternalTransferViewModel): ViewModelProvider = super.bindInternalTransferViewModel(impl)
  
  /**
   * A Transaction object is supplied by the caller on each creation instead of coming from the
   * graph, so this binding returns an AssistedViewModelProvider.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindTransactionDetailsViewModel(impl: (Transaction) -> TransactionDetailsViewModel): AssistedViewModelProvider = super.bindTransactionDetailsViewModel(impl)
  
  /**
   * The filter screen and the history screen below are bound independently, and neither factory
   * takes an argument.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindTransactionHistoryFilterViewModel(impl: () -> TransactionHistoryFilterViewModel):
      ViewModelProvider = super.bindTransactionHistoryFilterViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindTransactionHistoryViewModel(impl: () -> TransactionHistoryViewModel): ViewModelProvider = super.bindTransactionHistoryViewModel(impl)
  
  /**
   * TransferResultData reaches the view model only through the caller's call of the factory.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindTransferResultViewModel(impl: (TransferResultData) -> TransferResultViewModel): AssistedViewModelProvider = super.bindTransferResultViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      /**
       * Each creation of WalletDetailsViewModel must be given a Wallet object by the caller.
       */
      override fun bindWalletDetailsViewModel(impl: (Wallet) -> WalletDetailsViewModel): AssistedViewModelProvider = super.bindWalletDetailsViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      /**
       * Same factory shape as AddWallet, with a single String for each creation.
       */
      override fun bindWalletVerificationViewModel(impl: (String) -> WalletVerificationViewModel): AssistedViewModelProvider = super.bindWalletVerificationViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindWalletsViewModel(impl: () -> WalletsViewModel): ViewModelProvider = super.bindWalletsViewModel(impl)
  
  /**
   * Last of the thirteen no-argument bindings. Adding a new finance screen means one more override
   * of this shape, matching a default-bodied method in FinancesUiModule.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindWithdrawalMethodSelectionViewModel(impl: () -> WithdrawalMethodSelectionViewModel):
      ViewModelProvider = super.bindWithdrawalMethodSelectionViewModel(impl)
  }
