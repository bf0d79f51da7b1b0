/*
 * Drives the finance app's screen flows as suspend chains on DelegatingStore and hosts them in
 * Compose. Each step pushes a screen with appendNode, reads `.value` as that screen's result,
 * checks its type with expectScreenResult and branches to the next step. The flows call one
 * another (main menu, account menu, amount, verification) and can cycle back through the menus. A
 * few screens go on `sink` instead of the store itself, and branches that end a flow call finish,
 * sink.dispatchStep, sink.invalidate or sink.reset, while others just return after their screen.
 * bindScreenEffects creates and binds the navigator that hosts the content, renderScreenState
 * shows the overlay for a NavigationSource's visible content, and interleave is a standalone
 * string helper.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.account.AccountAction
import app.account.AccountActionConfirm
import app.account.AccountActionScreen
import app.account.AccountActionText
import app.accountmenu.AccountMenuDetails
import app.accountmenu.AccountMenuDetailsScreen
import app.accountmenu.AccountMenuHome
import app.accountmenu.AccountMenuMethod
import app.accountmenu.AccountMenuProfile
import app.accountmenu.AccountMenuRefresh
import app.accountmenu.AccountMenuResult
import app.accountmenu.AccountMenuScreen
import app.accountmenu.AccountMenuText
import app.accountmenu.AccountMenuTransaction
import app.accountmenu.AccountMenuVerifyProfile
import app.accountmenu.AccountMenuWithdraw
import app.coroutine.state.Coroutines
import app.details.TransactionDetailBottomSheet
import app.di.LocalFinancesComponent
import app.di6.FinancesComponent
import app.extras.ExtrasAction
import app.extras.ExtrasDetails
import app.extras.ExtrasDetailsScreen
import app.extras.ExtrasRestart
import app.extras.ExtrasScreen
import app.extras.ExtrasWithdraw
import app.finance.AmountScreen
import app.finance.AmountSheet
import app.finance.TransactionResult
import app.finance.TransactionScreen
import app.finance.TransactionStatusScreen
import app.finance.TransactionType
import app.flow.transform.LocalCoroutineScopeHolder
import app.funding.FundingAccepted
import app.funding.FundingDeclined
import app.funding.FundingPrompt
import app.funding.FundingPromptScreen
import app.menu.MenuClose
import app.menu.MenuDeposit
import app.menu.MenuInfo
import app.menu.MenuInfoScreen
import app.menu.MenuOptions
import app.menu.MenuProfile
import app.menu.MenuResult
import app.menu.MenuRetry
import app.menu.MenuScreen
import app.menu.MenuVerifyProfile
import app.options.OptionsDone
import app.options.OptionsExit
import app.options.OptionsResult
import app.options.OptionsScreen
import visible.NavigationSource
import visible.Visible
import app.payment.AccountMethod
import app.payment.PaymentMethod
import app.picker.PickedAccount
import app.picker.PickedOther
import app.picker.PickerResult
import app.picker.PickerScreen
import app.ui.content.ProfileContentRenderer
import app.profile.ProfileScreen
import app.prompt.PromptDoneScreen
import app.prompt.PromptResult
import app.prompt.PromptScreen
import app.provider.MethodType
import app.registry.LocalViewModelRegistry
import app.retry.RetryResult
import app.retry.RetryScreen
import app.screen.FlowEvent
import app.screen.PlaceholderInterface
import app.screen.ScreenContentLambda
import app.screen.ThemedItemContent
import app.state2.DelegatingStore
import app.state2.LocalDefaultState
import app.textinput.TextCancelled
import app.textinput.TextInputScreen
import app.textinput.TextResult
import app.textinput.TextSubmitted
import app.textinput.TextSubmittedScreen
import app.transaction.TransactionDetails
import app.transaction.TransferResult
import app.verification.VerificationCancelled
import app.verification.VerificationCompleted
import app.verification.VerificationPending
import app.verification.VerificationPendingSheet
import app.verification.VerificationResult
import app.verification.VerificationScreen
import app.verification.VerificationSheet
import app.verify.VerificationRetry
import app.verify.VerificationSucceeded
import app.wallet.ui.showDialog
import app.withdrawal.WithdrawalAccepted
import app.withdrawal.WithdrawalDeclined
import app.withdrawal.WithdrawalPrompt
import app.withdrawal.WithdrawalPromptScreen

/**
 * Casts a screen result to [R] or fails with a message naming the expected and the actual result.
 */
