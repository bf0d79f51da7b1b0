/*
 * Implements a single four-argument suspend lambda that serves many screen state combiners, with
 * the constructor's case index choosing which body runs. Calling invoke with three values and a
 * continuation builds a fresh instance with the same index and model. It stores two of the values
 * in first and second, or for cases 9, 17 and 23 all three, with the third in captured, and then
 * runs invokeSuspend at once with Unit. invokeSuspend calls throwOnFailure on the resume value
 * before doing anything else. Cases 9, 17 and 23 return a combined value (a badge map or a
 * Triple). Every other case reacts to the current state by dispatching intents, showing snackbars,
 * launching repository work or emitting socket events, and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package contacts

import accounts.AccountType
import app.ralvovo.model.DisplayMode
import achievements.Badge
import achievements.EarnedBadge
import analytics.events.AnalyticsEvent
import analytics.OperationType
import androidx.glance.appwidget.protobuf.g1_2
import app.ui2.CabinetComposables
import app.ui2.StatusFilters
import app.calendar2.CalendarModel
import calendar.CalendarViewState
import callbacks.CallbackLambda
import app.chat3.ChatUserBlockSwitchEvent
import app.chat3.MessageId
import chat.OpenedChatRoom
import chatroom.ChatPatterns
import chatroom.ChatRoomViewModel
import app.chat5.ChatViewState
import chatsocket.SocketHolder
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import com.litefinance.cabinet.R
import depositmethods.DepositMethodChosen
import depositmethods.ShowDepositGroups
import depositmethods.WalletState
import app.wallet.screen.WalletViewModel
import app.cabinet.application.DocumentsViewModel
import documents.DocumentsViewState
import markets.Exchange
import analytics5.InstrumentsList
import analytics5.InstrumentsScreenModel
import instrumentlist.InstrumentsState
import instruments.TradeSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.OpenContactVerification
import kyc.OpenDocumentVerification
import kyc.OpenVerificationFlow
import kyc.PersonalDataUnverified
import app.profile.settings.SettingsViewModel
import kyc.SettingsViewState
import loading.LoadedData
import login.LoginComponent
import login.LoginState
import loginevents.PinEntered
import app.util3.StatusMappers
import mvi.RepositoryTasks
import org.json.JSONObject
import app.otp.OtpViewModel
import otp.OtpViewState
import app.auth.keys.OtpCode
import outcome.Failure
import outcome.Result
import outcome.Success
import paymentlimits.LimitMessages
import app.network.model.Deposit
import paymentmethods.PaymentCategory
import app.crypto.PaymentMethodsViewModel
import app.crypto.PaymentMethodsViewState
import app.pinreset.FlagEmitter
import app.pinreset.PinResetViewModel
import pin.PinState
import app.compose4.DetailTab
import app.compose4.OpenInstrument
import app.compose4.PortfolioViewModel
import portfolio.PortfolioViewState
import promo.SeasonalTheme
import app.ui.filter.FilterViewState
import app.ui.filter.ReferralProgramViewModel
import referraldata.ReferralDate
import settings.SettingsFeature
import settings.SettingsState
import snackbar.SnackbarMessage
import stats.Period
import suggestions.Suggestions
import suggestions.SuggestionsModel
import suggestions.SuggestionsState
import cache.model.CacheMode
import cache.model.Symbol
import cache.model.SymbolOriginal
import tasks.TaskLambdas
import textinput.InputValue
import app.accounttypes.ThemeMode
import app.trade.ui2.TradeFormState
import app.trade.ui2.TradeViewModel
import app.filters.ui.TraderFeatureModel
import app.filters.ui.TraderViewState
import verification.ContactKind
import account.ContentLoadStatus
import account.KycSection
import account.LoadStates
import verification.SeparateStatusMode
import verification.SingleStatusMode
import verification.Unknown
import verification.VerificationDocument
import analytics.events.ChooseCategory
import walletlist.LinkedDetails
import wallets.DepositOpened
import app.wallet.intents.RemoveWalletViewModel
import app.wallet.intents.WalletViewState
import wallets.WithdrawalOpened
import widgetkinds.WidgetKind
import widgets.ToggleWidget
import app.catalog.WidgetsPresenter
import widgets.WidgetsState
import app.withdrawal.Withdrawal
import withdrawalmethods.MethodSelected
import withdrawalmethods.ProfileSecurityCommand
import withdrawalmethods.ProfileSecurityState
import app.profile.security.ProfileSecurityViewModel
import withdrawalnav.MethodSource

/**
 * Shared suspend lambda for several screen state combiners; [caseIndex] selects the body,
 * [captured] holds the owning model or, for the list/snapshot combiners, the third value.
 */
