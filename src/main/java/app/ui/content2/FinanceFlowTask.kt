/*
 * A stateless set of suspend helpers for the finance, history and trader screens. They call
 * deposit, withdrawal, transfer and registration APIs and map each response into a result object,
 * page through transaction and operation histories, and turn channels and flows into FlowCollector
 * emissions. Each function works only through the view models, repositories and collectors passed
 * in, and the shared state lives in those objects' flows. Several helpers catch every Throwable
 * but rethrow CancellationException, so coroutine cancellation still reaches the caller.
 * BAD_PAY_METHOD API errors are turned into BadPayMethodError.
 */
package app.ui.content2

import app.ui.list.InternalTransferRepository
import app.ui2.StepFactory
import ah.AmountParser
import aj.PaymentMethod
import app.withdrawal.WithdrawalAccepted
import app.withdrawal.WithdrawalNotAccepted
import app.withdrawal.WithdrawalSubmission
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.compose.animation.core.AnimationSpec
import app.trading.TransformEmitter
import app.trading.model.AmountThreshold
import app.trading.model.ShowFeedback
import app.state2.Navigator
import app.profile.settings.FlowOperator
import com.garmetor.common.feature.finances.domain.entity.BadPayMethodError
import com.garmetor.common.feature.finances.domain.entity.RepeatTransactionOperationInternalError
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.ui.flow.LinearFlowFinishException
import chat.TargetSelectionViewModel
import app.feedback2.Message
import app.coroutine.state.ContinuationBlock
import app.task2.AffiliateTransferRepository
import app.chat3.TargetType
import app.flow.LinearFlowController
import app.flow.LinearFlowScope
import app.flow.LinearFlowState
import app.coroutines.UserRepository
import java.io.Serializable
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import jb.Failure
import jb.Success
import app.finance.mapper.DepositResponseMapper
import app.finance.mapper.WithdrawalResponseMapper
import app.signup.RegistrationRepository
import app.analytics2.HistoryViewModel
import app.sync.work.TransactionsViewModel
import app.copiers.TabCollector
import app.common.DepositRepository
import app.common.WithdrawalDataSource
import app.flow.transform.MessageHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.update
import kt.RemoteFlag
import app.historyfilter.OperationsViewModel
import app.chart.model.TransactionFilter
import trader.profile.TraderCabinetViewModel
import app.flow4.FeatureFlagsSource
import app.analytics3.HistoryFilter
import app.chat4.RoomSelected
import progress.RegistrationForm
import progress.RegistrationSubmitted
import featureflags.FeatureFlag
import app.traders.SortOrders
import app.traders.TradersViewModel
import app.enummap.FormParams
import app.ralvovo.model.FavoriteFilter
import app.ralvovo.model.Refresh
import app.ralvovo.model.SearchChanged
import app.ralvovo.model.SortOrder
import app.ralvovo.model.TraderPeriod
import app.ralvovo.model.TradersEvent
import app.ralvovo.model.TradersTab
import app.network.model.DepositInfo
import app.network.model.DepositInfoRequest
import app.network.model.DepositResult
import app.network.model.DepositStatus
import app.network.model.PaymentType
import app.network.model.PromoCodeAccepted
import app.network.model.PromoCodeRejected
import app.network.model.PromoCodeState
import app.form3.FormValues
import app.finance.AffiliateTransferRequest
import app.finance.InternalTransferRequest
import app.finance.TransactionId
import app.finance.WithdrawalRequest
import affiliate.AffiliateTransferCreated
import cache.model.AccountId
import cache.model.CacheMode
import cache.model.Symbol
import app.transfer.InternalTransferCreated
import account.model.OperationResult
import app.util3.Outcomes
import app.util3.PaymentMethodCodes
import app.util3.RepeatMethodMapper
import app.util3.TargetNavigation

/**
 * Declares no fields, so calls do not depend on each other and can run in any order or at the same
 * time.
 */
object FinanceFlowTask {

