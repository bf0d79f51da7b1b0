/*
 * Gathers the dependency-injection bindings for the finances feature opened from the "more"
 * section into one kotlin-inject interface, by extending the contribution interfaces for data
 * repositories, routing, OTP, file upload, chats and UI. Every member overrides an inherited
 * default and calls straight through to super, repeating the Provides, IntoSet, scope and
 * qualifier annotations so that the processor reads them on this merged type. Data moves along
 * chains: data repositories are bound to domain interfaces, the wallets repository becomes the
 * file-upload source, and a FinancesScope coroutine scope feeds the coordinator provider. That
 * provider's nullable factory is then handed to coordinatorFactoryProvider, which returns a
 * non-null CoordinatorFactory. ViewModel factories are collected as entries of a ViewModelProvider
 * set.
 */
package com.garmetor.jaldalia.feature.more.routing.di


import amazon.lastmile.inject.ComGarmetorCommonFeatureFinancesDataAffiliateTransferDataRepository
import amazon.lastmile.inject.ComGarmetorCommonFeatureFinancesDataCardScanStorageImpl
import amazon.lastmile.inject.ComGarmetorCommonFeatureFinancesDataDepositDataRepository
import amazon.lastmile.inject.ComGarmetorCommonFeatureFinancesDataFinancesDataRepository
import amazon.lastmile.inject.ComGarmetorCommonFeatureFinancesDataInternalTransferDataRepository
import amazon.lastmile.inject.ComGarmetorCommonFeatureFinancesDataTransactionHistoryDataRepository
import amazon.lastmile.inject.ComGarmetorCommonFeatureFinancesDataWalletsDataRepository
import amazon.lastmile.inject.ComGarmetorCommonFeatureFinancesDataWithdrawalDataRepository
import amazon.lastmile.inject.ComGarmetorCommonFeatureFinancesDomainDiBaseFinancesScopeFlowComponent
import amazon.lastmile.inject.ComGarmetorCommonFeatureFinancesDomainDiFinancesRoutingModule
import amazon.lastmile.inject.ComGarmetorCommonFeatureFinancesDomainDiFinancesUiModuleaykkvdrala
import amazon.lastmile.inject.ComGarmetorCommonFeatureFinancesRoutingDiChatsInFinancesFactory
import amazon.lastmile.inject.ComGarmetorCommonFeatureFinancesRoutingDiProfileFileUploaderModule
import amazon.lastmile.inject.ComGarmetorCommonFeatureFinancesRoutingDiWithdrawalOtpModule

import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.common.feature.finances.data.AffiliateTransferDataRepository
import com.garmetor.common.feature.finances.data.CardScanStorageImpl
import com.garmetor.common.feature.finances.data.DepositDataRepository
import com.garmetor.common.feature.finances.data.FinancesDataRepository
import com.garmetor.common.feature.finances.data.InternalTransferDataRepository
import com.garmetor.common.feature.finances.data.TransactionHistoryDataRepository
import com.garmetor.common.feature.finances.data.WalletsDataRepository
import com.garmetor.common.feature.finances.data.WithdrawalDataRepository
import com.garmetor.common.feature.finances.domain.FinancesRepository
import com.garmetor.common.feature.finances.domain.TransactionHistoryRepository
import com.garmetor.common.feature.finances.domain.cardscanner.CardScanStorage
import com.garmetor.common.feature.finances.domain.deposit.DepositRepository
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.transfer.affiliate.AffiliateTransferRepository
import com.garmetor.common.feature.finances.domain.transfer.internal.InternalTransferRepository
import com.garmetor.common.feature.finances.domain.wallet.WalletsRepository
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel
import com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalRepository
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods
import com.garmetor.common.feature.finances.routing.FinancesFlowCoordinator
import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.common.feature.finances.routing.di.ChatsInFinances
import com.garmetor.common.feature.finances.routing.di.ChatsInFinancesFinalFinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.common.feature.finances.routing.di.ProfileFileUploaderModule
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
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.otp.routing.di.WithdrawalOtp
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn

import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides


/**
 * Extends the Factory of the chats-in-finances child component, so an implementation of this
 * interface also serves as that child's factory. The other supertypes supply default provider
 * bodies that the overrides below expose again. If a supertype is added or removed, the matching
 * overrides here must change with it, because an override with nothing to inherit does not
 * compile.
 */
