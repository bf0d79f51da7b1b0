package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.finances.ui.mediator.entity.BottomSheetContent
import com.garmetor.common.feature.finances.ui.transaction.details.TransactionDetailsScreen
import com.garmetor.common.feature.finances.ui.transfer.result.TransferResultScreen
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.DismissHandler
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.NavigationEventCollector
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowFinishException
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.LocalLinearFlowEngineStore
import com.garmetor.core.ui.flow.RootFlowEngine
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEvent
import kotlin.reflect.typeOf
import com.garmetor.common.feature.chats.routing.ChatsFlow
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.finances.ui.deposit.method.DepositMethodSelectionScreen
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.push
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.ui.transaction.history.TransactionHistoryResult
import com.garmetor.common.feature.finances.ui.transaction.history.TransactionHistoryScreen
import com.garmetor.common.feature.finances.ui.transaction.history.filter.TransactionHistoryFilterScreen
import com.garmetor.common.feature.finances.ui.withdrawal.method.WithdrawalMethodSelectionScreen
import com.garmetor.common.feature.finances.ui.wallets.WalletsResult
import com.garmetor.common.feature.finances.ui.wallets.WalletsScreen
import com.garmetor.common.feature.finances.ui.wallets.details.WalletDetailsResult
import com.garmetor.common.feature.finances.ui.wallets.details.WalletDetailsScreen
import com.garmetor.common.feature.finances.ui.wallets.method.AddWalletMethodSelectionScreen
import com.garmetor.common.feature.finances.ui.wallets.verification.WalletVerificationScreen
import com.garmetor.common.feature.finances.ui.withdrawal.wallet.add.AddWalletScreen
import com.garmetor.common.feature.finances.ui.withdrawal.AccountWithdrawalResult
import com.garmetor.common.feature.finances.ui.withdrawal.AccountWithdrawalScreen
import androidx.compose.runtime.movableContentOf
import com.garmetor.common.feature.auth.routing.AuthScreenContent
import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.routing.OtpFlowResult
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.routing.OtpFlow

private const val SUCCESS_DEPOSIT_EVENT_NAME = "af_deposit_success"

// Shows the content requested by the mediator; renders nothing while it is not visible.
@Composable
private fun BottomSheet(mediator: BottomSheetMediator) {
    // Any state other than Visible draws nothing, so removing the sheet depends on the mediator
    // leaving that state.
    when (val state = mediator.state.value) {
        is BottomSheetMediator.State.Visible -> {
            when (val content = state.content) {
                is BottomSheetContent.TransactionDetails -> {
                    // Each screen gets mediator.hide() as its second argument, so dismissing
                    // either screen goes back through the mediator.
                    TransactionDetailsScreen(
                        content.transaction,
                        { mediator.hide() },
                    )
                }

                is BottomSheetContent.TransferResult -> {
                    TransferResultScreen(
                        content.result,
                        { mediator.hide() },
                    )
                }
            }
        }

        else -> Unit
    }
}