private inline fun <reified R : Any> Any?.expectScreenResult(): R =
    this as? R
        ?: throw IllegalStateException("expected ${R::class.java.simpleName} screen result but was $this")

/**
 * Shows the overlay for the content that is currently visible in this [NavigationSource].
 */
@Composable
fun NavigationSource.renderScreenState() {
    // Only a Visible state draws anything. Any other state, and any Visible content other than the
    // two cases below, renders nothing.
    when (val visible = state.value) {
        is Visible -> {
            when (val sourceScreen = visible.content) {
                is TransactionDetails -> {
                    val launchedTransaction = sourceScreen.transaction
                    // Both overlays get dismiss() as their close callback, so closing the sheet or
                    // dialog calls back into this NavigationSource.
                    TransactionDetailBottomSheet(launchedTransaction, { dismiss() }, null)
                }
                is TransferResult -> showDialog(sourceScreen.result, { dismiss() }, null)
            }
        }
        else -> {}
    }
}

/**
 * Creates the screen navigator for [component], binds its effects and hosts its content.
 */
@Composable
fun bindScreenEffects(component: FinancesComponent, placeholder: PlaceholderInterface) {
    val registry = LocalViewModelRegistry.current
    val localScope = LocalCoroutineScopeHolder.current
    // flowScope and the navigator below are keyed on component alone, so a new component gets a
    // new scope and a new navigator.
    val flowScope = remember(component) { component.flowScope() }
    val defaultState = LocalDefaultState.current
    val accountState = remember(component) {
        // Registration is started inside the remember block, so it runs only when accountState is
        // first created for this component, not on every recomposition.
        Coroutines.start { registry.register(component) }
        // The navigator is created with the first placeholder, and later placeholders reach it
        // only through update() below.
        component.navigators().create(placeholder)
    }
    LaunchedEffect(placeholder) {
        // Keyed on placeholder, this runs on first composition with the same placeholder that
        // create() got, and again whenever the caller passes a different one.
        accountState.update(placeholder)
    }
    DisposableEffect(accountState, defaultState) {
        // The binding lasts as long as this accountState and defaultState. A change to either
        // disposes the old binding before a new one is made, and leaving composition disposes it
        // too.
        val binding = accountState.bind(component, defaultState, flowScope, registry)
        onDispose { binding.dispose() }
    }
    // Recreated only when component, accountState or localScope change, so ScreenContentLambda
    // keeps the same content object across recompositions.
    val screenContent = remember(component, accountState, localScope) { ThemedItemContent(component, accountState, localScope) }
    CompositionLocalProvider(LocalFinancesComponent provides component) {
        // Screens composed inside read component from LocalFinancesComponent instead of having it
        // passed down.
        ScreenContentLambda(accountState, screenContent, component)
    }
}

/**
 * Shows the profile screen and waits for its result.
 */
suspend fun DelegatingStore.awaitUnitResult(component: FinancesComponent) {
    // The profile result must be a ProfileContentRenderer, or expectScreenResult throws
    // IllegalStateException. The value is then dropped, and the function returns Unit.
    val profileResult = appendNode({ onResult -> ProfileScreen(component, onResult) }, 0).value
    profileResult.expectScreenResult<ProfileContentRenderer>()
}

/**
 * Asks whether to fund the account and continues with the deposit amount or the main menu.
 */
suspend fun DelegatingStore.handleScreenResult() {
    val fundingResult = appendNode({ onResult -> FundingPromptScreen(onResult) }, 0).value
    // A null result also throws, since `null as? R` gives null. An accepted prompt uses
    // handleAmountResult with isWithFee = false, so the amount screen comes first and the main
    // menu follows. A declined prompt goes straight to the main menu.
    when (fundingResult.expectScreenResult<FundingPrompt>()) {
        is FundingAccepted -> handleAmountResult(isWithdrawal = false, isWithFee = false)
        is FundingDeclined -> handleRouteResult()
    }
}

/**
 * Asks whether to withdraw and continues with the withdrawal amount or the account menu.
 */