interface FinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged :
    ChatsInFinancesFinalFinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent.Factory,
    ComGarmetorCommonFeatureFinancesDataFinancesDataRepository,
    ComGarmetorCommonFeatureFinancesRoutingDiChatsInFinancesFactory,
    ComGarmetorCommonFeatureFinancesDataCardScanStorageImpl,
    ComGarmetorCommonFeatureFinancesDataAffiliateTransferDataRepository,
    ComGarmetorCommonFeatureFinancesRoutingDiProfileFileUploaderModule,
    ComGarmetorCommonFeatureFinancesRoutingDiWithdrawalOtpModule,
    ComGarmetorCommonFeatureFinancesDataDepositDataRepository,
    ComGarmetorCommonFeatureFinancesDomainDiBaseFinancesScopeFlowComponent,
    ComGarmetorCommonFeatureFinancesDomainDiFinancesRoutingModule,
    ComGarmetorCommonFeatureFinancesDataTransactionHistoryDataRepository,
    ComGarmetorCommonFeatureFinancesDomainDiFinancesUiModuleaykkvdrala,
    ComGarmetorCommonFeatureFinancesDataInternalTransferDataRepository,
    ComGarmetorCommonFeatureFinancesDataWalletsDataRepository,
    ComGarmetorCommonFeatureFinancesDataWithdrawalDataRepository {
  /**
   * IntoSet puts the returned ViewModelProvider into a multibound set instead of binding the
   * ViewModelProvider type itself, so all the bind methods here can return the same type without
   * clashing. The () -> AccountReplenishmentViewModel parameter is kotlin-inject function
   * injection: calling it asks the graph for the ViewModel at that moment, not at injection time.
   */
  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindAccountReplenishmentViewModel(function: () -> AccountReplenishmentViewModel):
      ViewModelProvider = super.bindAccountReplenishmentViewModel(function)

  /**
   * Same pattern for the withdrawal screen: the lambda defers creation, and the entry returned by
   * super joins the ViewModelProvider set.
   */
  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindAccountWithdrawalViewModel(function: () -> AccountWithdrawalViewModel):
      ViewModelProvider = super.bindAccountWithdrawalViewModel(function)

  /**
   * The List of WithdrawalMethods.Type is not resolved from the graph; whoever invokes the lambda
   * passes it in, and the graph supplies everything else.
   */
  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindAddWalletMethodSelectionViewModel(function: (List<WithdrawalMethods.Type>) -> AddWalletMethodSelectionViewModel):
      ViewModelProvider = super.bindAddWalletMethodSelectionViewModel(function)

  /**
   * The String argument comes from the caller at creation time; nothing here checks it, so an
   * empty or unexpected value reaches the ViewModel as it is.
   */
  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindAddWalletViewModel(function: (String) -> AddWalletViewModel): ViewModelProvider = super.bindAddWalletViewModel(function)

  /**
   * Any AffiliateTransferRepository this ViewModel requests resolves through the binding to
   * AffiliateTransferDataRepository further down.
   */
  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindAffiliateTransferViewModel(function: () -> AffiliateTransferViewModel):
      ViewModelProvider = super.bindAffiliateTransferViewModel(function)

  /**
   * A CardScanStorage requested from the graph resolves through the binding to CardScanStorageImpl
   * further down.
   */
  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindCardScanViewModel(function: () -> CardScanViewModel): ViewModelProvider = super.bindCardScanViewModel(function)

  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindCryptoDepositViewModel(function: () -> CryptoDepositViewModel): ViewModelProvider = super.bindCryptoDepositViewModel(function)

  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindDemoAccountReplenishmentViewModel(function: () -> DemoAccountReplenishmentViewModel):
      ViewModelProvider = super.bindDemoAccountReplenishmentViewModel(function)

  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindDepositMethodSelectionViewModel(function: () -> DepositMethodSelectionViewModel):
      ViewModelProvider = super.bindDepositMethodSelectionViewModel(function)

  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindDepositWebViewResultViewModel(function: () -> DepositWebViewResultViewModel):
      ViewModelProvider = super.bindDepositWebViewResultViewModel(function)

  /**
   * Joins the same set as the other ViewModel entries; an entry is added for each IntoSet method
   * that the component processes.
   */
  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindFinancesRootViewModel(function: () -> FinancesRootViewModel): ViewModelProvider = super.bindFinancesRootViewModel(function)

  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindInternalTransferViewModel(function: () -> InternalTransferViewModel):
      ViewModelProvider = super.bindInternalTransferViewModel(function)

  /**
   * The Transaction to show is an argument of the lambda, so the caller must already hold it; the
   * graph does not supply it.
   */
  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindTransactionDetailsViewModel(function: (Transaction) -> TransactionDetailsViewModel):
      ViewModelProvider = super.bindTransactionDetailsViewModel(function)

  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindTransactionHistoryFilterViewModel(function: () -> TransactionHistoryFilterViewModel):
      ViewModelProvider = super.bindTransactionHistoryFilterViewModel(function)

  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindTransactionHistoryViewModel(function: () -> TransactionHistoryViewModel):
      ViewModelProvider = super.bindTransactionHistoryViewModel(function)

  /**
   * The TransferResultData is passed by whoever invokes the lambda, not taken from the graph.
   */
  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindTransferResultViewModel(function: (TransferResultData) -> TransferResultViewModel):
      ViewModelProvider = super.bindTransferResultViewModel(function)

  /**
   * The Wallet is passed in when the ViewModel is created, so the caller chooses which wallet it
   * shows.
   */
  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindWalletDetailsViewModel(function: (Wallet) -> WalletDetailsViewModel):
      ViewModelProvider = super.bindWalletDetailsViewModel(function)

  /**
   * The String is passed by the caller. The add-wallet binding above also takes a String, but each
   * binding is a separate lambda type, so they do not conflict.
   */
  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindWalletVerificationViewModel(function: (String) -> WalletVerificationViewModel):
      ViewModelProvider = super.bindWalletVerificationViewModel(function)

  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindWalletsViewModel(function: () -> WalletsViewModel): ViewModelProvider = super.bindWalletsViewModel(function)

  /**
   * Last of the ViewModel set entries. A new screen needs one more IntoSet override of the same
   * shape here, in addition to the declaration in its supertype.
   */
  @Provides
  @IntoSet
  @Deprecated(message = "")
  public override fun bindWithdrawalMethodSelectionViewModel(function: () ->
      WithdrawalMethodSelectionViewModel): ViewModelProvider = super.bindWithdrawalMethodSelectionViewModel(function)

  /**
   * Builds an OtpFlowComponent from its factory and a WithdrawalModel, tagged with WithdrawalOtp.
   * SingleIn with FinancesScope ties the result to the finances component, so every consumer there
   * shares one OTP component and one model rather than each starting its own.
   */
  @WithdrawalOtp
  @Provides
  @SingleIn(FinancesScope::class)
  @Deprecated(message = "")
  public override fun bindOtpFlowComponent(
    factory: OtpFlowComponent.Factory,
    model: WithdrawalModel,
  ): OtpFlowComponent = super.bindOtpFlowComponent(factory, model)

  /**
   * Exposes WalletsRepository, which is bound from WalletsDataRepository below, as the
   * FileUploadDataSource. Because the binding is scoped to FinancesScope, the first request fixes
   * which repository instance backs uploads for the life of the component.
   */
  @Provides
  @SingleIn(FinancesScope::class)
  @Deprecated(message = "")
  public override fun bindFileUploadDataSource(repository: WalletsRepository): FileUploadDataSource =
      super.bindFileUploadDataSource(repository)

  /**
   * Takes the nullable factory produced by provideFinancesFlowCoordinator and returns the non-null
   * CoordinatorFactory for the finances flow. A null factory reaches the finances module
   * unchanged, so any fallback for that case is in the helper, not here.
   */
  @Provides
  @SingleIn(FinancesScope::class)
  @Deprecated(message = "")
  public override fun coordinatorFactoryProvider(
    @FlowCoroutineScope(scope = FinancesScope::class) scope: CoroutineScope,
    factory: CoordinatorFactory<FinancesFlowState, FinancesFlowResult>?,
  ): CoordinatorFactory<FinancesFlowState, FinancesFlowResult> = super.coordinatorFactoryProvider(scope, factory)

  /**
   * Has no Provides annotation, so it is not a graph binding. It is the creation entry point
   * inherited from the chats-in-finances Factory supertype.
   */
  @Deprecated(message = "")
  public override fun createChatsInFinances(): ChatsInFinances = super.createChatsInFinances()

  /**
   * Binds the domain interface to its data implementation. With no scope annotation, kotlin-inject
   * calls this on every request, so whether callers share one instance depends on how
   * AffiliateTransferDataRepository itself is bound.
   */
  @Deprecated(message = "")
  @Provides
  public override fun provideAffiliateTransferDataRepositoryAffiliateTransferRepository(repository: AffiliateTransferDataRepository): AffiliateTransferRepository = super.provideAffiliateTransferDataRepositoryAffiliateTransferRepository(repository)

  /**
   * Unscoped interface-to-implementation binding; whether instances are shared depends on how
   * CardScanStorageImpl is bound.
   */
  @Deprecated(message = "")
  @Provides
  public override fun provideCardScanStorageImplCardScanStorage(impl: CardScanStorageImpl): CardScanStorage = super.provideCardScanStorageImplCardScanStorage(impl)

  /**
   * The qualified super picks the body from the ChatsInFinancesFactory contribution. It turns the
   * factory from provideChatsInFinancesFactory into a ChatsFlowComponent, so chat flows reached
   * from finances are resolved through ChatsInFinances.
   */
  @Deprecated(message = "")
  @Provides
  public override fun provideChatsFlowComponent(factory: ChatsInFinances.Factory): ChatsFlowComponent =
      super<ComGarmetorCommonFeatureFinancesRoutingDiChatsInFinancesFactory>.provideChatsFlowComponent(factory)

  /**
   * Supplies the factory that provideChatsFlowComponent consumes. It carries no scope, so each
   * request runs the default body again.
   */
  @Deprecated(message = "")
  @Provides
  public override fun provideChatsInFinancesFactory(): ChatsInFinances.Factory = super.provideChatsInFinancesFactory()

  /**
   * Maps DepositRepository requests onto DepositDataRepository; unscoped, like the other
   * repository bindings here.
   */
  @Deprecated(message = "")
  @Provides
  public override fun provideDepositDataRepositoryDepositRepository(repository: DepositDataRepository):
      DepositRepository = super.provideDepositDataRepositoryDepositRepository(repository)

  /**
   * Maps FinancesRepository onto FinancesDataRepository, so screens and domain code depend only on
   * the interface.
   */
  @Deprecated(message = "")
  @Provides
  public override fun provideFinancesDataRepositoryFinancesRepository(repository: FinancesDataRepository):
      FinancesRepository = super.provideFinancesDataRepositoryFinancesRepository(repository)

  /**
   * First step of the coordinator chain. It takes the finances-scoped CoroutineScope and an
   * optional lambda that builds a FinancesFlowCoordinator from a scope and a starting
   * FinancesFlowState, and yields a nullable factory for coordinatorFactoryProvider. Both steps
   * are scoped to FinancesScope, so each runs once per finances component.
   */
  @Provides
  @SingleIn(FinancesScope::class)
  @Deprecated(message = "")
  public override fun provideFinancesFlowCoordinator(
    @FlowCoroutineScope(scope = FinancesScope::class) scope: CoroutineScope,
    function: ((CoroutineScope, FinancesFlowState) -> FinancesFlowCoordinator)?,
  ): CoordinatorFactory<FinancesFlowState, FinancesFlowResult>? = super.provideFinancesFlowCoordinator(scope, function)

  /**
   * Maps InternalTransferRepository onto InternalTransferDataRepository for the internal transfer
   * screen and its domain code.
   */
  @Deprecated(message = "")
  @Provides
  public override fun provideInternalTransferDataRepositoryInternalTransferRepository(repository: InternalTransferDataRepository):
      InternalTransferRepository = super.provideInternalTransferDataRepositoryInternalTransferRepository(repository)

  /**
   * Maps TransactionHistoryRepository onto TransactionHistoryDataRepository; the history and
   * filter ViewModels resolve their repository through this binding.
   */
  @Deprecated(message = "")
  @Provides
  public override fun provideTransactionHistoryDataRepositoryTransactionHistoryRepository(repository: TransactionHistoryDataRepository):
      TransactionHistoryRepository = super.provideTransactionHistoryDataRepositoryTransactionHistoryRepository(repository)

  /**
   * Maps WalletsRepository onto WalletsDataRepository. bindFileUploadDataSource above depends on
   * this link, so changing it also changes the upload source.
   */
  @Deprecated(message = "")
  @Provides
  public override fun provideWalletsDataRepositoryWalletsRepository(repository: WalletsDataRepository):
      WalletsRepository = super.provideWalletsDataRepositoryWalletsRepository(repository)

  /**
   * Maps WithdrawalRepository onto WithdrawalDataRepository; it is unscoped, unlike the
   * WithdrawalOtp component binding.
   */
  @Deprecated(message = "")
  @Provides
  public override fun provideWithdrawalDataRepositoryWithdrawalRepository(repository: WithdrawalDataRepository):
      WithdrawalRepository = super.provideWithdrawalDataRepositoryWithdrawalRepository(repository)

  /**
   * Root of the coordinator chain. The FlowCoroutineScope qualifier with FinancesScope makes this
   * the CoroutineScope injected into provideFinancesFlowCoordinator and
   * coordinatorFactoryProvider, rather than any other scope in the graph. SingleIn gives both of
   * them the same instance.
   */
  @Provides
  @SingleIn(FinancesScope::class)
  @FlowCoroutineScope(scope = FinancesScope::class)
  @Deprecated(message = "")
  public override fun providesFinancesScopeCoroutineScope(): CoroutineScope = super.providesFinancesScopeCoroutineScope()
}
