/*
 * Builds the finances navigation as a Compose flow: FinancesFlow hosts a script-driven ScreenFlow
 * with a bottom sheet overlay composed beside it. The suspend extensions on
 * CombinedScreenFlowScope push screens one after another and branch on each screen's typed result,
 * so a later step runs only after the earlier push returns. Wallets can lead into
 * accountReplenishment or withdrawalOperation. withdrawalOtp pushes an OTP flow, checks that its
 * result is an OtpFlowResult, and then does one of four things: shows the transfer result in the
 * sheet and goes to root, recurses for another OTP step, opens support chat, or navigates up. The
 * success path calls showTransferResult on component.bottomSheetMediator(), and BottomSheet
 * renders whatever state the mediator it is given holds.
 */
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
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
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
    // Any state other than Visible falls to the else branch and emits nothing, so no sheet content
    // is composed then.
    when (val state = mediator.state.value) {
        is BottomSheetMediator.State.Visible -> {
            // Both content screens get a callback that calls mediator.hide(), which is how the
            // sheet closes from inside its own content.
            when (val content = state.content) {
                is BottomSheetContent.TransactionDetails -> {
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

/**
 * The block receives the current flow state and component from Flow, and it uses those rather than
 * the outer parameters. The initial screens depend on both the flow state and
 * LocalUserMode.current, read during composition.
 */
@Composable
fun FinancesFlow(
    component: FinancesFlowComponent,
    state: FinancesFlowState = FinancesFlowState.Root
): FinancesFlowResult? = Flow(component, state) { flowState, flowComponent ->
    // The bottom bar stays shown only in the Affiliate app.
    val showBottomBar = remember { ShowBottomBarCondition(flowComponent)() }
    // The restore effect gets the value computed once by remember, so a later change in the
    // component does not re-evaluate the condition.
    BottomBarStateRestoreEffect(showBottomBar)

    // The screens to open come from the flow state; the script then runs one pass of the root
    // screen and the branch its result selects.
    ScreenFlow(flowState.toScreenFlowState(LocalUserMode.current)) {
        financesFlowLoop(flowComponent)
    }

    // remember keeps a single mediator for this composition instead of calling
    // bottomSheetMediator() again on every recomposition.
    BottomSheet(remember { flowComponent.bottomSheetMediator() })
}

// Lets the user pick a deposit method, then continues with the account replenishment flow
internal suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.methodSelectionForAccountReplenishment() {
    // accountReplenishment is reached only once this push returns; the chosen deposit method is
    // not used here.
    push {
        DepositMethodSelectionScreen()
    }
    accountReplenishment()
}

// Opens the support chat
internal suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.chatsFlow(
    financesFlowComponent: FinancesFlowComponent
) {
    // The chat component comes from the passed financesFlowComponent rather than the scope's
    // component, and the chat's result is discarded.
    push {
        ChatsFlow(financesFlowComponent.chatsFlowComponent(), ChatsFlowState.Support)
    }
}

internal suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.methodSelectionForWithdrawal() {
    // The selected withdrawal itself is not needed here, only that the screen produced one
    push { WithdrawalMethodSelectionScreen() }
    // Runs only after the selection push returns.
    withdrawalOperation()
}

internal suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.transactionsHistory() {
    // A null or differently typed result ends the flow with IllegalStateException.
    val result = push { TransactionHistoryScreen() }
    // Only a Filter result leads anywhere; any other result matches no branch and the function
    // returns.
    when (result) {
        is TransactionHistoryResult.Filter -> {
            push<Unit> { TransactionHistoryFilterScreen() }
        }
    }
}

// Opens the wallets screen, then routes its result to the add-wallet, wallet details,
// verification, deposit or withdrawal steps.
internal suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.wallets(): Unit =
    when (val result = push { WalletsScreen() }) {
        is WalletsResult.Add -> {
            // The methods offered come from the Add result, and the selected method is passed
            // straight to AddWalletScreen.
            val method = push { AddWalletMethodSelectionScreen(methods = result.methods) }

            // After the add screen returns, the function returns to its caller; the Unit result
            // carries nothing.
            push<Unit> { AddWalletScreen(method = method) }
        }

        is WalletsResult.Wallet -> when (val innerResult = push { WalletDetailsScreen(wallet = result.wallet) }) {
            is WalletDetailsResult.Verify -> push<Unit> {
                // The verification screen receives the wallet id carried by the Verify result.
                WalletVerificationScreen(innerResult.id)
            }
            is WalletDetailsResult.Deposit -> accountReplenishment()
            is WalletDetailsResult.Withdrawal -> withdrawalOperation()
        }
    }

// Composable builders that render each screen of the withdrawal operation flow.
@Composable
internal fun accountWithdrawalContent(): AccountWithdrawalResult? {
    // Returns whatever the withdrawal screen yields, with null passed through unchanged.
    return AccountWithdrawalScreen()
}

@Composable
internal fun addWalletContent(result: AccountWithdrawalResult): Unit? {
    // The cast throws ClassCastException unless result is AddWallet, so this builder must only be
    // used for that result.
    return AddWalletScreen(method = (result as AccountWithdrawalResult.AddWallet).method)
}

@Composable
internal fun verifyCardContent(result: AccountWithdrawalResult): Unit? {
    // The cast throws ClassCastException unless result is VerifyCard, so this builder must only be
    // used for that result.
    return WalletVerificationScreen((result as AccountWithdrawalResult.VerifyCard).walletId)
}

@Composable
internal fun withdrawalMethodContent(): Withdrawal? {
    // Returns the selected Withdrawal, or null while the screen yields none.
    return WithdrawalMethodSelectionScreen()
}

// Shows the withdrawal OTP screen, handles its result and routes the user onward.
// When isPushed is true the OTP screen replaces the current top screen.
internal suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.withdrawalOtp(
    method: String,
    data: TransferResultData,
    otpType: String?,
    isPushed: Boolean,
) {
    // True only when data is a SuccessWithdrawal whose destination method type is Crypto; for
    // other data, or a null destinationMethod, the safe-call chain gives null, which does not
    // equal Crypto, so the value is false.
    val isCryptoWithdrawal =
        (data as? TransferResultData.SuccessWithdrawal)?.destinationMethod?.methodType ==
                Withdrawal.Type.Crypto

    // Both branches build the same OTP scheme from the same arguments. The pushed branch also
    // passes 1 to pushAndAwait. movableContentOf lets the OTP content keep its composition state
    // if it is moved within the tree.
    val screenResult = when {
        isPushed -> pushAndAwait(
            movableContentOf { withdrawalOtpOtpFlow(method, otpType, isCryptoWithdrawal) },
            NodeAnimation.Horizontal,
            1,
        )
        else -> pushAndAwait(
            movableContentOf { secondWithdrawalOtpOtpFlow(method, otpType, isCryptoWithdrawal) },
            NodeAnimation.Horizontal,
        )
    }
    // A result that is null or of another type throws IllegalStateException and ends this
    // coroutine.
    val otpResult = screenResult.result as? OtpFlowResult
        ?: throw IllegalStateException("expected OtpFlowResult screen result but was ${screenResult.result}")

    // NextStep calls withdrawalOtp again with result.next as the OTP type and isPushed true, so
    // every further step takes the pushed branch and adds one recursion level. Any OtpResult other
    // than Success or NextStep just returns to root.
    when (otpResult) {
        is OtpFlowResult.OtpInputSuccess -> when (val result = otpResult.result) {
            is OtpResult.AccountWithdrawal.Success -> {
                // The order matters: the sheet is shown before navigating. BottomSheet is composed
                // beside the ScreenFlow in FinancesFlow, so it can stay over the root screen after
                // navigateToRoot.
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
                navigateToRoot()
            }
        }

        is OtpFlowResult.SupportRequested -> {
            // The chat is pushed with the same animation and the extra argument 1, like the pushed
            // OTP branch.
            val chatsResult = pushAndAwait(
                movableContentOf { withdrawalOtpChatsFlow() },
                NodeAnimation.Horizontal,
                1,
            )
            // The cast only checks the type; a non-ChatsFlowResult throws, and the chat's value is
            // otherwise discarded.
            chatsResult.result as? ChatsFlowResult
                ?: throw IllegalStateException("expected ChatsFlowResult screen result but was ${chatsResult.result}")
            // After the chat, the user returns to root whatever the chat returned.
            navigateToRoot()
        }

        is OtpFlowResult.OtpDismissedFromWithdrawalError -> {
            navigateToRoot()
        }

        else -> {
            // Every other OtpFlowResult goes back one level instead of to root.
            navigateUp()
        }
    }
}

// Screens shown by withdrawalOtp: the OTP confirmation of a withdrawal and the support chat.
@Composable
private fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.withdrawalOtpOtpFlow(
    method: String,
    type: String?,
    isCrypto: Boolean
): OtpFlowResult? = OtpFlow(
    otpScheme = OtpScheme.AccountWithdrawalConfirmation.Universal(
        method = method,
        type = type,
        isCrypto = isCrypto
    ),
    component = rememberComponent { withdrawalOtpFlowComponent() }
)

/**
 * Builds the same scheme and component as withdrawalOtpOtpFlow; it is used only by the non-pushed
 * branch of withdrawalOtp.
 */
@Composable
private fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.secondWithdrawalOtpOtpFlow(
    method: String,
    type: String?,
    isCrypto: Boolean
): OtpFlowResult? = OtpFlow(
    otpScheme = OtpScheme.AccountWithdrawalConfirmation.Universal(
        method = method,
        type = type,
        isCrypto = isCrypto
    ),
    component = rememberComponent { withdrawalOtpFlowComponent() }
)

/**
 * Used only by the SupportRequested branch of withdrawalOtp; it opens ChatsFlow in Support state
 * with a component from the scope's chatsFlowComponent().
 */
@Composable
private fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.withdrawalOtpChatsFlow(): ChatsFlowResult? {
    return ChatsFlow(
        component = rememberComponent { chatsFlowComponent() },
        state = ChatsFlowState.Support
    )
}