    /**
     * Recording the selection in the view model always happens before navigation. A room pick must
     * first get a result back from the picker screen, while a user action already carries its id.
     */
    suspend fun handleTargetAction(
        action: TargetAction,
        selectionViewModel: TargetSelectionViewModel,
        navigator: Navigator,
    ) {
        when (action) {
            is PickRoomAction -> {
                val result = navigator.navigateForResult(
                    c2.b_2.t(k2.b_2(RoomPickerContent(1), true, 2012564242)),
                    0,
                )
                // Any other value, including null, fails with IllegalStateException naming the
                // value actually received, and nothing is selected or opened.
                val selected = result.value as? RoomSelected
                    ?: throw IllegalStateException(
                        "expected ${RoomSelected::class.java.simpleName} screen result but was ${result.value}"
                    )
                val roomId = selected.roomId
                selectionViewModel.selectTarget(roomId, TargetType.Room)
                // This open call and the user branch below differ only in the last flag, which is
                // true for rooms and false for users.
                TargetNavigation.openTarget(navigator, roomId, TargetType.Room, false, true)
            }
            is OpenUserAction -> {
                selectionViewModel.selectTarget(action.userId, TargetType.User)
                TargetNavigation.openTarget(navigator, action.userId, TargetType.User, false, false)
            }
            is CancelAction -> TargetNavigation.closeTarget(navigator)
        }
    }

    /**
     * The loop has only two exits: it returns when the block throws LinearFlowFinishException, and
     * it rethrows on cancellation. Normal completion and every other error lead to the handler
     * call at the end, after which the block runs again from scratch.
     */
    suspend fun runLinearFlow(
        controller: LinearFlowController,
        block: suspend (LinearFlowScope) -> Unit,
    ) {
        // The flow is started again until it finishes with LinearFlowFinishException
        while (true) {
            // Catching Throwable turns every run into Success or Failure, so the checks below
            // decide whether to stop, propagate or restart.
            val outcome = try {
                // The step index is reset before each run, so a restarted flow does not keep the
                // step index of the previous attempt.
                controller.state.update { it.copy(currentStep = -1) }
                block(controller.flowScope)
                // This line runs only when the block returns without throwing. It replaces the
                // whole state, so every field the block set is dropped before the next run.
                controller.state.update { LinearFlowState() }
                Success(Unit)
            } catch (e: Throwable) {
                Failure(e)
            }
            if (outcome is Failure) {
                val cause = outcome.error
                // Cancellation must not be swallowed. Rethrowing it lets the enclosing coroutine
                // stop instead of the loop starting the block again.
                if (cause is CancellationException) {
                    throw cause
                }
            }
            val error = Outcomes.errorOrNull(outcome)
            // For example, a block that throws the finish exception on its last step returns here,
            // while a block that simply returns is started over.
            if (error is LinearFlowFinishException) {
                return
            }
            nd0.b_2.a.c(error)
        }
    }

    suspend fun registerSource(impl: i7.b_2, attributionSource: Uri, inputEvent: InputEvent) {
        impl.a.c(attributionSource, inputEvent)
    }

    /**
     * The form values are posted as a map, but the response body is never read. A failed post
     * therefore shows up only as an exception from the API call, and success just wraps the
     * caller's request.
     */
    suspend fun submitAffiliateTransfer(
        repository: AffiliateTransferRepository,
        form: FormValues,
        request: AffiliateTransferRequest,
    ): AffiliateTransferCreated {
        repository.api.postTransferRequest(FormParams.toMap(form))
        return AffiliateTransferCreated(request)
    }

