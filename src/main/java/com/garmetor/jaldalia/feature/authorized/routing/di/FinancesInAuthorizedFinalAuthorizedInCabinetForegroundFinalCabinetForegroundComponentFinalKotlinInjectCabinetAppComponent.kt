/*
 * Concrete FinancesScope component, built on an authorized parent component whose bindings it
 * reaches through its constructor parameter. Each override restates a binding from
 * FinancesInAuthorized or the merged interface with its kotlin-inject annotations and delegates to
 * the inherited default. The logic stays in those supertypes, and this class only fixes scoping,
 * qualifiers and set membership. View-model factories feed one set through @IntoSet, data
 * repositories are bound to their domain interfaces, and the coordinator factory and flow
 * coroutine scope are cached per instance. The nested Factory is how the parent creates this
 * class.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di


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
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent


import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin


@SingleIn(FinancesScope::class)
@Component
@MergeComponent(
    scope = FinancesScope::class,
)
/**
 * Names FinancesInAuthorized as the contributed subcomponent that this class implements.
 */
@Origin(
    value = FinancesInAuthorized::class,
)
abstract class FinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component
    val parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : FinancesInAuthorized,
    FinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    @IntoSet
    @Provides
    override fun bindAccountReplenishmentViewModel(
        function: () -> AccountReplenishmentViewModel,
    ): ViewModelProvider = super.bindAccountReplenishmentViewModel(function)

    @IntoSet
    @Provides
    override fun bindAccountWithdrawalViewModel(
        function: () -> AccountWithdrawalViewModel,
    ): ViewModelProvider = super.bindAccountWithdrawalViewModel(function)

    /**
     * This lambda takes a List of WithdrawalMethods.Type, so the caller supplies the allowed
     * methods when it creates the view model instead of the graph supplying them. The String,
     * Transaction, TransferResultData and Wallet parameters further down follow the same pattern.
     */
    @IntoSet
    @Provides
    override fun bindAddWalletMethodSelectionViewModel(
        function: (List<WithdrawalMethods.Type>) -> AddWalletMethodSelectionViewModel,
    ): ViewModelProvider = super.bindAddWalletMethodSelectionViewModel(function)

    @IntoSet
    @Provides
    override fun bindAddWalletViewModel(
        function: (String) -> AddWalletViewModel,
    ): ViewModelProvider = super.bindAddWalletViewModel(function)

    @IntoSet
    @Provides
    override fun bindAffiliateTransferViewModel(
        function: () -> AffiliateTransferViewModel,
    ): ViewModelProvider = super.bindAffiliateTransferViewModel(function)

    @IntoSet
    @Provides
    override fun bindCardScanViewModel(
        function: () -> CardScanViewModel,
    ): ViewModelProvider = super.bindCardScanViewModel(function)

    @IntoSet
    @Provides
    override fun bindCryptoDepositViewModel(
        function: () -> CryptoDepositViewModel,
    ): ViewModelProvider = super.bindCryptoDepositViewModel(function)

    @IntoSet
    @Provides
    override fun bindDemoAccountReplenishmentViewModel(
        function: () -> DemoAccountReplenishmentViewModel,
    ): ViewModelProvider = super.bindDemoAccountReplenishmentViewModel(function)

    @IntoSet
    @Provides
    override fun bindDepositMethodSelectionViewModel(
        function: () -> DepositMethodSelectionViewModel,
    ): ViewModelProvider = super.bindDepositMethodSelectionViewModel(function)

    @IntoSet
    @Provides
    override fun bindDepositWebViewResultViewModel(
        function: () -> DepositWebViewResultViewModel,
    ): ViewModelProvider = super.bindDepositWebViewResultViewModel(function)

    /**
     * Scoped, so every consumer in one FinancesScope shares a single FileUploadDataSource. It is
     * built over the WalletsRepository that provideWalletsDataRepositoryWalletsRepository
     * supplies.
     */
    @SingleIn(FinancesScope::class)
    @Provides
    override fun bindFileUploadDataSource(
        repository: WalletsRepository,
    ): FileUploadDataSource = super.bindFileUploadDataSource(repository)

    @IntoSet
    @Provides
    override fun bindFinancesRootViewModel(
        function: () -> FinancesRootViewModel,
    ): ViewModelProvider = super.bindFinancesRootViewModel(function)

    @IntoSet
    @Provides
    override fun bindInternalTransferViewModel(
        function: () -> InternalTransferViewModel,
    ): ViewModelProvider = super.bindInternalTransferViewModel(function)

    @SingleIn(FinancesScope::class)
    @Provides
    @WithdrawalOtp
    override fun bindOtpFlowComponent(
        factory: OtpFlowComponent.Factory,
        model: WithdrawalModel,
    ): OtpFlowComponent = super.bindOtpFlowComponent(factory, model)

    @IntoSet
    @Provides
    override fun bindTransactionDetailsViewModel(
        function: (Transaction) -> TransactionDetailsViewModel,
    ): ViewModelProvider = super.bindTransactionDetailsViewModel(function)

    @IntoSet
    @Provides
    override fun bindTransactionHistoryFilterViewModel(
        function: () -> TransactionHistoryFilterViewModel,
    ): ViewModelProvider = super.bindTransactionHistoryFilterViewModel(function)

    @IntoSet
    @Provides
    override fun bindTransactionHistoryViewModel(
        function: () -> TransactionHistoryViewModel,
    ): ViewModelProvider = super.bindTransactionHistoryViewModel(function)

    @IntoSet
    @Provides
    override fun bindTransferResultViewModel(
        function: (TransferResultData) -> TransferResultViewModel,
    ): ViewModelProvider = super.bindTransferResultViewModel(function)

    @IntoSet
    @Provides
    override fun bindWalletDetailsViewModel(
        function: (Wallet) -> WalletDetailsViewModel,
    ): ViewModelProvider = super.bindWalletDetailsViewModel(function)

    @IntoSet
    @Provides
    override fun bindWalletVerificationViewModel(
        function: (String) -> WalletVerificationViewModel,
    ): ViewModelProvider = super.bindWalletVerificationViewModel(function)

    @IntoSet
    @Provides
    override fun bindWalletsViewModel(
        function: () -> WalletsViewModel,
    ): ViewModelProvider = super.bindWalletsViewModel(function)

    @IntoSet
    @Provides
    override fun bindWithdrawalMethodSelectionViewModel(
        function: () -> WithdrawalMethodSelectionViewModel,
    ): ViewModelProvider = super.bindWithdrawalMethodSelectionViewModel(function)

    /**
     * The qualified super call selects the implementation inherited through FinancesInAuthorized.
     * Its nullable factory argument is the output of provideFinancesFlowCoordinator, so a null
     * there is handled inside this default. The non-null result is cached per component.
     */
    @SingleIn(FinancesScope::class)
    @Provides
    override fun coordinatorFactoryProvider(
        @FlowCoroutineScope(
            scope = FinancesScope::class,
        )
        scope: CoroutineScope,
        factory: CoordinatorFactory<FinancesFlowState, FinancesFlowResult>?,
    ): CoordinatorFactory<FinancesFlowState, FinancesFlowResult> = super<FinancesInAuthorized>.coordinatorFactoryProvider(scope, factory)

    override fun createChatsInFinances(
    ): ChatsInFinances = super.createChatsInFinances()

    @Provides
    @MergedViewModels(
        scope = FinancesScope::class,
    )
    override fun parentViewModelProviders(
        @MergedViewModels(
            scope = AuthorizedScope::class,
        )
        parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = super.parentViewModelProviders(parentViewModelProviders)

    /**
     * These repository bindings are unscoped, so each request resolves
     * AffiliateTransferDataRepository again, and whether instances are shared depends on how that
     * class is scoped. The other provide…Repository methods below behave the same way.
     */
    @Provides
    override fun provideAffiliateTransferDataRepositoryAffiliateTransferRepository(
        repository: AffiliateTransferDataRepository,
    ): AffiliateTransferRepository = super.provideAffiliateTransferDataRepositoryAffiliateTransferRepository(repository)

    /**
     * Maps CardScanStorageImpl to CardScanStorage without a scope, so any sharing of stored scans
     * depends on CardScanStorageImpl's own scoping.
     */
    @Provides
    override fun provideCardScanStorageImplCardScanStorage(
        impl: CardScanStorageImpl,
    ): CardScanStorage = super.provideCardScanStorageImplCardScanStorage(impl)

    /**
     * Builds ChatsFlowComponent from the ChatsInFinances.Factory that
     * provideChatsInFinancesFactory returns, which places the chats child under this finances
     * component.
     */
    @Provides
    override fun provideChatsFlowComponent(
        factory: ChatsInFinances.Factory,
    ): ChatsFlowComponent = super.provideChatsFlowComponent(factory)

    @Provides
    override fun provideChatsInFinancesFactory(
    ): ChatsInFinances.Factory = super.provideChatsInFinancesFactory()

    @Provides
    override fun provideDepositDataRepositoryDepositRepository(
        repository: DepositDataRepository,
    ): DepositRepository = super.provideDepositDataRepositoryDepositRepository(repository)

    @Provides
    override fun provideFinancesDataRepositoryFinancesRepository(
        repository: FinancesDataRepository,
    ): FinancesRepository = super.provideFinancesDataRepositoryFinancesRepository(repository)

    /**
     * Turns the optional coordinator lambda, which takes a CoroutineScope and a FinancesFlowState,
     * into a nullable CoordinatorFactory. It receives the same flow scope as
     * coordinatorFactoryProvider, and its result is cached per component.
     */
    @SingleIn(FinancesScope::class)
    @Provides
    override fun provideFinancesFlowCoordinator(
        @FlowCoroutineScope(
            scope = FinancesScope::class,
        )
        scope: CoroutineScope,
        function: ((CoroutineScope, FinancesFlowState) -> FinancesFlowCoordinator)?,
    ): CoordinatorFactory<FinancesFlowState, FinancesFlowResult>? = super.provideFinancesFlowCoordinator(scope, function)

    @Provides
    override fun provideInternalTransferDataRepositoryInternalTransferRepository(
        repository: InternalTransferDataRepository,
    ): InternalTransferRepository = super.provideInternalTransferDataRepositoryInternalTransferRepository(repository)

    @Provides
    override fun provideTransactionHistoryDataRepositoryTransactionHistoryRepository(
        repository: TransactionHistoryDataRepository,
    ): TransactionHistoryRepository = super.provideTransactionHistoryDataRepositoryTransactionHistoryRepository(repository)

    @Provides
    override fun provideWalletsDataRepositoryWalletsRepository(
        repository: WalletsDataRepository,
    ): WalletsRepository = super.provideWalletsDataRepositoryWalletsRepository(repository)

    /**
     * Binds WithdrawalRepository for the withdrawal view models. Its implementation comes from
     * WithdrawalDataRepository, resolved anew on each request because the binding has no scope.
     */
    @Provides
    override fun provideWithdrawalDataRepositoryWithdrawalRepository(
        repository: WithdrawalDataRepository,
    ): WithdrawalRepository = super.provideWithdrawalDataRepositoryWithdrawalRepository(repository)

    @SingleIn(FinancesScope::class)
    @Provides
    @FlowCoroutineScope(
        scope = FinancesScope::class,
    )
    override fun providesFinancesScopeCoroutineScope(
    ): CoroutineScope = super<FinancesInAuthorized>.providesFinancesScopeCoroutineScope()

    /**
     * The parent component implements this factory. createFinancesInAuthorized casts this to the
     * concrete authorized component, so only an instance of that class can create this component.
     * Each call builds a new finances component with fresh scoped instances.
     */
    interface Factory : FinancesInAuthorized.Factory {

        override fun createFinancesInAuthorized(
        ): FinancesInAuthorized = FinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)
    }
}