suspend fun DelegatingStore.handleDialogResult() {
    val withdrawalResult = appendNode({ onResult -> WithdrawalPromptScreen(onResult) }, 0).value
    // Accepted leads to the withdrawal amount screen and then handleAuthResult(true) through the
    // nextIsWithdrawal default. Declined opens the account menu with isWithdrawal = false.
    when (withdrawalResult.expectScreenResult<WithdrawalPrompt>()) {
        is WithdrawalAccepted -> handleAmountResult(isWithdrawal = true, isWithFee = false)
        is WithdrawalDeclined -> handleAuthResult(isWithdrawal = false)
    }
}

/**
 * Shows the prompt screen and, once it is answered, its follow-up screen.
 */
suspend fun DelegatingStore.handlePromptResult() {
    val promptResult = appendNode({ onResult -> PromptScreen(onResult) }, 0).value
    promptResult.expectScreenResult<PromptResult>()
    // The follow-up screen is pushed only after the prompt returns a PromptResult, and its own
    // result must be Unit.
    val doneResult = appendNode({ onResult -> PromptDoneScreen(onResult) }, 0).value
    doneResult.expectScreenResult<Unit>()
}

/**
 * Shows the picker and continues with the flow of the picked entry.
 */
suspend fun DelegatingStore.handleSelection() {
    val pickerResult = appendNode({ onResult -> PickerScreen(onResult) }, 0).value
    // item is smart-cast in each branch and passed on, so the later screens and sink.invalidate
    // receive the picked entry itself.
    when (val item = pickerResult.expectScreenResult<PickerResult>()) {
        is PickedAccount -> {
            val actionResult = appendNode({ onResult -> AccountActionScreen(item, onResult) }, 0).value
            // A text action opens text input keyed by the action's text, and cancelling it
            // invalidates the picked account. A confirm action shows the status screen and then
            // invalidates the same item.
            when (val action = actionResult.expectScreenResult<AccountAction>()) {
                is AccountActionText -> handleTextResult(action.text, item)
                is AccountActionConfirm -> handleConfirmation(item)
            }
        }
        is PickedOther -> {
            val extrasResult = appendNode({ onResult -> ExtrasScreen(item, onResult) }, 0).value
            // Details shows one more screen and returns. Restart goes to the main menu, and
            // withdraw goes to the account menu with isWithdrawal = false.
            when (val extra = extrasResult.expectScreenResult<ExtrasAction>()) {
                is ExtrasDetails -> {
                    val detailsResult = appendNode({ onResult -> ExtrasDetailsScreen(extra, onResult) }, 0).value
                    detailsResult.expectScreenResult<Unit>()
                }
                is ExtrasRestart -> handleRouteResult()
                is ExtrasWithdraw -> handleAuthResult(isWithdrawal = false)
            }
        }
    }
}

/**
 * Shows the main menu and runs the flow of the chosen entry.
 */
suspend fun DelegatingStore.handleRouteResult() {
    val menuResult = appendNode({ onResult -> MenuScreen(onResult) }, 0).value
    // Several branches enter flows that can lead back here, for example MenuRetry →
    // handleRetryResult → handleAmountResult → handleRouteResult. Each such loop nests another
    // suspend call.
    when (menuResult.expectScreenResult<MenuResult>()) {
        is MenuRetry -> handleRetryResult()
        is MenuDeposit -> {
            val fundingResult = appendNode({ onResult -> FundingPromptScreen(onResult) }, 0).value
            // Unlike handleScreenResult, an accepted prompt here opens the transaction screen
            // rather than the amount screen, and declining ends with finish(2).
            when (fundingResult.expectScreenResult<FundingPrompt>()) {
                is FundingDeclined -> finish(2)
                is FundingAccepted -> handleTransaction(isWithdrawal = false)
            }
        }
        is MenuOptions -> {
            val optionsResult = appendNode({ onResult -> OptionsScreen(onResult) }, 0).value
            when (optionsResult.expectScreenResult<OptionsResult>()) {
                is OptionsExit -> finish(2)
                is OptionsDone -> sink.dispatchStep()
            }
        }
        is MenuInfo -> {
            val infoResult = appendNode({ onResult -> MenuInfoScreen(onResult) }, 0).value
            // The info screen's result must be Unit, and the flow then returns with no further
            // step.
            infoResult.expectScreenResult<Unit>()
        }
        is MenuVerifyProfile -> store.transform(this, FlowEvent.VerifyProfileRequested)
        is MenuProfile -> store.transform(this, FlowEvent.ProfileRequested)
        is MenuClose -> sink.dispatchStep()
    }
}

/**
 * Shows the text input for [textInputKey]; a cancelled input invalidates [lambda].
 */