@Composable
fun FinancesFlow(
    component: FinancesFlowComponent,
    state: FinancesFlowState = FinancesFlowState.Root
): FinancesFlowResult? {
    val viewModelStore = LocalViewModelStore.current
    val viewEventsHostMediator = LocalViewEventsHostMediator.current
    val scope = remember(component) { component.coroutineScope() }
    val source = LocalFlowEventSource.current
    val coordinator =
        remember(component) {
            // view models of the flow must be registered before its coordinator is created
            runBlocking {
                viewModelStore.register(
                    component.flowKey,
                    component.flowViewModelProviders()
                )
            }
            component.coordinatorFactory().create(state)
        }

    // The coordinator was created with the first state. Later state arguments are pushed in here,
    // including a redundant push of the initial one.
    LaunchedEffect(state) { coordinator.updateState { state } }

    val flowScope =
        remember {
            object : FlowScope {
                override val component: FlowComponent = component

                @Composable
                override fun <T> rememberComponent(factory: (FlowComponent) -> T): T =
                    remember { factory(component) }

                override fun sendViewEvent(event: ViewEvent) {
                    viewEventsHostMediator.sendViewEvent(event)
                }

                override suspend fun <T> ScreenFlowScope.finish(result: T): Nothing {
                    // The Nothing return type plus the throw means the calling screen coroutine
                    // never resumes after finish. The dismiss event is emitted without suspending,
                    // before unwinding starts.
                    coordinator.events.tryEmit(NavigationEvent.FlowDismiss(result, typeOf<FinancesFlowResult>()))
                    throw LinearFlowFinishException
                }
            }
        }

    DisposableEffect(coordinator, source) {
        // Coordinator events are forwarded to the enclosing event source only while this effect is
        // active. A new coordinator or source restarts the forwarding.
        val job = scope.launch { coordinator.events.collect { source.send(it) } }
        onDispose {
            job.cancel()
            // This pairs with the registration made when the coordinator is created, so the flow's
            // view models live exactly as long as this effect.
            viewModelStore.unregister(component.flowKey)
        }
    }

    CompositionLocalProvider(LocalFlowProvider provides component) {
        val flowState by coordinator.state.collectAsState()
        val showBottomBar by remember { derivedStateOf { component.isBottomBarVisible() } }
        BottomBarStateRestoreEffect(showBottomBar)

        val screens = flowState.toScreenFlowState(LocalUserMode.current)
        val onScreenResult: suspend (ScreenResult) -> Unit = { result ->
            component.screenResultHandler().onResult(result)
        }
        val engine = LocalFlowEngine.current
        val eventSource = LocalFlowEventSource.current
        val linearFlowEngineStore = LocalLinearFlowEngineStore.current
        val flowKey = flowScope.component.flowKey
        val collector =
            remember {
                NavigationEventCollector().also { collector ->
                    // the root engine has no parent to hand the flow's result to
                    if (engine !is RootFlowEngine) {
                        collector.handlers.add(
                            DismissHandler(typeOf<FinancesFlowResult>(), { result -> engine.onResult(result) }, flowKey)
                        )
                    }
                }
            }
        val screenScope = flowScope.rememberComponent { it.coroutineScope() }

        DisposableEffect(collector, eventSource) {
            // While registered, the collector lets FlowDismiss events of this flow reach the
            // parent engine's onResult.
            eventSource.addCollector(collector)
            onDispose { eventSource.removeCollector(collector) }
        }

        val linearFlowEngine =
            remember(flowState) {
                LinearFlowEngine(
                    parent = engine,
                    screens = screens,
                    scope = screenScope,
                    onResult = { result -> onScreenResult(result) }
                )
            }

        DisposableEffect(linearFlowEngineStore, linearFlowEngine) {
            // The store holds one engine per flow key. Replacing the engine disposes the old entry
            // first, then stores the new one under the same key.
            linearFlowEngineStore.put(flowScope.component.flowKey, linearFlowEngine)
            onDispose { linearFlowEngineStore.remove(flowScope.component.flowKey) }
        }

        val saveableStateHolder = rememberSaveableStateHolder()
        CompositionLocalProvider(LocalFlowEngine provides linearFlowEngine) {
            linearFlowEngine.Content(saveableStateHolder)
        }

        BottomSheet(remember { component.bottomSheetMediator() })
    }

    // This always returns null. A FinancesFlowResult reaches the parent only through the
    // FlowDismiss event and the DismissHandler registered below.
    return null
}

// Lets the user pick a deposit method, then continues with the account replenishment flow
internal suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.methodSelectionForAccountReplenishment() {
    push {
        DepositMethodSelectionScreen()
    }
    // This runs only after push returns, so the replenishment steps always follow the method
    // selection screen.
    accountReplenishment()
}