    suspend fun loadDepositInfo(repository: DepositRepository, request: DepositInfoRequest): DepositInfo {
        // The amount is normalised before it is sent. For example, "1e3" becomes "1000", and a
        // string BigDecimal cannot parse becomes "0" rather than failing the request.
        val amount = runCatching { BigDecimal(request.amount) }
            .getOrDefault(BigDecimal.ZERO)
            .toPlainString()
        val response = repository.api.getDepositInfo(
            request.currency,
            request.methodId,
            amount,
            request.bonusId,
            request.promoCode,
            request.accountId,
        )
        val noPromoCode = request.promoCode.isNullOrBlank()
        val result = response.result
        val fee = AmountParser.parse(result.fee, 100, false)
        var promoCodeState: PromoCodeState? = null
        // The promo state stays null when no code was sent (null, empty or whitespace only), so
        // callers can tell "not asked" apart from a rejection.
        if (!noPromoCode) {
            // A code counts as accepted when either the promo flag or the bonus flag is true. A
            // null flag counts as not applied.
            promoCodeState = if (result.isPromoApplied != true && result.isBonusApplied != true) {
                PromoCodeRejected
            } else {
                PromoCodeAccepted(result.bonusPercent, result.bonusAmount)
            }
        }
        return DepositInfo(result.id, result.title, result.description, fee, promoCodeState)
    }

    suspend fun loadDepositResult(
        repository: DepositRepository,
        requestId: String,
        type: PaymentType,
    ): DepositResult {
        // The request type depends on the ordinal of PaymentType: the first constant gives
        // "result", the second "cancel" and the third "fail". Any further constant would throw
        // NoWhenBranchMatchedException.
        val typeName = when (type.ordinal) {
            0 -> "result"
            1 -> "cancel"
            2 -> "fail"
            else -> throw NoWhenBranchMatchedException()
        }
        val response = repository.api.getDepositResult(requestId, typeName)
        // Only "success" and "process" are recognised. Every other status string is reported as a
        // decline.
        val status = when (response.status) {
            "success" -> DepositStatus.Success
            "process" -> DepositStatus.Process
            else -> DepositStatus.Decline
        }
        return DepositResult(status, response.message, response.details)
    }

    /**
     * Only an ApiError with code BAD_PAY_METHOD is replaced, by the BadPayMethodError object.
     * Other ApiErrors and all non-API exceptions propagate unchanged.
     */
    suspend fun loadDepositRequest(repository: DepositRepository, requestId: String, method: PaymentMethod) =
        try {
            DepositResponseMapper.map(
                repository.api.getDepositRequest(requestId, PaymentMethodCodes.code(method))
            )
        } catch (e: ApiError) {
            throw if (e.code == "BAD_PAY_METHOD") BadPayMethodError else e
        }

    /**
     * Follows the same pattern as the affiliate transfer: the posted response is ignored and the
     * created result just carries the request.
     */
    suspend fun submitInternalTransfer(
        repository: InternalTransferRepository,
        form: FormValues,
        request: InternalTransferRequest,
    ): InternalTransferCreated {
        repository.api.postTransferRequest(FormParams.toMap(form))
        return InternalTransferCreated(request)
    }

    /**
     * Uses the same error translation as the deposit request, applied to the withdrawal endpoint.
     */
    suspend fun loadWithdrawalRequest(dataSource: WithdrawalDataSource, requestId: String, method: PaymentMethod) =
        try {
            WithdrawalResponseMapper.map(
                dataSource.api.getWithdrawalRequest(requestId, PaymentMethodCodes.code(method))
            )
        } catch (e: ApiError) {
            throw if (e.code == "BAD_PAY_METHOD") BadPayMethodError else e
        }