suspend fun DelegatingStore.handleTextResult(textInputKey: String, lambda: Any) {
    // textInputKey is only passed to the screen, and lambda is used only if the input is
    // cancelled.
    val textResult = appendNode({ onResult -> TextInputScreen(textInputKey, onResult) }, 0).value
    when (textResult.expectScreenResult<TextResult>()) {
        // TextSubmitted and TextCancelled are matched by equality rather than with `is`, so each
        // is compared as a single value.
        TextSubmitted -> {
            val submittedResult = appendNode({ onResult -> TextSubmittedScreen(onResult) }, 0).value
            submittedResult.expectScreenResult<Unit>()
        }
        TextCancelled -> sink.invalidate(lambda)
    }
}

/**
 * Shows the transaction status and then invalidates [lambda].
 */
suspend fun DelegatingStore.handleConfirmation(lambda: PickerResult): Nothing {
    val statusResult = appendNode({ onResult -> TransactionStatusScreen(onResult) }, 0).value
    statusResult.expectScreenResult<TransactionResult>()
    // The return type is Nothing, so this call cannot complete normally, and callers never
    // continue after handleConfirmation.
    sink.invalidate(lambda)
}

/**
 * Shows the retry screen and then starts a deposit amount flow.
 */
suspend fun DelegatingStore.handleRetryResult() {
    val retryResult = appendNode({ onResult -> RetryScreen(onResult) }, 0).value
    retryResult.expectScreenResult<RetryResult>()
    // isWithFee takes its default of true here, so the deposit amount is asked in the sink's
    // AmountSheet before the main menu returns.
    handleAmountResult(isWithdrawal = false)
}

/**
 * Shows the deposit or withdrawal screen and then resets the sink.
 */
suspend fun DelegatingStore.handleTransaction(isWithdrawal: Boolean): Nothing {
    val type = if (isWithdrawal) TransactionType.Withdrawal else TransactionType.Deposit
    val transactionResult = appendNode({ onResult -> TransactionScreen(type, onResult) }, 0).value
    transactionResult.expectScreenResult<TransactionResult>()
    // The Nothing return type means reset(3) never returns normally, so the menu branches that
    // call this have no step after it.
    sink.reset(3)
}

/**
 * Captures the amount for a deposit or withdrawal, either in the sink ([isWithFee]) or as a screen,
 * and continues with the account menu after a withdrawal or the main menu after a deposit.
 */
suspend fun DelegatingStore.handleAmountResult(
    isWithdrawal: Boolean,
    isWithFee: Boolean = true,
    nextIsWithdrawal: Boolean = true,
) {
    val type = if (isWithdrawal) TransactionType.Withdrawal else TransactionType.Deposit
    // Example: handleDialogResult passes isWithdrawal = true and isWithFee = false, which gives
    // AmountScreen with Withdrawal on the store and then handleAuthResult(true). handleRetryResult
    // passes only isWithdrawal = false, which gives AmountSheet with Deposit on the sink and then
    // handleRouteResult.
    val amountResult = if (isWithFee) {
        sink.appendNode({ onResult -> AmountSheet(type, onResult) }, 1).value
    } else {
        appendNode({ onResult -> AmountScreen(type, onResult) }, 0).value
    }
    amountResult.expectScreenResult<TransactionResult>()
    // nextIsWithdrawal is read only on the withdrawal path, and deposits always continue with the
    // main menu.
    if (!isWithdrawal) {
        handleRouteResult()
    } else {
        handleAuthResult(nextIsWithdrawal)
    }
}

/**
 * Interleaves the characters of [first] and [second]; [first] must be as long as [second]
 * or one character longer.
 */
fun interleave(first: String, second: String): String {
    // Together the two checks keep the length difference at 0 or 1. Otherwise require throws
    // IllegalArgumentException with the same message.
    require(0 <= (first.length - second.length)) { "Invalid input received" }
    require((first.length - second.length)<= 1){ "Invalid input received" }
    val interleaved = StringBuilder(first.length + second.length)
    // Looping over first also covers every index of second, because second is never longer. For
    // example, "abc" and "xy" give "axbyc", and two empty strings give "".
    for(i in first.indices) {
        interleaved.append(first[i])
        if(second.length > i) {
            interleaved.append(second[i])
        }
    }
    return interleaved.toString()
}

/**
 * Shows the account menu and runs the flow of the chosen entry.
 */
