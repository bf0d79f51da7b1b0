/*
 * Routes values from four-argument flow callbacks to screen models: invoke picks one of its first
 * three arguments according to caseId, stores it in argument on a new instance and runs
 * invokeSuspend at once. invokeSuspend casts target and argument to the types its case expects and
 * performs one reaction, such as calling a router entry, sending an event, showing a modal,
 * updating state or launching a block on a coroutine scope. No branch suspends, so every call
 * finishes synchronously and returns Unit. The caseId given at construction must fit the runtime
 * types of target and of the picked argument, otherwise a cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.actions

import app.account.AccountModule
import accountfilter.AccountEvent
import accountfilter.AccountDetails
import accountfilter.AccountsViewState
import accountfilter.DialogFactory
import accountfilter.OpenWebView
import accountfilter.TradeStateFactory
import app.feedback.ActionContinuation
import androidx.glance.appwidget.protobuf.c
import app.cabinet.amount.CabinetModule
import cabinet.CabinetState
import callbacks.ActionCallback
import categories.CategoryState
import com.garmetor.lib.multilanguage.entity.AppLocale
import com.litefinance.cabinet.R
import common.AccountId
import common.CachePolicy
import common.TransactionId
import app.zalmevik.ui.ZalmeVikFeature
import app.zalmevik.ui.ZalmeVikState
import core.LoadBlock
import app.account2.CreateAccountViewModel
import app.deposit2.DepositFeature
import deposit.DepositFeatureEvent
import app.deposit2.PaymentViewState
import app.transaction.TransactionDetails
import app.feedback2.ConfirmContent
import app.ralvovo.model.CategoryKind
import app.ralvovo.model.InvestmentPortfolio
import investments.InvestorsCategory
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launchers.LaunchedBlock
import app.locale.select.LocaleSelectionModule
import localeitems.LocaleItem
import app.method.select.MethodFeatureModule
import methods.MethodFeatureState
import modals.EditLeverage
import app.finance.InfoProvider
import app.finance.Transaction
import app.copy.ui.CopyingStopNotice
import numbers.orZero
import orders.PositionState
import app.chart.flow.PositionViewModel
import app.util3.ParcelWriter
import app.network.model.Deposit
import app.network.model.DepositMethods
import cache.model.UserId
import permissions.Permission
import app.permission.PermissionResult
import app.chart.model.OrderSnapshot
import app.chart.model.PendingOrder
import positions.PositionKind
import positions.TradePosition
import app.chart.model.UpdateTrailingStopParams
import profile.AccountAction
import app.ralvovo.model.AccountItem
import app.account5.Category
import profile.CategoryAction
import profile.CompletionAction
import profile.DetailsAction
import app.flow.transform.DialogEvent
import app.account5.MinBalance
import profile.MinBalanceAction
import app.account5.ProfileAction
import app.account5.ProfileVerificationStatus
import profile.SurveyAction
import app.account5.SurveyStatus
import app.account5.ToggleVisibilityAction
import app.account5.UsernameStatus
import profile.VerificationAction
import app.deposit.DepositState
import app.deposit.ReceiveScreen
import app.wallet.intents.RemoveWalletViewModel
import results.Failure
import results.Outcome
import results.Success
import settings.ProfileEvent
import settings.SettingsViewModel
import app.profile.settings.ShowAlertAction
import app.settings.SettingsFeature
import visible.Visible
import shared.CodeStageEvent
import shared.DoneStageEvent
import shared.EmailStageEvent
import shared.FileError
import app.document.FileItem
import app.document.ProfileException
import signin.SignInState
import signin.SignInStep
import app.compose.lambdas.SignInViewModel
import stages.Code
import stages.Done
import stages.Email
import stages.Phone
import stages.Stage
import app.ui5.StageScreenModel
import stages.StageState
import steps.ProfileStep
import steps.ProfileStepsViewModel
import tasks.TaskBlock
import app.mellenix.sheet.TradeViewModel
import trade.ViewState
import trader.TraderCallback
import app.filters.ui.TraderFeatureModel
import debug.tokens.navigate
import debug.tokens.toText
import values.StringId
import app.chat.WalletAction
import app.chat.WalletViewModel
import app.finance.model.Wallet

/**
 * Suspend lambda shared by several four-argument flow handlers; [caseId] selects the handler,
 * [target] is the object it works on and [argument] the value picked from the call.
 */