    suspend fun submitWithdrawal(
        dataSource: WithdrawalDataSource,
        submission: WithdrawalSubmission,
        request: WithdrawalRequest,
    ): Any {
        val methodId = submission.methodId
        // Form fields go in first, so the purse and inPaymentCurrency entries written afterwards
        // overwrite any form field with the same key.
        val params = buildMap<String, String> {
            putAll(FormParams.toMap(submission.form))
            val purse = submission.purse
            if (purse != null) {
                put("purse", purse)
            }
            // The flag is sent as the ordinal of the currency mode, "0" or "1". A third constant
            // would throw before any request is made.
            val inPaymentCurrency = when (submission.currencyMode.ordinal) {
                0 -> 0
                1 -> 1
                else -> throw NoWhenBranchMatchedException()
            }
            put("inPaymentCurrency", inPaymentCurrency.toString())
        }
        val response = dataSource.api.postWithdrawalRequest(methodId, params)
        // On acceptance the result carries the server-issued requestId. A refusal keeps only the
        // original request.
        return if (response.success) {
            WithdrawalAccepted(methodId, response.requestId, request)
        } else {
            WithdrawalNotAccepted(request)
        }
    }

    /**
     * Returns true after a value is emitted, and also for a failed result that is not closed,
     * which emits nothing. For a closed result it rethrows a non-null cause, or otherwise returns
     * false from the whole function, because onClosed is inline.
     */
    suspend fun <T> emitReceived(result: ChannelResult<T>, collector: FlowCollector<T>): Boolean {
        result.onSuccess { collector.emit(it) }.onClosed { cause ->
            if (cause != null) {
                throw cause
            }
            return false
        }
        return true
    }

    suspend fun combineInto(collector: FlowCollector<Any?>, flows: Array<Flow<Any?>>, transform: Serializable) {
        // The transform arrives typed only as Serializable and is wrapped in a TransformEmitter
        // before the collector and flows are handed on.
        kb0.b_2.a(TransformEmitter(null, transform, 20), collector, jb0.e1_2.a, flows)
    }

    suspend fun submitRegistrationForm(
        repository: RegistrationRepository,
        form: RegistrationForm,
        values: FormValues,
    ): RegistrationSubmitted {
        // The next registration step is built from the response's type, form and message, so what
        // follows depends entirely on the server's reply.
        val response = repository.api.submitForm(form.id, FormParams.toMap(values))
        val result = response.result
        return RegistrationSubmitted(
            StepFactory.create(StepFactory.parseType(result.type), result.form, result.message)
        )
    }

    suspend fun loadFirstHistoryPage(viewModel: HistoryViewModel, filter: HistoryFilter, cacheMode: CacheMode) {
        // Always requests page 1, so any previously loaded pages are not continued from.
        viewModel.loadHistoryPage.execute(filter, 1, cacheMode)
    }

    /**
     * Uses the same catch-then-rethrow-cancellation pattern as runLinearFlow. Any other error is
     * returned inside a Failure instead of being thrown, so callers must inspect the result.
     */
    suspend fun applyTransactionFilter(viewModel: TransactionsViewModel, filter: TransactionFilter): Any {
        val outcome = try {
            viewModel.repository.applyFilter(filter)
            Success(Unit)
        } catch (e: Throwable) {
            Failure(e)
        }
        if (outcome is Failure) {
            val cause = outcome.error
            if (cause is CancellationException) {
                throw cause
            }
        }
        return outcome
    }

    suspend fun loadNextTransactionsPage(viewModel: TransactionsViewModel, accountId: AccountId) {
        val repository = viewModel.repository
        // Only the first emission of the accounts flow is checked. An empty flow or a missing
        // primary account throws, even when there would be no further page to load.
        val primaryAccount = viewModel.accountRepository.accounts.firstOrNull()
            ?.firstOrNull { it.isPrimary }
            ?: throw IllegalStateException("primary account is not available")
        // An empty pagination flow ends the call quietly.
        val pagination = repository.pagination.firstOrNull() ?: return
        val page = pagination.currentPage
        // For example, on page 3 of 5 this loads page 4, while on page 5 of 5 nothing is
        // requested.
        if (page < pagination.totalPages) {
            val key = primaryAccount.key
            val symbol = Symbol(key.name, key.market)
            // Initialises the screen arguments before the next page is requested
            viewModel.arguments.value
            repository.loadPage(page + 1, CacheMode.SkipCache, symbol, accountId)
        }
    }