// Opens the support chat
internal suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.chatsFlow(
    financesFlowComponent: FinancesFlowComponent
) {
    push {
        // The chats flow gets its component from the finances component passed in, and always
        // starts in the Support state.
        ChatsFlow(financesFlowComponent.chatsFlowComponent(), ChatsFlowState.Support)
    }
}

internal suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.methodSelectionForWithdrawal() {
    val screenResult = push { WithdrawalMethodSelectionScreen() }
    // The selected withdrawal itself is not needed here, only that the screen produced one
    screenResult.result as? Withdrawal
        ?: error("expected Withdrawal screen result but was ${screenResult.result}")
    // Runs only after the selection screen returned a Withdrawal.
    withdrawalOperation()
}

internal suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.transactionsHistory() {
    val historyResult = push { TransactionHistoryScreen() }
    // A null or differently typed result fails the cast and ends the flow with
    // IllegalStateException.
    val result = historyResult.result as? TransactionHistoryResult
        ?: error("expected TransactionHistoryResult screen result but was ${historyResult.result}")
    // Any result other than Filter falls through, so this function returns without pushing another
    // screen.
    when (result) {
        is TransactionHistoryResult.Filter -> {
            val filterResult = push { TransactionHistoryFilterScreen() }
            // The filter screen must return exactly Unit; after it, this function returns rather
            // than reopening the history.
            filterResult.result as? Unit
                ?: error("expected Unit screen result but was ${filterResult.result}")
        }
    }
}

// Opens the wallets screen, then routes its result to the add-wallet, wallet details,
// verification, deposit or withdrawal steps.
internal suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.wallets(): Unit =
    when (val result = push { WalletsScreen() }) {
        is WalletsResult.Add -> {
            // The chosen method becomes the wallet type for the next screen, and only the methods
            // carried by the wallets result can be picked here.
            val method = push { AddWalletMethodSelectionScreen(methods = result.methods) }

            // This screen yields Unit, so the flow ends once adding finishes and nothing is routed
            // back.
            push<Unit> { AddWalletScreen(method = method) }
        }

        is WalletsResult.Wallet -> when (val innerResult = push { WalletDetailsScreen(wallet = result.wallet) }) {
            is WalletDetailsResult.Verify -> push<Unit> {
                // Verification offers only the methods carried by the details result, not those
                // from the wallets list.
                WalletVerificationScreen(innerResult.id)
            }
            is WalletDetailsResult.Deposit -> accountReplenishment()
            is WalletDetailsResult.Withdrawal -> withdrawalOperation()
        }
    }

// Composable builders that render each screen of the withdrawal operation flow.
@Composable
internal fun accountWithdrawalContent(): AccountWithdrawalResult? {
    return AccountWithdrawalScreen()
}

@Composable
internal fun addWalletContent(result: AccountWithdrawalResult): Unit? {
    // The caller must pass an AddWallet result; any other AccountWithdrawalResult subtype makes
    // this cast throw ClassCastException.
    return AddWalletScreen(method = (result as AccountWithdrawalResult.AddWallet).method)
}

@Composable
internal fun verifyCardContent(result: AccountWithdrawalResult): Unit? {
    // Only valid for a VerifyCard result, whose walletId selects the wallet to verify; any other
    // subtype makes the cast throw.
    return WalletVerificationScreen((result as AccountWithdrawalResult.VerifyCard).walletId)
}

@Composable
internal fun withdrawalMethodContent(): Withdrawal? {
    return WithdrawalMethodSelectionScreen()
}