class ActionHandlerContinuation(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseId: Int
) : SuspendLambda(4, completion), Function4<Any?, Any?, Any?, Continuation<Any?>, Any?> {

    /**
     * Holds the value picked by invoke; invokeSuspend reads it only through the cast chosen by
     * caseId.
     */
    @JvmField
    var argument: Any? = null

    /**
     * p4 becomes the completion of the new instance.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Continuation<Any?>): Any? {
        // Each call gets its own instance, so a second emission cannot overwrite the argument of
        // one still being handled.
        val continuation = ActionHandlerContinuation(target, p4, caseId)
        // Example: for caseId 7 and arguments (a, b, c), argument becomes b; for caseId 3 it
        // becomes c.
        continuation.argument = when (caseId) {
            0, 2, 6, 12, 17, 25, 28 -> p1
            7, 8, 9, 16 -> p2
            // Case 19 unwraps the StringId, so its branch below casts argument to String, not
            // StringId.
            19 -> (p3 as StringId).value
            else -> p3
        }
        // invokeSuspend is called directly with a successful Unit result; its return value is
        // returned as the result of the call.
        return continuation.invokeSuspend(Result.success<Any?>(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows the exception if the result carries a failure; invoke itself always passes
        // success.
        result.throwOnFailure()
        when (caseId) {
            0 -> {
                val homeState = argument as HomeState
                // PrizeEvent is sent only for a completed home state; any other state is ignored.
                if (homeState.isCompleted) (target as CurrentPrizeCompanion).sendEvent(PrizeEvent)
            }
            // The picked value is wrapped in AccountEvent and passed to the event tracker.
            1 -> (target as CurrentPrizeCompanion).eventTracker.track(AccountEvent(argument as ActionContinuation))
            // launch returns at once, so this handler does not wait for the launched block.
            2 -> (target as ReceiveScreen).let { viewModel ->
                viewModel.scope.launch(block = LaunchedBlock(viewModel, argument as DepositState, null, 1))
            }
            3 -> (target as ReceiveScreen).let { with ->
                (argument as Pair<DepositMethods, Deposit>).let {
                    // Both fields are set from the same pair, so methods and deposit always come
                    // from one emission.
                    with.depositMethods = it.first
                    with.deposit = it.second
                }
            }
            // The subtype of the action picks the reaction: verification opens DialogFactory with
            // 0 and only the account id, category opens it with 1 and the whole item, and
            // completion passes both item and action on.
            4 -> (target as TradeStateFactory).let { with ->
                (argument as Pair<AccountItem, AccountAction>).let { (item, action) ->
                    when (action) {
                        is ProfileAction -> with.router.profileScreen.c(item.accountId)
                        is DetailsAction -> with.sendEvent(AccountDetails(item))
                        is ToggleVisibilityAction -> with.router.visibilityScreen.c(item)
                        is MinBalanceAction -> with.router.minBalanceScreen.c(item.accountId)
                        is CategoryAction -> with.showModal(DialogFactory(1, item))
                        is VerificationAction -> item.accountId.let { with.showModal(DialogFactory(0, it)) }
                        is SurveyAction -> with.router.surveyScreen.c(item)
                        is CompletionAction -> with.completionHandler.handle(item, action)
                    }
                }
            }
            // Calls c on the account screen route with the account id.
            5 -> (target as TradeStateFactory).router.accountScreen.c(argument as AccountId)
            // Nothing happens when the state has no web page.
            6 -> (argument as AccountsViewState).webPage?.let { (target as TradeStateFactory).sendEvent(OpenWebView(it.url)) }
            // A closed status shows the EditLeverage modal instead of building an order snapshot.
            7 -> (target as TradeViewModel).let { with ->
                (argument as ViewState).let {
                    val status = it.status
                    val position = it.position
                    if (status.isClosed()) {
                        with.showModal(EditLeverage)
                    } else {
                        val screen = with.router.editOrderScreen
                        // Stop loss and take profit come from the view model's current values, not
                        // from the emitted state.
                        val stopLoss = with.stopLoss.current()
                        val takeProfit = with.takeProfit.current()
                        val symbol = it.symbol
                        val accountId = position.accountId
                        val number = position.number.toString()
                        val isTrade = position is TradePosition
                        // A position that is neither TradePosition nor PendingOrder throws
                        // NoWhenBranchMatchedException here.
                        val kind = if (isTrade) {
                            PositionKind.Trade
                        } else if (position is PendingOrder) {
                            PositionKind.Order
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                        val price = it.quote.price.orZero()
                        val volume = it.volume.orZero()
                        val instrument = position.instrument
                        val trailingStop = it.trailingStop
                        // Trailing stop: open price shifted by points × point size in the direction given by the side
                        val trailingParams = if (trailingStop != null && trailingStop.enabled && symbol != null) {
                            val pointSize = symbol.pointSize
                            if (isTrade) {
                                val points = trailingStop.points.orZero().toInt()
                                val trade = position as TradePosition
                                val openPrice = trade.openPrice
                                // Example: open price 1.10000, 50 points and point size 0.00001
                                // give 1.09950 for side ordinal 0 and 1.10050 for ordinal 1.
                                val stopPrice = when (trade.side.ordinal) {
                                    0 -> openPrice.subtract(BigDecimal.valueOf(points.toLong()).multiply(pointSize))
                                    1 -> openPrice.add(BigDecimal.valueOf(points.toLong()).multiply(pointSize))
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                // The same integer points value is stored next to the computed
                                // stop price.
                                UpdateTrailingStopParams(trade.accountId, trade.ticket, points, stopPrice)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        // Calls c on the edit order route with the snapshot.
                        screen.c(OrderSnapshot(accountId, number, price, volume, instrument, kind, takeProfit, stopLoss, trailingParams))
                    }
                }
            }
            8 -> (target as PositionViewModel).let { with ->
                (argument as PositionState).let {
                    // A closed position shows EditLeverage; otherwise the edit screen gets the
                    // transaction id from args and the item written by ParcelWriter.
                    if (it.isClosed) with.showModal(EditLeverage) else with.router.editScreen.navigate(TransactionId(with.args.id), ParcelWriter.write(it.item))
                }
            }
            // Nothing happens until the state has a result; a missing id passes null instead of a
            // UserId.
            9 -> (argument as PaymentViewState).result?.let { result ->
                (target as DepositFeature).router.paymentScreen.navigate(result.id?.let(::UserId), result.payload)
            }
            10 -> (target as DepositFeature).let { with ->
                (argument as InfoProvider).let {
                    // The info is saved before the event is sent, so handlers of the event can
                    // read it from the store.
                    with.infoStore.save(it)
                    with.sendEvent(DepositFeatureEvent)
                }
            }
            11 -> (target as WalletViewModel).sendEvent(WalletAction(argument as Wallet))
            12 -> (target as SignInViewModel).let { with ->
                when ((argument as SignInState).step) {
                    // A null step, Started or Cancelled closes the model; Completed leaves it
                    // open.
                    null, SignInStep.Started, SignInStep.Cancelled -> with.close()
                    SignInStep.Completed -> {}
                }
            }
            // Each status event maps to exactly one profile step, and that step is sent.
            13 -> (target as ProfileStepsViewModel).let { with ->
                with.sendEvent(
                    when (argument as DialogEvent) {
                        is ProfileVerificationStatus -> ProfileStep.Profile
                        is UsernameStatus -> ProfileStep.Username
                        is MinBalance -> ProfileStep.TopUp
                        is SurveyStatus -> ProfileStep.TraderQuestionnaire
                    }
                )
            }
            14 -> (target as SettingsViewModel).let { viewModel ->
                val result = (argument as Pair<*, *>).second as Outcome<*>
                if (result is Success) {
                    val image = result.value as FileItem
                    // update applies the copy to the current state and retries if the flow changed
                    // in between, so other state fields are kept.
                    viewModel.store.state.update { it.copy(profilePicture = image) }
                    viewModel.sendEvent(ProfileEvent)
                }
                // The error is cast to FileError; only ProfileException asks for the camera
                // permission, and other errors do nothing.
                if (result is Failure) when (result.error as FileError) {
                    ProfileException -> viewModel.permissions.request(listOf(Permission.Camera))
                }
            }
            15 -> {
                val viewModel = target as SettingsViewModel
                val permissionResult = argument as PermissionResult
                // The status ordinal selects the reaction: 0 opens the picker, 1 does nothing, 2
                // shows a dialog, any other value throws.
                when (permissionResult.status.ordinal) {
                    // The picker opens only while no profile picture is set.
                    0 -> if (viewModel.store.state.value.profilePicture == null) viewModel.picker.open(viewModel.pickRequest)
                    1 -> {}
                    // The confirm button runs ShowAlertAction with the view model and 3.
                    2 -> viewModel.showModal(
                        ConfirmContent(
                            title = R.string.cameraPermissionDeniedAlert_title.toText(),
                            text = null,
                            dismissButton = R.string.cancel_verb.toText(),
                            confirmButton = R.string.settings.toText(),
                            onConfirm = ShowAlertAction(viewModel, 3)
                        )
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            16 -> (target as ZalmeVikFeature).let { with ->
                (argument as ZalmeVikState).let {
                    // Same reaction as case 8, for the ZalmeVikFeature model and state.
                    if (it.isClosed) with.showModal(EditLeverage) else with.router.editScreen.navigate(TransactionId(with.args.id), ParcelWriter.write(it.item))
                }
            }
            // An empty portfolio list skips the call; otherwise each portfolio id is wrapped in
            // TransactionId and the list is passed to c.
            17 -> (argument as CabinetState).portfolios.takeIf { it.isNotEmpty() }?.let {
                (target as CabinetModule).router.portfoliosScreen.c(it.map { portfolio: InvestmentPortfolio -> TransactionId(portfolio.id) })
            }
            // Setting the sheet state to Visible with the transaction details is what shows the
            // sheet.
            18 -> (target as RemoveWalletViewModel).sheet.state.value = Visible(TransactionDetails(argument as Transaction))
            // argument is the String unwrapped in invoke.
            19 -> (target as AccountModule).router.confirmationScreen.c(argument as String)
            20 -> (target as CreateAccountViewModel).navigator.accountRoutes.categoryScreen.c(argument as Category)
            // The category state and the model go to a LaunchedBlock started on the model's scope.
            21 -> (argument as CategoryState).let { state ->
                (target as SettingsFeature).model.let { model ->
                    (model.scope as CoroutineScope).launch(block = LaunchedBlock(model, state, null, 21))
                }
            }
            // With a selected category its cached request runs; with none and a count of 0, the
            // InvestorsCount request runs and a load block starts; with none and a non-zero count
            // nothing happens.
            22 -> (target as TraderFeatureModel).model.let { model ->
                (argument as Pair<Int, InvestorsCategory?>).let { (count, selectedCategory) ->
                    if (selectedCategory != null) {
                        // getValue throws NoSuchElementException if categoryRequests has no entry
                        // for the category.
                        model.categoryRequests.getValue(selectedCategory).c(CachePolicy.TryUseCache)
                    } else if (count == 0) {
                        val category = InvestorsCategory.InvestorsCount
                        model.categoryRequests.getValue(category).c(CachePolicy.TryUseCache)
                        (model.scope as CoroutineScope).launch(block = LoadBlock(model, category, null, 27))
                    }
                }
            }
            23 -> (target as TraderFeatureModel).let { viewModel ->
                val portfolio = argument as InvestmentPortfolio
                // The notice gets an ActionCallback built with 22, the view model and the same
                // portfolio.
                viewModel.showModal(CopyingStopNotice.create(portfolio, ActionCallback(22, viewModel, portfolio)))
            }
            24 -> (target as TraderFeatureModel).let { viewModel ->
                val categoryKind = argument as CategoryKind
                val model = viewModel.model
                // Favorites are refreshed before the task block for the category kind is launched.
                model.refresh(InvestorsCategory.Favorite)
                // The callback is passed into the task block together with the model and the
                // category kind.
                val callback = TraderCallback(viewModel, 1)
                (model.scope as CoroutineScope).launch(block = TaskBlock(model, categoryKind, callback, null, 25))
            }
            25 -> (target as MethodFeatureModule).let { viewModel ->
                if ((argument as MethodFeatureState).selection == null) viewModel.close()
            }
            26 -> (target as LocaleSelectionModule).localeManager.let { manager ->
                val locale: AppLocale = (argument as LocaleItem).locale
                // The chosen locale is handed to a LaunchedBlock on the locale manager's own
                // scope.
                manager.scope.launch(block = LaunchedBlock(manager, locale, null, 27))
            }
            // Success outcomes are ignored; a Failure passes its error to target, which must be a
            // one-argument function.
            27 -> (argument as Outcome<*>).let { if (it is Failure) (target as Function1<Any?, Any?>).invoke(it.error) }
            28 -> (target as StageScreenModel).let { model ->
                when ((argument as StageState).stage) {
                    Phone -> model.close()
                    Email -> model.emailField.focus()
                    Code -> model.codeField.focus()
                    Done -> {}
                }
            }
            else -> (target as StageScreenModel).let { model ->
                val contact = model.contact
                val analytics = model.analytics
                // Here argument is a bare Stage, not a StageState: every stage except Phone sends
                // an analytics event carrying the model's contact.
                when (argument as Stage) {
                    Phone -> Unit
                    Done -> analytics.events.c(DoneStageEvent(contact))
                    Code -> analytics.events.c(CodeStageEvent(contact))
                    Email -> analytics.events.c(EmailStageEvent(contact))
                }
            }
        }
        // Returning Unit rather than a suspension marker means the caller always gets its result
        // immediately.
        return Unit
    }
}