class ContentLambdaTwo(private val caseIndex: Int, completion: Continuation<Any?>?, private var captured: Any? = null) :
    SuspendLambda(4, completion), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Set by invoke on the new instance before invokeSuspend runs, so it is read only by that
     * instance; which of p1 or p2 lands here depends on the case.
     */
    private var first: Any? = null
    /**
     * The second value kept by invoke, usually p3. Cases 7, 9, 11, 17, 22, 23 and 24 store p2 here
     * instead, and case 21 stores the unwrapped symbol string.
     */
    private var second: Any? = null

    /**
     * p4 is always the continuation. The receiver's captured is cast to the case's model type
     * here, so a wrong model fails with ClassCastException at call time. The receiver itself is
     * never modified.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Any index not listed here, including negative ones, falls to the last branch, which
        // builds index 27 and so runs the theme body at the end of invokeSuspend.
        return when (caseIndex) {
            0 -> (ContentLambdaTwo(0, p4 as Continuation<Any?>?, captured as SessionOwner).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            1 -> (ContentLambdaTwo(1, p4 as Continuation<Any?>?, captured as SettingsViewModel).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            2 -> (ContentLambdaTwo(2, p4 as Continuation<Any?>?, captured as RemoveWalletViewModel).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            3 -> (ContentLambdaTwo(3, p4 as Continuation<Any?>?, captured as TraderFeatureModel).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            // Unlike case 3, this keeps p2 and p3 and drops p1, so the body's TraderViewState is
            // the second argument and DisplayMode the third.
            4 -> (ContentLambdaTwo(4, p4 as Continuation<Any?>?, captured as TraderFeatureModel).apply { first = p2; second = p3 }).invokeSuspend(Unit)
            5 -> (ContentLambdaTwo(5, p4 as Continuation<Any?>?, captured as TradeViewModel).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            6 -> (ContentLambdaTwo(6, p4 as Continuation<Any?>?, captured as DocumentsViewModel).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            // Keeps p1 and p2 so the body can compare the previous and current OTP state; p3 is
            // dropped.
            7 -> (ContentLambdaTwo(7, p4 as Continuation<Any?>?, captured as OtpViewModel).apply { first = p1; second = p2 }).invokeSuspend(Unit)
            8 -> (ContentLambdaTwo(8, p4 as Continuation<Any?>?, captured as ProfileSecurityViewModel).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            // No model is captured; the third list overwrites captured after construction so the
            // body can read three lists.
            9 -> (ContentLambdaTwo(9, p4 as Continuation<Any?>?).apply { first = p1; second = p2; captured = p3 }).invokeSuspend(Unit)
            10 -> (ContentLambdaTwo(10, p4 as Continuation<Any?>?, captured as CalendarModel).apply { first = p2; second = p3 }).invokeSuspend(Unit)
            11 -> (ContentLambdaTwo(11, p4 as Continuation<Any?>?, captured as CalendarModel).apply { first = p1; second = p2 }).invokeSuspend(Unit)
            12 -> (ContentLambdaTwo(12, p4 as Continuation<Any?>?, captured as ReferralProgramViewModel).apply { first = p2; second = p3 }).invokeSuspend(Unit)
            13 -> (ContentLambdaTwo(13, p4 as Continuation<Any?>?, captured as WidgetsPresenter).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            14 -> (ContentLambdaTwo(14, p4 as Continuation<Any?>?, captured as ChatRoomViewModel).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            15 -> (ContentLambdaTwo(15, p4 as Continuation<Any?>?, captured as ChatRoomViewModel).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            16 -> (ContentLambdaTwo(16, p4 as Continuation<Any?>?, captured as ChatRoomViewModel).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            17 -> (ContentLambdaTwo(17, p4 as Continuation<Any?>?).apply { first = p1; second = p2; captured = p3 }).invokeSuspend(Unit)
            18 -> (ContentLambdaTwo(18, p4 as Continuation<Any?>?, captured as SuggestionsModel).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            19 -> (ContentLambdaTwo(19, p4 as Continuation<Any?>?, captured as PaymentMethodsViewModel).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            20 -> (ContentLambdaTwo(20, p4 as Continuation<Any?>?, captured as PortfolioViewModel).apply { first = p2; second = p3 }).invokeSuspend(Unit)
            // The Symbol wrapper is removed here, so case 21 compares and dispatches plain
            // strings.
            21 -> (ContentLambdaTwo(21, p4 as Continuation<Any?>?, captured as PortfolioViewModel).apply { first = p1; second = (p3 as Symbol).value }).invokeSuspend(Unit)
            22 -> (ContentLambdaTwo(22, p4 as Continuation<Any?>?, captured as PinResetViewModel).apply { first = p1; second = p2 }).invokeSuspend(Unit)
            23 -> (ContentLambdaTwo(23, p4 as Continuation<Any?>?).apply { first = p1; second = p2; captured = p3 }).invokeSuspend(Unit)
            24 -> (ContentLambdaTwo(24, p4 as Continuation<Any?>?, captured as LoginComponent).apply { first = p1; second = p2 }).invokeSuspend(Unit)
            25 -> (ContentLambdaTwo(25, p4 as Continuation<Any?>?, captured as InstrumentsScreenModel).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            26 -> (ContentLambdaTwo(26, p4 as Continuation<Any?>?, captured as WalletViewModel).apply { first = p1; second = p3 }).invokeSuspend(Unit)
            else -> (ContentLambdaTwo(27, p4 as Continuation<Any?>?, captured as SettingsFeature).apply { first = p1; second = p3 }).invokeSuspend(Unit)
        }
    }

    /**
     * The value passed in is checked before any cast value is used. Each case is independent and
     * shares nothing with the others except the first, second and captured slots.
     */
    override fun invokeSuspend(suspensionException: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val owner = captured as SessionOwner
                val p1 = first as Verification
                val p3 = second as ContentLoadStatus
                suspensionException.throwOnFailure()
                // While a request is pending nothing happens. The close check is tried before the
                // navigation check, so a closing owner never navigates.
                if (p1.pendingRequest == null) {
                    if (owner.closeWhenVerified && p3 is Unknown) {
                        owner.close()
                    } else if (CabinetComposables.sectionOf(p3) == ProfileSection.Status) {
                        val event = owner.navigator.contactVerification
                        // Ordinal 0 maps to "email" and 1 to "phone". Any other ordinal throws
                        // NoWhenBranchMatchedException, so adding a contact type needs a branch
                        // here.
                        val contact = when (owner.contactType.ordinal) {
                            0 -> "email"
                            1 -> "phone"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        g1_2.c(event, contact, null, 6)
                    }
                }
                Unit
            }
            1 -> {
                val viewModel = captured as SettingsViewModel
                val p1 = first as SettingsViewState
                val p3 = second as KycSection
                suspensionException.throwOnFailure()
                // Ordinals 0 to 3 each open one fixed document or contact verification with false
                // as the second argument, and 5 forwards the section payload. Any ordinal above 5
                // throws.
                when (p3.type.ordinal) {
                    0 -> viewModel.dispatch(OpenDocumentVerification(VerificationDocument.Address, false))
                    1 -> viewModel.dispatch(OpenContactVerification(ContactKind.Email, false))
                    2 -> viewModel.dispatch(OpenDocumentVerification(VerificationDocument.Identity, false))
                    3 -> viewModel.dispatch(OpenContactVerification(ContactKind.PhoneNumber, false))
                    4 -> {
                        // Open the first verification step that is still missing, documents before contacts
                        var intent: Any? = null
                        val statuses = p1.kycStatuses
                        if (statuses != null) {
                            val mode = statuses.mode
                            // With a single combined status, any status other than Unknown opens
                            // the whole flow. With separate statuses, identity is checked before
                            // address.
                            val modeIntent: Any? = if (mode is SingleStatusMode) {
                                if (mode.status !is Unknown) OpenVerificationFlow else null
                            } else {
                                // A mode that is neither single nor separate throws here instead
                                // of being skipped.
                                if (mode !is SeparateStatusMode) throw NoWhenBranchMatchedException()
                                if (mode.identityStatus !is Unknown) {
                                    OpenDocumentVerification(VerificationDocument.Identity, false)
                                } else if (mode.addressStatus !is Unknown) {
                                    OpenDocumentVerification(VerificationDocument.Address, false)
                                } else {
                                    null
                                }
                            }
                            // Contacts are tried only when the mode picked nothing. For example,
                            // in separate mode with identity and address Unknown and email not
                            // Unknown, the result is the email intent. If all four are Unknown, or
                            // kycStatuses is null, nothing is dispatched.
                            if (modeIntent == null) {
                                if (statuses.emailStatus !is Unknown) {
                                    intent = OpenContactVerification(ContactKind.Email, false)
                                } else if (statuses.phoneStatus !is Unknown) {
                                    intent = OpenContactVerification(ContactKind.PhoneNumber, false)
                                }
                            } else {
                                intent = modeIntent
                            }
                        }
                        if (intent != null) viewModel.dispatch(intent)
                    }
                    5 -> viewModel.dispatch(PersonalDataUnverified(p3.payload))
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            2 -> {
                val viewModel = captured as RemoveWalletViewModel
                val router = viewModel.depositRouter
                val wallet = viewModel.wallet
                val p1 = first as WalletViewState
                val p3 = second as ChooseCategory
                suspensionException.throwOnFailure()
                // Ordinal 0 takes the withdrawal path and 1 the deposit path. Other ordinals
                // throw.
                when (p3.ordinal) {
                    0 -> {
                        StatusFilters.dispatch(viewModel.withdrawalRouter.openMethod, StatusMappers.withdrawalMethodOf(wallet), MethodSource.SavedWallet, null, 12)
                        viewModel.dispatch(WithdrawalOpened)
                    }
                    1 -> {
                        // A linked wallet goes straight to the deposit method derived from the
                        // wallet. Any other wallet must be found in the loaded catalog by both
                        // category and method id.
                        if (wallet.details is LinkedDetails) {
                            g1_2.c(router.openMethod, StatusMappers.depositMethodOf(wallet), null, 6)
                            viewModel.dispatch(DepositOpened)
                        } else {
                            val catalog = p1.depositMethods
                            val method: Deposit? = if (catalog != null) {
                                // Groups are flattened and the first method matching both the
                                // category code and the id wins, so a duplicate later in the
                                // catalog is never chosen.
                                catalog.groups.flatMap { it.methods }.firstOrNull {
                                    it.category == PaymentCategory.fromCode(wallet.details.categoryCode()) &&
                                        it.id == wallet.details.method
                                }
                            } else {
                                null
                            }
                            // When the catalog is not loaded yet, or holds no match, the user gets
                            // the no-such-method snackbar and no navigation or DepositOpened
                            // happens.
                            if (method != null) {
                                g1_2.c(router.openMethod, method, null, 6)
                                viewModel.dispatch(DepositOpened)
                            } else {
                                viewModel.showMessage(SnackbarMessage(CabinetComposables.textOf(R.string.depositOperation_noSuchMethod_error_message), null, null, 54))
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            3 -> {
                val repository = (captured as TraderFeatureModel).repository
                val p1 = first as TraderViewState
                val p3 = second as AccountType
                suspensionException.throwOnFailure()
                // getValue throws NoSuchElementException when sections has no entry for this
                // account type, so every type reaching here needs one. A refresh is requested only
                // when that section's content is not yet LoadedData.
                if (p1.sections.getValue(p3).content !is LoadedData) {
                    g1_2.c(repository.refreshEvents.getValue(p3), CacheMode.TryUseCache, null, 6)
                }
                // Launched on every call, whether or not a refresh was requested above; it runs on
                // the repository's own scope, not this coroutine.
                repository.scope.launch(block = RepositoryTasks(repository, p3, null, 27))
                Unit
            }
            4 -> {
                val p1 = first as TraderViewState
                val p2 = second as DisplayMode
                suspensionException.throwOnFailure()
                val model = captured as TraderFeatureModel
                val repository = model.repository
                // Selection is cleared synchronously before the task is launched, so the cleared
                // selection is set before the launched task starts.
                repository.setSelection(null)
                val onLoaded = CallbackLambda(23, model, p1)
                repository.scope.launch(block = TaskLambdas(repository, p2, onLoaded, null, 26))
                Unit
            }
            5 -> {
                val p1 = first as TradeFormState
                val p3 = second as TradeSnapshot
                suspensionException.throwOnFailure()
                val viewModel = captured as TradeViewModel
                val firstField = viewModel.firstField
                // Both fields take the snapshot's mode before either gets its value.
                firstField.setMode(p3)
                val secondField = viewModel.secondField
                secondField.setMode(p3)
                // Ordinal 0 clears the field with null and 1 copies the form input. Any other
                // ordinal throws, and the same mapping is repeated for the second field.
                val firstValue = when (p3.ordinal) {
                    0 -> null
                    1 -> p1.input
                    else -> throw NoWhenBranchMatchedException()
                }
                firstField.setValue(firstValue)
                val secondValue = when (p3.ordinal) {
                    0 -> null
                    1 -> p1.input
                    else -> throw NoWhenBranchMatchedException()
                }
                secondField.setValue(secondValue)
                Unit
            }
            6 -> {
                val p1 = first as DocumentsViewState
                val p3 = second as ContentLoadStatus
                suspensionException.throwOnFailure()
                if (p1.pendingRequest == null) {
                    val viewModel = captured as DocumentsViewModel
                    // Same closing rule as case 0, plus a LoadStates status always closes. There
                    // is no navigation branch here.
                    if ((viewModel.closeWhenVerified && p3 is Unknown) || p3 is LoadStates) viewModel.close()
                }
                Unit
            }
            7 -> {
                val p1 = first as OtpViewState
                val p2 = second as OtpViewState
                suspensionException.throwOnFailure()
                // Fires only on the step into exactly six characters. For example, "12345" to
                // "123456" dispatches verification once. "123456" to "123456" does not, and a jump
                // from five to seven characters does not either.
                if (p1.code.length < 6 && p2.code.length == 6) {
                    val viewModel = captured as OtpViewModel
                    val event = viewModel.router.verifyCode
                    val code = p2.code
                    StatusFilters.dispatch(event, OtpCode(code), viewModel.purpose, null, 12)
                }
                Unit
            }
            8 -> {
                val viewModel = captured as ProfileSecurityViewModel
                val router = viewModel.router
                val p1 = first as ProfileSecurityState
                val p3 = second as Withdrawal
                suspensionException.throwOnFailure()
                val method = p1.catalog
                // A method blocked in the current catalog only shows the unavailable message. No
                // analytics, navigation or intent follows.
                val blocked = p3.isBlockedIn(method)
                val methodId = p3.id
                if (blocked) {
                    viewModel.showMessage(LimitMessages.methodUnavailable())
                    Unit
                } else {
                    // Analytics is tracked with the id of the first catalog group that contains
                    // the method. With no catalog or no containing group, nothing is tracked.
                    val group = method?.groups?.firstOrNull { it.methods.any { method2 -> method2.id == methodId } }
                    if (group != null) {
                        viewModel.analytics.track(AnalyticsEvent(group.id, OperationType.Withdrawal))
                    }
                    // A null catalog yields an empty list, so the method is opened directly.
                    val paymentMethods = method?.subMethods(p3) ?: emptyList()
                    if (paymentMethods.isNotEmpty()) {
                        router.openGroup(methodId, paymentMethods)
                        viewModel.dispatch(ProfileSecurityCommand)
                    } else {
                        // The source passed along is SavedWallet when the method carries a saved
                        // wallet, otherwise Method.
                        StatusFilters.dispatch(router.openMethod, p3, if (p3.savedWallet != null) MethodSource.SavedWallet else MethodSource.Method, null, 12)
                        viewModel.dispatch(MethodSelected(p3))
                    }
                    Unit
                }
            }
            9 -> {
                val p1 = first as List<Badge>
                val p2 = second as List<Badge>
                val p3 = captured as List<Badge>
                suspensionException.throwOnFailure()
                // Best badge per period, kept only when it has been earned
                buildMap {
                    // maxByOrNull returns null for an empty list, and null is not EarnedBadge, so
                    // an empty period gets no key. If the top-level badge is not earned, the key
                    // is also left out even when lower earned badges exist. On equal levels the
                    // first such badge in the list is taken.
                    val weekly = p1.maxByOrNull { it.level() }
                    if (weekly is EarnedBadge) put(Period.Week, weekly)
                    val monthly = p2.maxByOrNull { it.level() }
                    if (monthly is EarnedBadge) put(Period.Month, monthly)
                    val yearly = p3.maxByOrNull { it.level() }
                    if (yearly is EarnedBadge) put(Period.Year, yearly)
                }
            }
            10 -> {
                val p1 = first as CalendarViewState
                val p3 = second as Pair<SeasonalTheme, *>
                suspensionException.throwOnFailure()
                val it = p3.first
                val newYear = SeasonalTheme.NewYear
                // Only the theme half of the pair is used. The New Year promo is shown only while
                // no promo is shown yet, so a repeat emission does not show it again.
                if (it == newYear && p1.shownPromo == null) (captured as CalendarModel).promoTracker.show(newYear)
                Unit
            }
            11 -> {
                val p1 = first as CalendarViewState
                val p2 = second as CalendarViewState
                suspensionException.throwOnFailure()
                val previous = p1.accountType
                val current = p2.accountType
                // Compared by identity. When the account type changes, the new type's refresh
                // event is sent with TryUseCache, and getValue throws if the repository has no
                // event for it.
                if (previous !== current) {
                    g1_2.c((captured as CalendarModel).traderRepository.refreshEvents.getValue(current), CacheMode.TryUseCache, null, 6)
                }
                Unit
            }
            12 -> {
                val p1 = first as FilterViewState
                val p3 = second as ReferralDate
                suspensionException.throwOnFailure()
                val viewModel = captured as ReferralProgramViewModel
                // A validation error wins: it is shown and the target is not opened. With no error
                // and no target, nothing happens.
                val error = viewModel.validate(p3)
                if (error != null) {
                    viewModel.showMessage(SnackbarMessage(error, null, null, 54))
                } else {
                    val target = p1.target
                    if (target != null) g1_2.c(viewModel.router.openMethod, target, null, 6)
                }
                Unit
            }
            13 -> {
                val p1 = first as WidgetsState
                val p3 = second as WidgetKind
                suspensionException.throwOnFailure()
                // Kinds are matched by identity and only the first matching item is checked. A
                // missing or non-editable widget is left untouched.
                val item = p1.items.firstOrNull { it.kind === p3 }
                if (item != null && item.isEditable) {
                    (captured as WidgetsPresenter).dispatch(ToggleWidget(p3))
                }
                Unit
            }
            14 -> {
                val chatService = (captured as ChatRoomViewModel).chatService
                val p1 = first as ChatViewState
                val p3 = second as InputValue
                suspensionException.throwOnFailure()
                val room = p1.room
                // The print event carries the room id and the current input text and is sent only
                // for an opened room. The link handling below runs for any room.
                if (room is OpenedChatRoom) {
                    val tracker = chatService.analytics
                    val roomId = room.id
                    val text = p3.content.text
                    val client = (tracker.socket as SocketHolder).client
                    val payload = JSONObject()
                    payload.put("roomId", roomId)
                    payload.put("message", text)
                    client.emit("chat_message_print", payload)
                }
                // Only the first link match in the input is considered.
                val link = ChatPatterns.link.find(p3.content.text)?.value
                val currentRoom = p1.room
                if (link != null && currentRoom != null) {
                    val tracker = chatService.analytics
                    val roomId = currentRoom.roomId()
                    val loadedUrl = tracker.linkState.value.linkPreview?.url
                    // A preview is requested only when the loaded preview URL differs, so typing
                    // more text around the same link does not re-request it.
                    if (loadedUrl != link) {
                        val client = (tracker.socket as SocketHolder).client
                        val payload = JSONObject()
                        payload.put("roomId", roomId)
                        payload.put("url", link)
                        client.emit("chat_message_load_link", payload)
                    }
                } else {
                    // Runs when there is no link or no room, and clears any preview so a stale one
                    // is not kept.
                    chatService.analytics.linkState.update { it.copy(linkPreview = null) }
                }
                Unit
            }
            15 -> {
                val viewState = first as ChatViewState
                val p3 = second as Result
                suspensionException.throwOnFailure()
                val viewModel = captured as ChatRoomViewModel
                // On success the message is sent only when a room exists. The upload state is
                // reset either way.
                if (p3 is Success) {
                    val room = viewState.room
                    if (room != null) {
                        val noMessages = viewState.messages.isEmpty()
                        val text = viewState.input.content.text
                        val replyTo = viewState.replyTo
                        val reply = if (replyTo != null) MessageId(replyTo.id) else null
                        viewModel.sendMessage(room, noMessages, text, reply)
                    }
                    viewModel.uploadState.reset()
                }
                // Checked separately from Success. A Result that is neither causes no send, reset
                // or message.
                if (p3 is Failure) {
                    viewModel.showMessage(SnackbarMessage(CabinetComposables.textOf(R.string.chatRoom_imageUpload_error), null, null, 54))
                }
                Unit
            }
            16 -> {
                val p1 = captured as ChatRoomViewModel
                val state = first as ChatViewState
                val p3 = second as ChatUserBlockSwitchEvent
                suspensionException.throwOnFailure()
                // A blocked user gets a snackbar and the screen navigates back. An unblock reloads
                // the room when one is set.
                if (p3.isBlocked) {
                    p1.showMessage(SnackbarMessage(CabinetComposables.textOf(R.string.chatRoom_blockUserMessage), null, null, 62))
                    p1.navigateBack()
                } else {
                    val room = state.room
                    if (room != null) p1.chatService.loadRoom(room.roomId())
                }
                Unit
            }
            17 -> {
                val p1 = first as List<*>
                val p2 = second as String
                val p3 = captured as OnePairSnapshot
                suspensionException.throwOnFailure()
                // Packs the two emitted values and the snapshot unchanged, with no checks, for the
                // caller to consume.
                Triple(p1, p2, p3)
            }
            18 -> {
                val p1 = captured as SuggestionsModel
                val p0 = first as SuggestionsState
                val p3 = second as String
                suspensionException.throwOnFailure()
                // Nothing happens while locked or while isSaving is true; a null isSaving counts
                // as not saving.
                if (!p0.isLocked && p0.isSaving != true) {
                    StatusFilters.dispatch(p1.router.select, p1.key, p3, null, 12)
                    // The select is dispatched first. The snackbar is shown only when the chosen
                    // value differs from the current selection.
                    if (p0.selected != p3) p1.showMessage(SnackbarMessage(Suggestions, null, null, 62))
                }
                Unit
            }
            19 -> {
                val p1 = captured as PaymentMethodsViewModel
                val p0 = first as PaymentMethodsViewState
                val p3 = second as List<Withdrawal>?
                suspensionException.throwOnFailure()
                // A null list is treated as empty, so no method gets selected.
                val list = p3 ?: emptyList()
                // Keep the current selection while it is still available, else select the first available method
                if (list.none { it.id == p0.selectedId && it.isAvailable }) {
                    // For example, if the selected id belongs to a method that is now unavailable,
                    // the first available method is selected. If none is available, or its id is
                    // null, nothing is selected.
                    val available = list.firstOrNull { it.isAvailable }
                    if (available != null) {
                        val id = available.id
                        if (id != null) g1_2.c(p1.router.selectMethod, id, null, 6)
                    }
                }
                Unit
            }
            20 -> {
                val p1 = captured as PortfolioViewModel
                val p0 = first as PortfolioViewState
                val p3 = second as DetailTab
                suspensionException.throwOnFailure()
                // History opens with the model's symbol and SkipCache. Community needs a loaded
                // instrument and uses its original symbol. Any other tab does nothing.
                if (p3 == DetailTab.History) {
                    StatusFilters.dispatch(p1.router.openHistory, Symbol(p1.symbol), CacheMode.SkipCache, null, 12)
                }
                if (p3 == DetailTab.Community) {
                    val instrument = p0.instrument
                    if (instrument != null) g1_2.c(p1.communityRouter.open, SymbolOriginal(instrument.originalSymbol), null, 6)
                }
                Unit
            }
            21 -> {
                val p0 = first as PortfolioViewState
                val p3 = second as String
                suspensionException.throwOnFailure()
                val instrument = p0.instrument
                if (instrument != null) {
                    // Nothing is dispatched while no instrument is loaded; otherwise
                    // OpenInstrument is dispatched only when this check on the current and new
                    // symbols returns false.
                    if (!kotlin.text.s_2.l(instrument.symbol, p3)) {
                        (captured as PortfolioViewModel).dispatch(OpenInstrument(p3))
                    }
                }
                Unit
            }
            22 -> {
                val p1 = first as PinState
                val p3 = second as PinState
                suspensionException.throwOnFailure()
                // Fires when the pin changed and now has exactly four characters. For example,
                // "123" to "1234" launches the emitter. "1234" to "1234" does not, and a
                // five-character pin does not either.
                if (p1.pin != p3.pin && p3.pin.length == 4) {
                    val p0 = captured as PinResetViewModel
                    p0.scope.launch(block = FlagEmitter(p0, null, 0))
                }
                Unit
            }
            23 -> {
                val p1 = first as List<*>
                val p2 = second as List<*>
                val p3 = captured as PendingOrdersSnapshot
                suspensionException.throwOnFailure()
                Triple(p1, p2, p3)
            }
            24 -> {
                val state = first as LoginState
                val p2 = second as LoginState
                suspensionException.throwOnFailure()
                val unchanged = state.pin == p2.pin
                val enteredPin = p2.pin
                val complete = enteredPin.length == 4
                // Same four-character rule as case 22. Here the new pin is submitted directly as
                // PinEntered.
                if (!unchanged && complete) {
                    g1_2.c((captured as LoginComponent).router.submitPin, PinEntered(enteredPin), null, 6)
                }
                Unit
            }
            // Dispatched on every emission, pairing the current instrument list with the new
            // exchange.
            25 -> {
                val p1 = first as InstrumentsState
                val p3 = second as Exchange
                suspensionException.throwOnFailure()
                (captured as InstrumentsScreenModel).dispatch(InstrumentsList(p1.instruments, p3))
                Unit
            }
            26 -> {
                val p1 = captured as WalletViewModel
                val router = p1.depositRouter
                val state = first as WalletState
                val p3 = second as Deposit
                suspensionException.throwOnFailure()
                // Same blocked check as case 8, against the wallet state's catalog.
                val blocked = p3.isBlockedIn(state.catalog)
                val methodId = p3.id
                if (blocked) {
                    p1.showMessage(LimitMessages.methodUnavailable())
                    Unit
                } else {
                    // Unlike case 8, tracking always happens and uses the method id itself, not a
                    // containing group's id.
                    p1.analytics.track(AnalyticsEvent(methodId, OperationType.Deposit))
                    val list = state.catalog
                    // A null catalog gives an empty list, so the method opens directly and
                    // DepositMethodChosen is dispatched.
                    val paymentMethods = list?.subMethods(p3) ?: emptyList()
                    if (paymentMethods.isNotEmpty()) {
                        router.openGroup(methodId, paymentMethods)
                        p1.dispatch(ShowDepositGroups)
                    } else {
                        g1_2.c(router.openMethod, p3, null, 6)
                        p1.dispatch(DepositMethodChosen)
                    }
                    Unit
                }
            }
            else -> {
                val p1 = first as SettingsState
                val p3 = second as ThemeMode
                suspensionException.throwOnFailure()
                // Compared by identity; the theme is applied only when it differs from the one
                // already in the state.
                if (p1.theme !== p3) g1_2.c((captured as SettingsFeature).router.applyTheme, p3, null, 6)
                Unit
            }
        }
    }
}