// Shows the withdrawal OTP screen, handles its result and routes the user onward.
// When isPushed is true the OTP screen replaces the current top screen.
internal suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.withdrawalOtp(
    method: String,
    data: TransferResultData,
    otpType: String,
    isPushed: Boolean,
) {
    // Only SuccessWithdrawal data can mark a crypto withdrawal; other subtypes or a missing method
    // give false.
    val isCryptoWithdrawal =
        (data as? TransferResultData.SuccessWithdrawal)?.destinationMethod?.methodType ==
                Withdrawal.Type.Crypto

    val screenResult = when {
        isPushed -> pushAndAwait(
            movableContentOf { WithdrawalOtpContent(method, otpType, isCryptoWithdrawal, this) },
            NodeAnimation.Horizontal,
            1,
        )
        else -> pushAndAwait(
            movableContentOf { WithdrawalOtpContent(method, otpType, isCryptoWithdrawal, this) },
            NodeAnimation.Horizontal,
        )
    }
    val otpResult = screenResult.result as? OtpFlowResult
        ?: throw IllegalStateException("expected OtpFlowResult screen result but was ${screenResult.result}")

    // A NextStep result calls this function again with isPushed true, so each further OTP step
    // replaces the previous OTP screen instead of stacking on it.
    when (otpResult) {
        is OtpFlowResult.OtpInputSuccess -> when (val result = otpResult.result) {
            is OtpResult.AccountWithdrawal.Success -> {
                // The result sheet is shown before the model update and the jump to root, so the
                // sheet is already up when the flow stack unwinds.
                component.bottomSheetMediator().showTransferResult(data)
                component.withdrawalModel().handleSuccessfulWithdrawal()
                navigateToRoot()
            }

            is OtpResult.AccountWithdrawal.NextStep -> withdrawalOtp(
                method,
                data,
                result.next,
                true,
            )

            else -> {
                // Other withdrawal results return to root without the success sheet.
                navigateToRoot()
            }
        }

        is OtpFlowResult.SupportRequested -> {
            val chatsResult = pushAndAwait(
                movableContentOf { AuthScreenContent(this) },
                NodeAnimation.Horizontal,
                1,
            )
            // Only the type is checked; any ChatsFlowResult ends at root.
            chatsResult.result as? ChatsFlowResult
                ?: throw IllegalStateException("expected ChatsFlowResult screen result but was ${chatsResult.result}")
            navigateToRoot()
        }

        is OtpFlowResult.OtpDismissedFromWithdrawalError -> {
            navigateToRoot()
        }

        else -> {
            // Any other OTP outcome pops just this screen.
            pop()
        }
    }
}

// Screens shown by withdrawalOtp: the OTP confirmation of a withdrawal and the support chat.
@Composable
private fun CombinedScreenFlowScope.withdrawalOtpOtpFlow(
    identityTemporaryToken: String,
    phone: String?,
    forIncome: Boolean
): OtpFlowResult = OtpFlow(
    otpScheme = OtpScheme.AccountWithdrawalConfirmation.Universal(
        identityTemporaryToken = identityTemporaryToken,
        phone = phone,
        forIncome = forIncome
    ),
    otpComponent = rememberComponent { withdrawalOtpFlowComponent() }
)

/**
 * Builds the same Universal withdrawal confirmation scheme and component factory as
 * withdrawalOtpOtpFlow, so both OTP steps confirm the same way; change the two together to keep
 * them matching.
 */
@Composable
private fun CombinedScreenFlowScope.secondWithdrawalOtpOtpFlow(
    identityTemporaryToken: String,
    phone: String?,
    forIncome: Boolean
): OtpFlowResult = OtpFlow(
    otpScheme = OtpScheme.AccountWithdrawalConfirmation.Universal(
        identityTemporaryToken = identityTemporaryToken,
        phone = phone,
        forIncome = forIncome
    ),
    otpComponent = rememberComponent { withdrawalOtpFlowComponent() }
)

/**
 * Opens the chats flow directly in the Support state, so the user lands in the support chat during
 * withdrawal confirmation.
 */
@Composable
private fun CombinedScreenFlowScope.withdrawalOtpChatsFlow(): ChatsFlowResult {
    return ChatsFlow(
        chatsFlowComponent = rememberComponent { chatsFlowComponent() },
        state = ChatsFlowState.Support
    )
}