suspend fun DelegatingStore.handleAuthResult(isWithdrawal: Boolean) {
    val menuResult = appendNode({ onResult -> AccountMenuScreen(isWithdrawal, onResult) }, 0).value
    // isWithdrawal only reaches the menu screen. A text entry hands the selection itself to be
    // invalidated on cancel, and a method entry starts verification as a full screen (inSheet =
    // false).
    when (val selection = menuResult.expectScreenResult<AccountMenuResult>()) {
        is AccountMenuText -> handleTextResult(selection.text, selection)
        is AccountMenuProfile -> store.transform(this, FlowEvent.ProfileRequested)
        is AccountMenuVerifyProfile -> store.transform(this, FlowEvent.VerifyProfileRequested)
        is AccountMenuDetails -> {
            val detailsResult = appendNode({ onResult -> AccountMenuDetailsScreen(selection, onResult) }, 0).value
            detailsResult.expectScreenResult<Unit>()
        }
        is AccountMenuWithdraw -> {
            // This is the same prompt as in handleDialogResult, but acceptance opens the
            // withdrawal transaction screen and declining ends with finish(2).
            val withdrawalResult = appendNode({ onResult -> WithdrawalPromptScreen(onResult) }, 0).value
            when (withdrawalResult.expectScreenResult<WithdrawalPrompt>()) {
                is WithdrawalDeclined -> finish(2)
                is WithdrawalAccepted -> handleTransaction(isWithdrawal = true)
            }
        }
        is AccountMenuTransaction -> {
            val statusResult = appendNode({ onResult -> TransactionStatusScreen(onResult) }, 0).value
            statusResult.expectScreenResult<TransactionResult>()
            finish(2)
        }
        is AccountMenuRefresh -> {
            (store.owner() as FinancesComponent).balances().refresh()
            // store.owner() must be a FinancesComponent, or the cast throws ClassCastException.
            // Balances are refreshed before the sink advances.
            sink.dispatchStep()
        }
        is AccountMenuHome -> handleRouteResult()
        is AccountMenuMethod -> handleVerificationResult(selection.id, selection.method, selection.code, false)
    }
}

/**
 * Verifies [method] with [code], either in the sink ([inSheet]) or as a screen, and handles the outcome.
 */
suspend fun DelegatingStore.handleVerificationResult(
    methodId: String,
    method: PaymentMethod,
    code: String,
    inSheet: Boolean,
) {
    // isCrypto is true only for an AccountMethod whose provider type is Crypto. Other methods, or
    // a null provider, give false.
    val isCrypto = (method as? AccountMethod)?.provider?.type == MethodType.Crypto
    // The first attempt runs as a store screen. A VerificationRetry reruns this function with the
    // retry's code and inSheet = true, so later attempts use the sink's sheet, and each retry
    // nests one more call.
    val verificationResult = if (inSheet) {
        sink.appendNode({ onResult ->
            VerificationSheet(methodId, code, isCrypto, this@handleVerificationResult, onResult)
        }, 1).value
    } else {
        appendNode({ onResult ->
            VerificationScreen(methodId, code, isCrypto, this@handleVerificationResult, onResult)
        }, 0).value
    }
    // Cancelled advances the sink like a completion that did not succeed. Any VerificationResult
    // not matched below ends with finish(2).
    when (val result = verificationResult.expectScreenResult<VerificationResult>()) {
        is VerificationCompleted -> when (val outcome = result.outcome) {
            is VerificationSucceeded -> {
                (store.owner() as FinancesComponent).paymentMethods().select(method)
                (store.owner() as FinancesComponent).balances().refresh()
                // On success, the method is selected and balances are refreshed on the owning
                // FinancesComponent before the sink advances.
                sink.dispatchStep()
            }
            is VerificationRetry -> handleVerificationResult(methodId, method, outcome.code, true)
            else -> sink.dispatchStep()
        }
        is VerificationPending -> {
            // The pending sheet always goes on the sink, however the verification was shown. It
            // must return a ProfileContentRenderer before the sink advances.
            val pendingResult = sink.appendNode({ onResult ->
                VerificationPendingSheet(this@handleVerificationResult, onResult)
            }, 1).value
            pendingResult.expectScreenResult<ProfileContentRenderer>()
            sink.dispatchStep()
        }
        is VerificationCancelled -> sink.dispatchStep()
        else -> finish(2)
    }
}
