/*
 * Holds one suspend lambda whose integer kind selects one of many small reducers, each combining a
 * current value with an incoming one. A call to invoke builds a fresh instance bound to the given
 * continuation, stores the first argument in state and the second in payload, then runs
 * invokeSuspend at once. Each branch casts state and payload to the types its kind expects,
 * rethrows a failed result, and returns a new value without suspending. Most branches return a
 * copy of a view state; kind 8 builds access parameters, kinds 22, 23 and 25 return pairs, and
 * kinds 27 and 28 return a name or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat5

import androidx.compose.ui.text.input.TextFieldValue
import app.zentetro.ZenteTroViewState
import app.chat6.ChatAction
import app.chat6.MessageAction
import chatinput.MessageText
import app.chat3.ChatUser
import cache.model.UrlPath
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import app.contest2.ContestViewState
import app.competition.BestOfTheBest
import app.network.model.DepositMethods
import loadstate.Loading
import app.crypto.CryptoNetworkItem
import app.crypto.PaymentMethodsViewState
import app.chart.model.ChartKind
import app.chart.model.PulseAuthorProfile
import app.chart.model.SignalsFilter
import app.chart.model.Summary
import app.filter2.FilterPage
import app.filter2.ReferralViewState
import app.access.AccessParameters
import referralaccess.AccessState
import app.referral.PeriodState
import referralmodel.ReceiveStatus
import app.referral.Referral
import app.referral.ReferralFilter
import app.referral.ReferralProgram
import app.referral.YourRange
import results.Failure
import results.Result
import results.Success
import app.market.SignalDirection
import app.chart.ui.FilterViewState
import summary.SummaryViewState
import app.state7.TransferViewState
import transfer.TransferAmountField
import account.model.User
import app.widget.state.ViewState
import app.widget.state2.ConfigureTab
import app.widget.state2.ProfitLossConfigureState
import widgetupdate.LoadState
import app.withdrawal.WithdrawalMethods
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Reducers that combine a current value with an incoming one; [kind] selects which reducer runs.
 */
class WidgetReducerLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(arity, completion),
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * Holds the first invoke argument and payload the second. Both are set only on the instance
     * invoke creates, so on an instance built straight from the constructor they stay null and
     * most branch casts would throw.
     */
    var state: Any? = null
    var payload: Any? = null

    /**
     * Each call works on its own new instance, so this instance's state and payload are never
     * changed and it can be invoked again with other arguments.
     */
    override fun invoke(first: Any?, second: Any?, continuation: Any?): Any? {
        // The message text arrives wrapped and is stored unwrapped.
        val value = if (kind == 1) (second as MessageText).value else second
        // A continuation argument of any other type fails this cast with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val lambda = WidgetReducerLambda(3, continuation as Continuation<Any?>, kind)
        lambda.state = first
        lambda.payload = value
        // A successful Unit result is passed, so on this path the throwOnFailure call in every
        // branch returns normally.
        return lambda.invokeSuspend(kotlin.Result.success(Unit))
    }

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? =
        when (kind) {
            0 -> {
                val state = state as ChatViewState
                val payload = payload as Result<*>
                result.throwOnFailure()
                // On Success the input and attached images are cleared. On Failure the state is
                // returned unchanged, so the typed input stays. Any other subtype of Result ends
                // in NoWhenBranchMatchedException.
                if (payload is Success) {
                    state.copy(messageInput = TextFieldValue(), attachedImages = null)
                } else if (payload is Failure) {
                    state
                } else throw NoWhenBranchMatchedException()
            }
            1 -> {
                val state = state as ChatViewState
                val payload = payload as String
                result.throwOnFailure()
                state.copy(messageText = payload)
            }
            2 -> {
                val state = state as ChatViewState
                @Suppress("UNCHECKED_CAST")
                val payload = payload as Pair<UrlPath, MessageAction>
                result.throwOnFailure()
                // Images are kept only for MessageAction.Answer; any other action sets them to
                // null. Editing is cleared in both cases.
                state.copy(
                    attachedImages = if (payload.second == MessageAction.Answer) payload.first else null,
                    editingMessage = null
                )
            }
            3 -> {
                val state = state as ChatViewState
                val payload = payload as ChatAction
                result.throwOnFailure()
                // The actions panel is always hidden, and the loading flag is true only for
                // ChatAction.OpenUserInfo.
                state.copy(showActions = false, showSendMessageLoading = payload == ChatAction.OpenUserInfo)
            }
            4 -> {
                val state = state as ChatViewState
                val payload = payload as ChatUser
                result.throwOnFailure()
                state.copy(chatUser = payload)
            }
            5 -> {
                val state = state as ReferralViewState
                val payload = payload as ReceiveStatus
                result.throwOnFailure()
                // Only the receive status in the filter changes; the other filter fields are kept.
                state.copy(referralFilter = state.referralFilter.copy(receiveStatus = payload))
            }
            6 -> {
                val state = state as ReferralViewState
                val payload = payload as PeriodState
                result.throwOnFailure()
                // Period errors survive only when the new period is a YourRange. Switching to any
                // other period clears them to an empty list.
                state.copy(
                    referralFilter = state.referralFilter.copy(period = payload),
                    periodErrors = if (payload is YourRange) state.periodErrors else emptyList()
                )
            }
            7 -> {
                val state = state as ReferralViewState
                val payload = payload as ReferralProgram
                result.throwOnFailure()
                // Copies these five fields from the program and leaves every other field of the
                // state as it was.
                state.copy(
                    promotionalTerms = payload.promotionalTerms,
                    referrals = payload.referrals,
                    generalStatistics = payload.generalStatistics,
                    conditions = payload.conditions,
                    needPartnershipAgreement = payload.needPartnershipAgreement,
                )
            }
            8 -> {
                val state = state as User
                val payload = payload as ReferralProgram
                result.throwOnFailure()
                // needDeposit equal to null counts as Ready, because only true gives NotReady.
                // nonDefaultAuth needs all three: a username that differs from the uid's string
                // form, a non-empty username, and a non-null, non-empty phone. For example, uid 42
                // with username "42" gives NotReady even if a phone is set.
                AccessParameters(
                    accountVerified = if (state.isEu) AccessState.Ready else AccessState.NotReady,
                    depositMade = if (payload.needDeposit == true) AccessState.NotReady else AccessState.Ready,
                    nonDefaultAuth = if (state.username != state.uid.toString() && state.username.isNotEmpty() && state.phone?.isNotEmpty() == true) AccessState.Ready else AccessState.NotReady,
                )
            }
            9 -> {
                val state = state as ReferralViewState
                val payload = payload as AccessParameters
                result.throwOnFailure()
                state.copy(accessParameters = payload)
            }
            10 -> {
                val state = state as ReferralViewState
                val payload = payload as Referral
                result.throwOnFailure()
                // Choosing a referral also switches the bottom sheet to the detail page and marks
                // the banner closed.
                state.copy(
                    selectedReferral = payload,
                    displayBottomSheet = FilterPage.Detail,
                    bannerClosed = true
                )
            }
            11 -> {
                val state = state as ReferralViewState
                val payload = payload as ReferralFilter
                result.throwOnFailure()
                state.copy(referralFilter = payload)
            }
            12 -> {
                val state = state as FilterViewState
                val payload = payload as SignalDirection
                result.throwOnFailure()
                // Copies kinds into a new ArrayList so the current state's list is not changed,
                // then toggles the payload. A list holding only the payload becomes empty, and an
                // empty list becomes one holding the payload.
                FilterViewState(filter = SignalsFilter(
                    kinds = ArrayList(state.filter.kinds).apply {
                        if (contains(payload)) remove(payload) else add(payload)
                    },
                    recommendations = state.filter.recommendations,
                ))
            }
            13 -> {
                val state = state as FilterViewState
                val payload = payload as SignalsFilter
                result.throwOnFailure()
                // The incoming filter replaces the current one whole; the current state is not
                // read.
                FilterViewState(filter = payload)
            }
            14 -> {
                val state = state as FilterViewState
                val payload = payload as ChartKind
                result.throwOnFailure()
                // Keeps the filter's kinds and replaces only the recommendations.
                FilterViewState(filter = state.filter.copy(recommendations = payload))
            }
            15 -> {
                val state = state as ContestViewState
                val payload = payload as BestOfTheBest
                result.throwOnFailure()
                state.copy(contest = payload)
            }
            16 -> {
                val state = state as SummaryViewState
                val payload = payload as Summary
                result.throwOnFailure()
                // Rebuilt from the summary alone; the previous state is not read.
                SummaryViewState(summary = payload)
            }
            17 -> {
                val state = state as ZenteTroViewState
                val payload = payload as PulseAuthorProfile
                result.throwOnFailure()
                // Unless loadState is Loading, the incoming profile is ignored. While loading, loading
                // ends and both the editable text and originalText take the profile's about text.
                if (state.loadState != Loading) state else state.copy(
                    loadState = null,
                    text = TextFieldValue(payload.about),
                    originalText = payload.about,
                )
            }
            18 -> {
                val state = state as ZenteTroViewState
                val payload = payload as TextFieldValue
                result.throwOnFailure()
                // Keeps at most the first 65,000 characters and takes selection and composition
                // from the payload. For example, a 70,000-character paste keeps 65,000.
                state.copy(
                    text = payload.copy(text = payload.text.take(65_000))
                )
            }
            19 -> {
                val state = state as ViewState
                val payload = payload as EconomicCalendarSnapshot
                result.throwOnFailure()
                state.copy(
                    calendarPreviewEvents = payload.events.take(2),
                    calendarPreviewStatus = payload.status,
                    calendarUpdatedAtEpochMs = payload.updatedAtEpochMs,
                )
            }
            20 -> {
                val state = state as ViewState
                val payload = payload as ConfigureTab
                result.throwOnFailure()
                state.copy(selectedTab = payload)
            }
            21 -> {
                val state = state as ViewState
                val payload = payload as String
                result.throwOnFailure()
                val selected = payload
                state.copy(selectedSymbol = selected)
            }
            22 -> {
                val state = state as OpenPositionsSnapshot
                val payload = payload as LoadState
                result.throwOnFailure()
                (state to (payload == LoadState.Running))
            }
            23 -> {
                val state = state as ProfitLossSnapshot
                val payload = payload as LoadState
                result.throwOnFailure()
                (state to (payload == LoadState.Running))
            }
            24 -> {
                val state = state as ViewState
                val payload = payload as Pair<*, *>
                result.throwOnFailure()
                // The payload has the shape kind 23 returns: a snapshot and a Boolean. Elements of
                // other types fail these casts.
                val snapshot = payload.first as ProfitLossSnapshot
                val entered = payload.second as Boolean
                // The Boolean becomes hasSelection in the new profit and loss configuration.
                state.copy(
                    profitLoss = ProfitLossConfigureState(
                        snapshot = snapshot,
                        hasSelection = entered,
                    )
                )
            }
            25 -> {
                val state = state as QuotesSnapshot
                val payload = payload as LoadState
                result.throwOnFailure()
                (state to (payload == LoadState.Running))
            }
            26 -> {
                val state = state as PaymentMethodsViewState
                val payload = payload as CryptoNetworkItem
                result.throwOnFailure()
                // A disabled item leaves the state unchanged, so the current selection stays.
                if (payload.enabled) state.copy(selectedMethod = payload.method) else state
            }
            27 -> {
                val state = state as WithdrawalMethods?
                val payload = payload as String?
                result.throwOnFailure()
                // Looks the wallet up in all types first, then in the favourite groups.
                if (payload != null && state != null) {
                    // A match in allTypes wins even if the favourite groups hold the same id. The
                    // favourite groups are searched one after another in order. No match in either
                    // place gives null.
                    state.allTypes.find { it.walletId == payload }?.name ?: state.favourite
                        .asSequence()
                        .flatten()
                        .find { it.walletId == payload }
                        ?.name
                } else {
                    // A null id or a null method list gives null without any search.
                    null
                }
            }
            28 -> {
                val state = state as DepositMethods?
                val payload = payload as String?
                result.throwOnFailure()
                // Looks the wallet up in all types first, then in the favourite groups.
                if (payload != null && state != null) {
                    // Same lookup as kind 27, over deposit methods instead of withdrawal methods.
                    state.allTypes.find { it.walletId == payload }?.name ?: state.favourite
                        .asSequence()
                        .flatten()
                        .find { it.walletId == payload }
                        ?.name
                } else {
                    null
                }
            }
            else -> {
                // Any kind outside 0 to 28, such as 29 or -1, lands here and replaces the transfer
                // form state with the incoming field.
                val state = state as TransferViewState
                val payload = payload as TransferAmountField
                result.throwOnFailure()
                state.copy(formState = payload)
            }
        }
}