    suspend fun maybeRequestFeedback(viewModel: TransactionsViewModel, amount: BigDecimal, result: OperationResult) {
        val feedback = viewModel.feedbackTrigger
        // Feedback is considered only for successful operations, and only when rating is
        // available.
        if (!result.isSuccessful) {
            return
        }
        if (viewModel.userRepository.isRatingAvailable()) {
            val minAmount = (feedback.state.value.trigger as? AmountThreshold)?.minAmount
            // The comparison is strict. With minAmount 100, an amount of 100 shows nothing and
            // 100.01 shows feedback. A trigger that is not an AmountThreshold never shows
            // feedback.
            if (minAmount != null && amount > BigDecimal(minAmount)) {
                feedback.onEvent(ShowFeedback)
            }
        }
    }

    /**
     * produceImpl belongs to the internal coroutines API, hence the opt-in. Every value the
     * produced channel receives in the given scope is re-emitted to the collector.
     */
    @OptIn(InternalCoroutinesApi::class)
    suspend fun <T> collectChannelFlow(
        scope: CoroutineScope,
        collector: FlowCollector<T>,
        channelFlow: ChannelFlow<T>,
    ) {
        collector.emitAll(channelFlow.produceImpl(scope))
    }

    suspend fun <T> runScopedFlow(
        scope: CoroutineScope,
        collector: FlowCollector<T>,
        block: suspend (CoroutineScope, FlowCollector<T>) -> Unit,
    ) {
        block(scope, collector)
    }

    suspend fun showMessage(message: Message, errorHost: MessageHost, infoHost: MessageHost) {
        // Error messages go to errorHost and all others go to infoHost.
        if (!message.isError) {
            infoHost.show(message)
        } else {
            errorHost.show(message)
        }
    }

    suspend fun loadNextOperationsPage(viewModel: OperationsViewModel, query: String) {
        // Works like the transaction pager, but the filter form is read from the arguments only
        // after a further page is known to exist, and the search query is passed through to the
        // load.
        val primaryAccount = viewModel.accountRepository.accounts.firstOrNull()
            ?.firstOrNull { it.isPrimary }
            ?: throw IllegalStateException("primary account is not available")
        val pagination = viewModel.repository.pagination.firstOrNull() ?: return
        val page = pagination.currentPage
        if (page < pagination.totalPages) {
            val repository = viewModel.repository
            val key = primaryAccount.key
            val symbol = Symbol(key.name, key.market)
            val filterForm = viewModel.arguments.value.filterForm
            repository.loadPage(page + 1, CacheMode.SkipCache, symbol, filterForm, query)
        }
    }

    /**
     * Returns Any because the result is either the mapped saved withdrawal method or a raw deposit
     * method. Every failure throws RepeatTransactionOperationInternalError with a distinct
     * message.
     */
    suspend fun resolveRepeatMethod(
        viewModel: TraderCabinetViewModel,
        transactionId: TransactionId,
    ): Any {
        val depositRepository = viewModel.depositRepository
        val withdrawalRepository = viewModel.withdrawalRepository
        val transaction = FlowOperator(22, viewModel.database.transactionDao(), transactionId.value).firstOrNull()
            ?: throw RepeatTransactionOperationInternalError("Transaction with id $transactionId not found")
        // A transaction without a methodId is rejected here, even when it has a savedMethodId.
        if (!transaction.isRepeatable || transaction.methodId == null) {
            throw RepeatTransactionOperationInternalError("Wrong transaction $transactionId for repeat operation")
        }
        // The refresh runs before the lookup and may use cached methods. It happens even when the
        // transaction has no saved method id.
        withdrawalRepository.refresh(CacheMode.TryUseCache)
        // A null savedMethodId matches nothing, so such transactions fall through to the deposit
        // lookup.
        val savedMethod = withdrawalRepository.methods.first().firstOrNull { method ->
            val savedMethodId = transaction.savedMethodId
            savedMethodId != null && method.id == savedMethodId
        }
        if (savedMethod != null) {
            return RepeatMethodMapper.map(savedMethod)
        }
        depositRepository.loadMethods(false)
        val lastDeposit = depositRepository.methods.firstOrNull()
            ?: throw RepeatTransactionOperationInternalError("No deposits for repeat operation")
        // All groups are searched in order, and the first method whose id matches wins if several
        // do.
        return lastDeposit.groups.flatMap { it.methods }.firstOrNull { it.id == transaction.methodId }
            ?: throw RepeatTransactionOperationInternalError(
                "No such method ${transaction.methodId} for repeat operation"
            )
    }

