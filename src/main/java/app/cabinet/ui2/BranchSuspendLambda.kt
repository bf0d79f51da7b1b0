/*
 * Routes many view-model callbacks through one suspend-lambda class. Each instance is bound to an
 * owner and a branch number, and the branch number picks the reaction. A caller calls invoke with
 * three values and a continuation. invoke builds a new instance with the same owner and branch,
 * stores one of the values in payload, and runs invokeSuspend right away. invokeSuspend casts
 * owner and payload to the types that branch expects, then dispatches actions, shows overlays,
 * updates state flows, fires signals or starts loads, and returns Unit before invoke returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cabinet.ui2

import accounts.AccountKind
import analytics.events.AffiliateTransfer
import analytics.events.VisitHistoryOfTransfers
import analytics.VisitReferralTransfer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.glance.appwidget.protobuf.g1_2
import app.competition.Anniversary
import app.auth.keys.AuthKey
import app.auth.keys.EmailVerificationKey
import auth.ReservedUserKey
import app.auth.keys.UniversalAuth
import app.auth.keys.UserKey
import app.events.CalendarViewState
import app.events.DetailsId
import app.events.EventListFeature
import cancellation.CancelViewState
import feature.transactioncancel.TransactionCancelStore
import card.scan.RecognizedCard
import app.actions2.ChallengePeriod
import app.actions2.ChallengesFeature
import common.Loaders
import app.ui2.PriceFormatter
import common.Results
import common.Signals
import app.compose4.ContentSlot
import contests.Contest
import app.competition.Period2
import app.competition.TaskStatus
import app.network.model.Deposit
import accountfilter.DialogFactory
import app.cabinet.application.DocumentsStep
import app.cabinet.application.DocumentsViewModel
import documents.DocumentsViewState
import documents.OwnerAction
import app.error.presentation.ErrorStateMapper
import app.dashboard.model.CalendarEvent
import events.EventsPeriod
import app.traders.state.FilterViewModel
import app.finance.CardMethod
import app.finance.Transaction
import app.pagelist.WalletViewState
import forms.ComponentInfo
import app.form3.Form
import items.SheetItem
import app.widget.profitloss2.ProfitLossMappers
import app.details.BaseViewModel
import navigation.CancelCodeStep
import app.auth.keys.ReservedKey
import notifications.SettingsItem
import notifications.SettingsItemId
import app.otp.AlertTexts
import app.otp.Dismissed
import app.otp.OtpActionLambda
import app.otp.OtpScreenContent
import app.otp.OtpViewModel
import otp.OtpViewState
import app.feedback2.BottomSheetContent
import app.feedback2.InfoComposable
import app.pagelist.PageListFeature
import pages.WalletPage
import permission.AccountMode
import app.permission.PermissionState
import form.SettingsViewModel
import profile.ProfileSecurityState
import app.profile.security.ProfileSecurityViewModel
import requests.CachePolicy
import requests.EntityRequest
import app.camera.ScannerStore
import screens.FromAccountLambda
import security.BiometricSupport
import security.SecurityConfirmation
import app.profile.biometry.SecurityViewModel
import app.profile.biometry.SecurityViewState
import app.ui.compose4.TradeSummaryModel
import app.ui.compose4.TradeViewState
import tabs.TradersTab
import app.feature.FeatureStore
import app.feature.ListActionFactory
import app.feature.ProviderActionFactory
import app.feature.ReducerFactory
import app.feature.TopUpAction
import app.traders.TradersViewModel
import trades.TradeListState
import app.screen2.TradeViewModel
import trading.FilterItem
import trading.SelectableItem
import app.cabinet.application.ActionDispatcher
import transfers.OpenAccountTransfer
import transfers.OpenReferralTransfer
import transfers.OpenTransferHistory
import transfers.TransferState
import analytics.events.VisitAffiliateTransfer
import wallets.AccountsViewModel
import wallets.AccountsViewState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update

// Four-argument suspend lambda shared by several view models; [branch] selects which body runs.
class BranchSuspendLambda(
    val owner: BaseViewModel,
    completion: Continuation<Any?>?,
    val branch: Int,
) : SuspendLambda(
    4, completion
), (Any?, Any?, Any?, Continuation<Any?>) -> Any? {

    /**
     * Holds the argument that invoke picked for this call. It must be set before invokeSuspend
     * runs, because every branch casts it to its own type. A value of the wrong type makes that
     * cast throw.
     */
    var payload: Any? = null

    /**
     * Runs the reaction for branch against payload and owner. No body reaches a suspension point,
     * so the function finishes in one pass. Each branch either returns Unit or throws. A failed
     * cast or a NoWhenBranchMatchedException propagates straight out of invoke to the caller.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (branch) {
            // Only the Push item looks at the account mode. On dispatches the item, Off asks for
            // the notification permission, and NotSet shows an overlay. Any other item is
            // dispatched unchanged. For example, Push with Off only triggers the permission
            // request and never dispatches the item.
            0 -> {
                val container = owner as AppContainer
                // The Pair cast is unchecked, so a mismatch in the element types only surfaces
                // here, when the components are destructured.
                val (item, mode) = payload as Pair<SettingsItem, AccountMode>
                if (item.id == SettingsItemId.Push) {
                    when (mode) {
                        AccountMode.On -> container.dispatch(item)
                        AccountMode.Off -> container.permissionRequester.request(listOf(PermissionState.Notifications))
                        AccountMode.NotSet -> container.showOverlay(AppScope)
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    container.dispatch(item)
                }
                return Unit
            }
            1 -> {
                val state = payload as DocumentsViewState
                val stage = state.stage
                val status = state.status
                // && binds tighter than ||, so the last test is one pair: stage Application
                // together with a ReservedKey status. A reload also happens when stage or status
                // is null, or when the stage is Status. For example, stage Application with a
                // status that is not a ReservedKey does not reload.
                if (
                    stage == null || status == null ||
                    stage == DocumentsStep.Status ||
                    stage == DocumentsStep.Application && status is ReservedKey
                ) {
                    (owner as DocumentsViewModel).reload()
                }
                return Unit
            }
            2 -> {
                val filter = payload as FilterItem
                val viewModel = owner as FilterViewModel
                // update re-runs its lambda whenever another writer changed the value in between.
                // The block therefore only builds a copy with the filter added under its name, and
                // does nothing else.
                viewModel.repository.state.update { value ->
                    val filters = value.filters
                    val name = filter.name
                    value.copy(filters = filters + (name to filter))
                }
                return Unit
            }
            3 -> {
                // Turns the throwable into display text through ErrorStateMapper and shows it as
                // an info overlay. Branch 22 does the same for AccountsViewModel.
                val error = payload as Throwable
                val container = owner as ActionDispatcher
                container.showOverlay(
                    InfoComposable(
                        text = ErrorStateMapper.toText(error),
                    )
                )
                return Unit
            }
            4 -> {
                val destination = owner as ActionDispatcher
                val source = destination.source
                val analytics = destination.analytics
                val kind = payload as AccountKind
                // History, Affiliate and Referral each record an analytics event with the
                // dispatcher's current source before they dispatch their navigation action.
                // Account dispatches without tracking. Any other kind throws.
                when (kind) {
                    AccountKind.History -> {
                        analytics.track(VisitHistoryOfTransfers(source))
                        destination.dispatch(OpenTransferHistory)
                    }
                    AccountKind.Affiliate -> {
                        analytics.track(AffiliateTransfer(source))
                        destination.dispatch(VisitAffiliateTransfer)
                    }
                    AccountKind.Account -> destination.dispatch(OpenAccountTransfer)
                    AccountKind.Referral -> {
                        analytics.track(VisitReferralTransfer(source))
                        destination.dispatch(OpenReferralTransfer)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            5 -> {
                val state = payload as TransferState
                val selection = state.selection
                // The safe call makes a null selection skip the dialog. A selection whose details
                // are null is skipped too.
                if (selection?.details != null) {
                    (owner as ActionDispatcher).showOverlay(
                        DialogFactory(4, selection.details)
                    )
                }
                return Unit
            }
            6 -> {
                // Branches 6 to 8 take nullable payloads. A null value shows no overlay at all.
                val transaction = payload as Transaction?
                if (transaction != null) {
                    val viewModel = owner as FeatureStore
                    viewModel.showOverlay(
                        ProviderActionFactory(transaction, 0)
                    )
                }
                return Unit
            }
            7 -> {
                val transactions = payload as List<Transaction>?
                if (transactions != null) {
                    val viewModel = owner as FeatureStore
                    viewModel.showOverlay(
                        ListActionFactory(0, transactions)
                    )
                }
                return Unit
            }
            8 -> {
                val info = payload as ComponentInfo?
                if (info != null) {
                    val viewModel = owner as FeatureStore
                    viewModel.showOverlay(
                        ReducerFactory(info, 0)
                    )
                }
                return Unit
            }
            9 -> {
                // The deposit first goes through the selection call on
                // viewModel.deposits.selection, and only then is TopUpAction dispatched with the
                // same deposit.
                val deposit = payload as Deposit
                val viewModel = owner as FeatureStore
                g1_2.c(viewModel.deposits.selection, deposit, null, 6)
                viewModel.dispatch(
                    TopUpAction(deposit),
                )
                return Unit
            }
            10 -> {
                // Makes the same kind of selection call as branch 9, but on the cards holder, and
                // dispatches no action afterwards.
                val card = payload as CardMethod
                val viewModel = owner as FeatureStore
                g1_2.c(viewModel.cards.selection, card, null, 6)
                return Unit
            }
            11 -> {
                val state = payload as TradeViewState
                // An empty item list sends nothing. Otherwise each item is formatted with
                // PriceFormatter, and the whole formatted list goes to updates in a single call.
                if (state.items.isNotEmpty()) {
                    val updates = (owner as TradeSummaryModel).repository.updates
                    g1_2.c(updates, state.items.map { PriceFormatter.format(it) }, null, 6)
                }
                return Unit
            }
            12 -> {
                // The recognized card is posted to the session first, and the store is reloaded
                // only after that.
                val recognizedCard = payload as RecognizedCard
                val store = owner as ScannerStore
                store.session.card.post(recognizedCard)
                store.reload()
                return Unit
            }
            13 -> {
                (owner as SettingsViewModel).formUpdates.push(payload as Form)
                return Unit
            }
            14 -> {
                // Only the event's id is forwarded to the event list, wrapped in DetailsId.
                val event = payload as CalendarEvent
                val eventList = owner as EventListFeature
                val id = event.id
                eventList.dispatch(
                    DetailsId(
                        id = id,
                    ),
                )
                return Unit
            }
            15 -> {
                val anniversary = payload as Anniversary
                val eventList = owner as EventListFeature
                // Converts the anniversary into a period through ProfitLossMappers and requests a
                // load for it. CachePolicy.TryUseCache allows the load to be answered from cache.
                Loaders.load(
                    eventList.repository.loadRequest,
                    ProfitLossMappers.toPeriod(anniversary),
                    CachePolicy.TryUseCache,
                    null,
                    12,
                )
                return Unit
            }
            16 -> {
                val state = payload as CalendarViewState
                val eventList = owner as EventListFeature
                // The calendar range is converted to a period the same way as in branch 15, then
                // passed on to rangeUpdates.
                g1_2.c(eventList.repository.rangeUpdates, ProfitLossMappers.toPeriod(state.range), null, 6)
                return Unit
            }
            17 -> {
                val state = payload as TradeListState
                // Same rule as branch 11, for TradeListState and TradeViewModel: empty lists are
                // skipped and the rest are formatted item by item.
                if (state.items.isNotEmpty()) {
                    val updates = (owner as TradeViewModel).repository.updates
                    g1_2.c(updates, state.items.map { PriceFormatter.format(it) }, null, 6)
                }
                return Unit
            }
            18 -> {
                val repository = (owner as TradersViewModel).repository
                val tab = payload as TradersTab
                // Matches on the ordinal, not on the constant, so reordering the TradersTab
                // entries changes the outcome. Ordinal 2 fires switchTrigger, ordinal 3 fires
                // refreshTrigger, and every other tab, such as ordinal 0, does nothing.
                when (tab.ordinal) {
                    2 -> Signals.fire(repository.switchTrigger, null, 3)
                    3 -> Signals.fire(repository.refreshTrigger, null, 3)
                    else -> Unit
                }
                return Unit
            }
            19 -> {
                val item = payload as SheetItem
                val viewModel = owner as TradersViewModel
                // The sheet item is wrapped in a ContentSlot, which becomes the body of a
                // composable lambda instance. That lambda is the content of the bottom sheet shown
                // as an overlay.
                val slot = ContentSlot(item, 1)
                val content = composableLambdaInstance(280297349, true, slot)
                viewModel.showOverlay(
                    BottomSheetContent(false, content)
                )
                return Unit
            }
            20 -> {
                val target = payload as SelectableItem
                val repository = (owner as TradersViewModel).repository
                val key = target.key()
                // The selected key is written into state before the EntityRequest for the item's
                // id is posted. State therefore already holds the new key when the request goes
                // out.
                repository.state.update { it.copy(selectedKey = key) }
                val id = target.id()
                repository.events.post(EntityRequest(id))
                return Unit
            }
            21 -> {
                val state = payload as AccountsViewState
                val viewModel = owner as AccountsViewModel
                val repository = viewModel.repository
                val filter = state.filter
                // Applies the new filter, then clears the cached selection, then starts a load for
                // EventsPeriod.Soon that may use cache, and finally reloads the view model. The
                // selection is therefore already null before the load and the reload begin.
                repository.filterState.update { it.copy(filter = filter) }
                repository.cache.selection.update { null }
                Loaders.load(repository.loadRequest, EventsPeriod.Soon, CachePolicy.TryUseCache, null, 12)
                viewModel.reload()
                return Unit
            }
            22 -> {
                val error = payload as Throwable
                val viewModel = owner as AccountsViewModel
                viewModel.showOverlay(
                    InfoComposable(
                        text = ErrorStateMapper.toText(error),
                    )
                )
                return Unit
            }
            23 -> {
                val store = owner as TransactionCancelStore
                val state = payload as CancelViewState
                val step = state.step
                // Nothing happens until the state carries a step. Once it does, the cancel-code
                // screen opens for that step and the current screen is dismissed, in that order.
                if (step != null) {
                    store.router.open(CancelCodeStep(step))
                    store.dismisser.dismiss()
                }
                return Unit
            }
            24 -> {
                val otpViewState = payload as OtpViewState
                val viewModel = owner as OtpViewModel
                // Picks the follow-up by the type of the view model's key. A UserKey shows
                // OtpScreenContent. EmailVerificationKey and AuthKey show dialog 5 with action 3.
                // UniversalAuth shows dialog 6. Any other key dispatches Dismissed with that key.
                when (val key = viewModel.key) {
                    is UserKey -> {
                        // The flag is true only when the UserKey is also a ReservedUserKey. It is
                        // passed as the first argument of OtpScreenContent.
                        val reserved = key is ReservedUserKey
                        val action = OtpActionLambda(viewModel, 2)
                        val texts = AlertTexts.standard
                        viewModel.showOverlay(
                            OtpScreenContent(reserved, action, 0)
                        )
                    }
                    is EmailVerificationKey, is AuthKey -> {
                        val action = OtpActionLambda(viewModel, 3)
                        val texts = AlertTexts.standard
                        viewModel.showOverlay(
                            DialogFactory(5, action)
                        )
                    }
                    is UniversalAuth -> {
                        // If errorCode is neither of the two limit codes, action 5 is used. If it
                        // is LIMIT_ATTEMPT_CODE_EXCEEDED or LIMIT_RESEND_CODE_EXCEEDED, action 4
                        // is used. Both paths show the same dialog index.
                        if (otpViewState.errorCode != "LIMIT_ATTEMPT_CODE_EXCEEDED" &&
                            otpViewState.errorCode != "LIMIT_RESEND_CODE_EXCEEDED"
                        ) {
                            val action = OtpActionLambda(viewModel, 5)
                            val texts = AlertTexts.standard
                            viewModel.showOverlay(
                                DialogFactory(6, action)
                            )
                        } else {
                            val action = OtpActionLambda(viewModel, 4)
                            val texts = AlertTexts.standard
                            viewModel.showOverlay(
                                DialogFactory(6, action)
                            )
                        }
                    }
                    else -> viewModel.dispatch(
                        Dismissed(key),
                    )
                }
                return Unit
            }
            25 -> {
                val state = payload as WalletViewState
                val screen = (owner as PageListFeature).navigation.screen
                val page = WalletPage(state)
                // Assigning value replaces whatever screen the navigation held with a page built
                // from the wallet state.
                screen.value = FromAccountLambda(page)
                return Unit
            }
            26 -> {
                val state = payload as ProfileSecurityState
                // Reloads only while the content is null. Once content is present, later states do
                // nothing.
                if (state.content == null) {
                    (owner as ProfileSecurityViewModel).reload()
                }
                return Unit
            }
            27 -> {
                val viewModel = owner as SecurityViewModel
                val state = payload as SecurityViewState
                // Available dispatches a SecurityConfirmation carrying an OwnerAction bound to
                // this view model. Locked fires the lock trigger. Disabled does nothing. Any other
                // value throws.
                when (state.support) {
                    BiometricSupport.Available -> {
                        val action = OwnerAction(11, viewModel)
                        viewModel.dispatch(SecurityConfirmation(action))
                    }
                    BiometricSupport.Locked -> Signals.fire(viewModel.signals.lockTrigger, null, 3)
                    BiometricSupport.Disabled -> {
                        // No action required for this state.
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            28 -> {
                val message = payload as String
                // The message string goes to the challenges repository's updates without any
                // change.
                g1_2.c((owner as ChallengesFeature).repository.updates, message, null, 6)
                return Unit
            }
            else -> {
                // Handles branch 29, and also any other number not listed above.
                val viewModel = owner as ChallengesFeature
                val repository = viewModel.repository
                val contest = payload as Contest
                // A contest that is not completed fires resetTrigger and then clearTrigger. A
                // completed contest publishes results instead.
                if (contest.status != TaskStatus.Completed) {
                    Signals.fire(repository.resetTrigger, null, 3)
                    Signals.fire(repository.clearTrigger, null, 3)
                } else {
                    val results = viewModel.results
                    // Each period maps to a range of one code, such as week..week, so the range
                    // holds exactly that value.
                    val week = ChallengePeriod.Week.code
                    val month = ChallengePeriod.Month.code
                    val year = ChallengePeriod.Year.code
                    // The date passed is one day after the start of the contest's period. For
                    // example, a period starting on the 10th publishes with the 11th.
                    Results.publish(
                        results,
                        mapOf(
                            Period2.Week to week..week,
                            Period2.Month to month..month,
                            Period2.Year to year..year,
                        ),
                        contest.period.start().plusDays(1L),
                        true,
                    )
                }
                return Unit
            }
        }
    }

    /**
     * Entry point for callers. It builds a fresh instance with the same owner, the same branch and
     * the caller's continuation, stores the argument that branch needs in its payload, and runs
     * invokeSuspend directly. Because each call gets its own instance, payload is never shared
     * between calls. Branches that react to a view state read p1, and the rest read p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Continuation<Any?>): Any? {
        when (branch) {
            0 -> {
                // Only the raw pair is stored here. Its element types are checked later, when
                // invokeSuspend destructures it.
                val pair = p3 as Pair<*, *>
                val lambda = BranchSuspendLambda(owner as AppContainer, p4, 0)
                lambda.payload = pair
                return lambda.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                // State-observing branches such as this one take the first argument, not the
                // third.
                val state = p1 as DocumentsViewState
                val lambda = BranchSuspendLambda(owner as DocumentsViewModel, p4, 1)
                lambda.payload = state
                return lambda.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val filter = p3 as FilterItem
                val lambda = BranchSuspendLambda(owner as FilterViewModel, p4, 2)
                lambda.payload = filter
                return lambda.invokeSuspend(Result.success(Unit))
            }
            3 -> {
                val error = p3 as Throwable
                val lambda = BranchSuspendLambda(owner as ActionDispatcher, p4, 3)
                lambda.payload = error
                return lambda.invokeSuspend(Result.success(Unit))
            }
            4 -> {
                val kind = p3 as AccountKind
                val lambda = BranchSuspendLambda(owner as ActionDispatcher, p4, 4)
                lambda.payload = kind
                return lambda.invokeSuspend(Result.success(Unit))
            }
            5 -> {
                val state = p1 as TransferState
                val lambda = BranchSuspendLambda(owner as ActionDispatcher, p4, 5)
                lambda.payload = state
                return lambda.invokeSuspend(Result.success(Unit))
            }
            6 -> {
                // The nullable cast accepts a null p3, which is then filtered out in
                // invokeSuspend. The same holds for branches 7 and 8.
                val transaction = p3 as Transaction?
                val lambda = BranchSuspendLambda(owner as FeatureStore, p4, 6)
                lambda.payload = transaction
                return lambda.invokeSuspend(Result.success(Unit))
            }
            7 -> {
                val transactions = p3 as List<Transaction>?
                val lambda = BranchSuspendLambda(owner as FeatureStore, p4, 7)
                lambda.payload = transactions
                return lambda.invokeSuspend(Result.success(Unit))
            }
            8 -> {
                val info = p3 as ComponentInfo?
                val lambda = BranchSuspendLambda(owner as FeatureStore, p4, 8)
                lambda.payload = info
                return lambda.invokeSuspend(Result.success(Unit))
            }
            9 -> {
                val deposit = p3 as Deposit
                val lambda = BranchSuspendLambda(owner as FeatureStore, p4, 9)
                lambda.payload = deposit
                return lambda.invokeSuspend(Result.success(Unit))
            }
            10 -> {
                val card = p3 as CardMethod
                val lambda = BranchSuspendLambda(owner as FeatureStore, p4, 10)
                lambda.payload = card
                return lambda.invokeSuspend(Result.success(Unit))
            }
            11 -> {
                val state = p1 as TradeViewState
                val lambda = BranchSuspendLambda(owner as TradeSummaryModel, p4, 11)
                lambda.payload = state
                return lambda.invokeSuspend(Result.success(Unit))
            }
            12 -> {
                val recognizedCard = p3 as RecognizedCard
                val lambda = BranchSuspendLambda(owner as ScannerStore, p4, 12)
                lambda.payload = recognizedCard
                return lambda.invokeSuspend(Result.success(Unit))
            }
            13 -> {
                val form = p3 as Form
                val lambda = BranchSuspendLambda(owner as SettingsViewModel, p4, 13)
                lambda.payload = form
                return lambda.invokeSuspend(Result.success(Unit))
            }
            14 -> {
                val event = p3 as CalendarEvent
                val lambda = BranchSuspendLambda(owner as EventListFeature, p4, 14)
                lambda.payload = event
                return lambda.invokeSuspend(Result.success(Unit))
            }
            15 -> {
                // The Anniversary is stored as it is. Branch 15 converts it to a period only when
                // it runs.
                val range = p3 as Anniversary
                val lambda = BranchSuspendLambda(owner as EventListFeature, p4, 15)
                lambda.payload = range
                return lambda.invokeSuspend(Result.success(Unit))
            }
            16 -> {
                val state = p1 as CalendarViewState
                val lambda = BranchSuspendLambda(owner as EventListFeature, p4, 16)
                lambda.payload = state
                return lambda.invokeSuspend(Result.success(Unit))
            }
            17 -> {
                val state = p1 as TradeListState
                val lambda = BranchSuspendLambda(owner as TradeViewModel, p4, 17)
                lambda.payload = state
                return lambda.invokeSuspend(Result.success(Unit))
            }
            18 -> {
                val tab = p3 as TradersTab
                val lambda = BranchSuspendLambda(owner as TradersViewModel, p4, 18)
                lambda.payload = tab
                return lambda.invokeSuspend(Result.success(Unit))
            }
            19 -> {
                val item = p3 as SheetItem
                val lambda = BranchSuspendLambda(owner as TradersViewModel, p4, 19)
                lambda.payload = item
                return lambda.invokeSuspend(Result.success(Unit))
            }
            20 -> {
                val target = p3 as SelectableItem
                val lambda = BranchSuspendLambda(owner as TradersViewModel, p4, 20)
                lambda.payload = target
                return lambda.invokeSuspend(Result.success(Unit))
            }
            21 -> {
                val state = p1 as AccountsViewState
                val lambda = BranchSuspendLambda(owner as AccountsViewModel, p4, 21)
                lambda.payload = state
                return lambda.invokeSuspend(Result.success(Unit))
            }
            22 -> {
                val error = p3 as Throwable
                val lambda = BranchSuspendLambda(owner as AccountsViewModel, p4, 22)
                lambda.payload = error
                return lambda.invokeSuspend(Result.success(Unit))
            }
            23 -> {
                val state = p1 as CancelViewState
                val lambda = BranchSuspendLambda(owner as TransactionCancelStore, p4, 23)
                lambda.payload = state
                return lambda.invokeSuspend(Result.success(Unit))
            }
            24 -> {
                // Only the OTP view state is stored. The key that decides the follow-up is read
                // from the view model at run time, not from the arguments.
                val state = p1 as OtpViewState
                val lambda = BranchSuspendLambda(owner as OtpViewModel, p4, 24)
                lambda.payload = state
                return lambda.invokeSuspend(Result.success(Unit))
            }
            25 -> {
                val state = p3 as WalletViewState
                val lambda = BranchSuspendLambda(owner as PageListFeature, p4, 25)
                lambda.payload = state
                return lambda.invokeSuspend(Result.success(Unit))
            }
            26 -> {
                val state = p1 as ProfileSecurityState
                val lambda = BranchSuspendLambda(owner as ProfileSecurityViewModel, p4, 26)
                lambda.payload = state
                return lambda.invokeSuspend(Result.success(Unit))
            }
            27 -> {
                val state = p1 as SecurityViewState
                val lambda = BranchSuspendLambda(owner as SecurityViewModel, p4, 27)
                lambda.payload = state
                return lambda.invokeSuspend(Result.success(Unit))
            }
            28 -> {
                val message = p3 as String
                val lambda = BranchSuspendLambda(owner as ChallengesFeature, p4, 28)
                lambda.payload = message
                return lambda.invokeSuspend(Result.success(Unit))
            }

            else -> {
                // Any branch number not matched above is run as 29, so the new instance always
                // reaches the contest handler in invokeSuspend.
                val contest = p3 as Contest
                val lambda = BranchSuspendLambda(owner as ChallengesFeature, p4, 29)
                lambda.payload = contest
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

}