    suspend fun animateToStart(state: m1.w_2, animationSpec: AnimationSpec<Float>, density: y2.b_2) {
        // The flag assignment after animateTo runs only when the animation finishes without
        // throwing. The finally call runs on completion, error and cancellation alike.
        try {
            state.p.animateTo(0f, animationSpec, block = m1.u_2(density, state, 1))
            state.k.value = true
        } finally {
            state.e(false)
        }
    }

    suspend fun provideContent(widget: m6.q0_2, context: Context, id: m6.e_2) {
        widget.d(context, id)
    }

    suspend fun loadTraders(viewModel: TradersViewModel, tab: TradersTab, cacheMode: CacheMode) {
        // An empty sort-order flow falls back to SortOrder.Default before the order is adapted to
        // the tab.
        val sortOrder = viewModel.repository.sortOrder.firstOrNull() ?: SortOrder.Default
        val repository = viewModel.repository
        val tabSortOrder = SortOrders.forTab(tab, sortOrder)
        // The Favorite tab ignores the user's filters and sends a single FavoriteFilter. The load
        // always starts at page 1.
        val filters = if (tab == TradersTab.Favorite) {
            listOf(FavoriteFilter())
        } else {
            viewModel.state.value.filters.values.toList()
        }
        repository.loadTraders(tab, cacheMode, tabSortOrder, filters, 1)
    }

    /**
     * The callback runs only after the settings update has returned.
     */
    suspend fun dispatchAndInvoke(container: TradersViewModel, sortOrder: SortOrder, onUpdated: () -> Unit) {
        container.repository.settings.update(ContinuationBlock(sortOrder, null, 12))
        onUpdated()
    }

    suspend fun dispatchAndInvokeIndexed(container: TradersViewModel, period: TraderPeriod, onUpdated: () -> Unit) {
        container.repository.settings.update(ContinuationBlock(period, null, 13))
        onUpdated()
    }

    suspend fun syncFlowStates(viewModel: TradersViewModel, userRepository: UserRepository, event: TradersEvent) {
        // A SearchChanged event only updates the query, and the Refresh check then ends the call.
        // Events other than these two do nothing.
        if (event is SearchChanged) {
            viewModel.state.update { it.copy(query = event.query) }
        }
        if (event !is Refresh) {
            return
        }
        // For Refresh, the user refresh, the trader reload and the account sync run one after
        // another in this order.
        userRepository.refresh(true)
        viewModel.repository.reload()
        viewModel.accountRepository.syncFlowStates()
    }

    suspend fun collectAndFinish(flow: Flow<Any?>, collector: FlowCollector<Any?>, tab: TradersTab) {
        flow.collect(TabCollector(collector, tab, 3))
    }

    suspend fun emitFeatureFlags(
        source: FeatureFlagsSource,
        flags: List<FeatureFlag>,
        collector: FlowCollector<Any?>,
    ) {
        // All remote config values are read once and wrapped before any flag is mapped.
        val remoteValues = source.configProvider.remoteConfig.all.mapValues { RemoteFlag(it.value) }
        // Exactly one map is emitted, keyed by flag. A flag absent from remote config gets
        // toState(null), and duplicate flags in the list collapse into a single key.
        collector.emit(flags.associateWith { FeatureFlagsSource.toState(remoteValues[it.id]) })
    }
}
