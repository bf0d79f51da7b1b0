/*
 * Holds one numbered set of state transitions for many screens. invoke casts both untyped
 * arguments to the types that the chosen kind expects and returns an updated copy of that screen's
 * state. Some kinds return the same instance when nothing should change. Kinds 0–2 serve a
 * transactions filter, 3–4 a widget catalog, 5–6 a feature search, 7 an application status view,
 * 8–10 signals, 11–14 history, instrument info and push settings, 15–19 a trade panel, 20–21
 * challenge and home lists, 22–24 trader settings, and 25 onward a chat screen. The only state
 * kept between calls is kind.
 */
package app.ui.filter

import account.AccountDetails
import account.ApplicationAccepted
import account.ApplicationInReview
import account.ApplicationNotSent
import account.ApplicationRejected
import account.ApplicationStatus
import androidx.compose.ui.text.input.TextFieldValue
import app.accounts.TradeAccount
import app.catalog.CatalogBuilder
import app.catalog.SelectionState
import app.catalog.ViewState
import app.catalog.Widgets
import app.chart.model.AccountStatus
import app.chart.model.ConnectionStatus
import app.chart.model.Instrument3
import app.chart.model.InstrumentAnalytics
import app.chart.model.InstrumentDetails2
import app.chart.model.PulseAuthorProfile
import app.chart.model.TradeHistory
import app.chart.model.rescale
import app.chart.state.NotConnected
import app.chat3.ChatRoomDetails
import app.chat3.ChatRoomMessages
import app.chat3.ChatRoomSnapshot
import app.chat3.FavoriteChannel
import app.chat3.GroupChannel
import app.chat3.Hideable
import app.chat3.PersonalChat2
import app.chat3.SupportChannel
import app.chat3.SystemChannel
import app.chat5.ChatViewState
import app.chat6.ChatAction
import app.common.util.toTextFieldValue
import app.ralvovo.model.QuateVelStatus
import app.document.DownloadState
import app.events2.PushSettings
import app.events2.PushSettingsViewState
import app.feature2.FeatureScreens
import app.feature2.FeatureViewState
import app.files.FileItemsState
import app.finance.Copying
import app.finance.TransactionsFilter
import app.form3.FormProgress
import app.history3.HistoryViewState
import app.instrument.InstrumentInfoState
import app.market.InstrumentType
import app.menu.SuccessState
import app.pulse.HomeState
import app.questionnaire2.TraderSettingsViewState
import app.requirements.Requirement
import app.requirements.RequirementType
import app.signals.SignalsViewState
import app.chart.model.SignalsFilter
import app.steps.OrderingComparator
import app.trade2.TradePanelState
import app.transactions.AllTransactions
import app.util3.ProducerUtils
import app.util3.UiFormatUtils
import account.model.Balance
import app.chat3.Sentiment
import app.widget.profitloss2.ProfitLossMappers
import app.widgets.CatalogCategory
import app.work.LoadState
import chart.ChallengeViewState
import java.time.LocalDate
import java.time.ZoneId
import ui.state.ApplicationDecision
import ui.state.ContentState
import ui.state.Information
import ui.state.InformationSteps

/**
 * State reducers for several screens. Each [kind] selects one reducer; it takes
 * the current state and a new value and returns the next state.
 */
class ReducerLambda(private val kind: Int) {

    /**
     * The caller must pair each kind with the exact state and value types its branch casts to; a
     * mismatch fails with ClassCastException at the first cast.
     */
    suspend operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val v = p1 as FilterViewState
                val w = p2 as TransactionsFilter
                // hasFilter is true for every filter except AllTransactions, so choosing
                // AllTransactions clears the filter indicator.
                v.copy(
                    filter = w,
                    hasFilter = w != AllTransactions
                )
            }
            1 -> {
                val v = p1 as FilterViewState
                val w = p2 as Copying
                v.copy(search = w)
            }
            2 -> {
                val v = p1 as FilterViewState
                val w = p2 as LoadState
                // Only LoadState.Running sets the flag; every other load state clears it.
                v.copy(isLoading = w == LoadState.Running)
            }
            3 -> {
                val v = p1 as ViewState
                val w = p2 as Map<*, *>
                // Categories are rebuilt from the default widgets plus the incoming map on every
                // update, replacing the previous list.
                val w1 = CatalogBuilder.buildCategories(CatalogBuilder.defaultWidgets, w)
                val a = v.selection
                val ws = a as? Widgets
                // When the current selection is a Widgets category, the rebuilt entry with the
                // same category is looked up; for any other selection this is null.
                val selected = ws?.let { cat -> w1.firstOrNull { it.category == cat.category } }
                // Selection falls back to None only when a category was selected and is missing
                // from the rebuilt list. Otherwise the old selection is kept, whatever it was.
                val selNew = if (ws != null && selected == null) SelectionState.None else v.selection
                // Widgets come from the matching rebuilt category when one is found. Otherwise the
                // previous widgets stay, even after the selection was just reset to None.
                ViewState(selNew, w1, selected?.widgets ?: v.widgets)
            }
            4 -> {
                val v = p1 as ViewState
                val cat = p2 as CatalogCategory
                val catItem = v.categories.firstOrNull { it.category == cat }
                // An unknown or disabled category returns the state unchanged, so tapping it does
                // nothing.
                if (catItem != null && catItem.enabled) {
                    v.copy(
                        selection = Widgets(cat),
                        widgets = catItem.widgets
                    )
                } else v
            }
            5 -> {
                val v = p1 as FeatureViewState
                val all = p2 as List<*>
                // The stored query is lowercased and reapplied, so a new feature list is filtered
                // by the text already typed.
                v.copy(features = all, activeFilters = FeatureScreens.filterFeatures(v.query.text.lowercase(), all))
            }
            6 -> {
                val v = p1 as FeatureViewState
                val q = p2 as TextFieldValue
                // This mirrors kind 5: a new query filters the stored feature list, so the two
                // branches keep activeFilters consistent whichever input changes.
                v.copy(query = q, activeFilters = FeatureScreens.filterFeatures(q.text.lowercase(), v.features))
            }
            7 -> {
                val v = p1 as ContentState
                val pair = p2 as Pair<*, *>
                val status = pair.first as ApplicationStatus
                val details = pair.second as AccountDetails
                // A status that has not been sent yet maps to steps with an empty list and 8. Each
                // other status carries its date formatted by the shared formatter, or null when
                // the status has no date, together with its decision.
                val info = when (status) {
                    is ApplicationNotSent -> InformationSteps(emptyList(), 8)
                    is ApplicationInReview -> Information(
                        status.date?.format(UiFormatUtils.dateFormatter()),
                        ApplicationDecision.Consideration
                    )
                    is ApplicationRejected -> Information(
                        status.date?.format(UiFormatUtils.dateFormatter()),
                        ApplicationDecision.Rejected
                    )
                    is ApplicationAccepted -> Information(
                        status.date?.format(UiFormatUtils.dateFormatter()),
                        ApplicationDecision.Accepted
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                // Account details and information are replaced together from the same pair, so
                // they never mix two emissions.
                v.copy(account = details, information = info)
            }
            8 -> {
                val v = p1 as SignalsViewState
                val w = p2 as Map<*, *>
                // Keys are mapped from instrument types to signal filters. When several keys map
                // to the same filter, as ordinals 4 to 7 do, mapKeys keeps the value of the last
                // of them in iteration order.
                val updated = w.mapKeys { (key, _) ->
                    // Instrument types by ordinal; the four stock-like types share one filter
                    when ((key as InstrumentType).ordinal) {
                        0 -> SignalsFilter.Favorite
                        1 -> SignalsFilter.Crypto
                        2 -> SignalsFilter.Currency
                        3 -> SignalsFilter.Commodities
                        4, 5, 6, 7 -> SignalsFilter.Stock
                        // Any ordinal above 8 throws, so a new instrument type needs a mapping
                        // here.
                        8 -> SignalsFilter.Index
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // favoritesCount is null, not 0, when the map has no Favorite entry.
                v.copy(signals = updated, favoritesCount = (w[InstrumentType.Favorite] as List<*>?)?.size)
            }
            9 -> {
                val v = p1 as SignalsViewState
                val w = p2 as SignalsFilter
                v.copy(selectedFilter = w)
            }
            10 -> {
                val v = p1 as SignalsViewState
                val w = p2 as ConnectionStatus
                // Every status other than NotConnected counts as connected.
                v.copy(isConnected = w != NotConnected)
            }
            11 -> {
                val v = p1 as HistoryViewState
                val w = p2 as TradeHistory
                v.copy(tradeHistory = w)
            }
            12 -> {
                val v = p1 as InstrumentInfoState
                val w = p2 as InstrumentAnalytics
                v.copy(analytics = w.analytics)
            }
            13 -> {
                val v = p1 as InstrumentInfoState
                val w = p2 as InstrumentDetails2
                v.copy(icon = w.icon)
            }
            14 -> {
                val v = p1 as PushSettingsViewState
                val w = p2 as PushSettings
                v.copy(settings = w)
            }
            15 -> {
                val v = p1 as TradePanelState
                val w = p2 as Instrument3
                // volStep is the scale of the instrument step. It is reused to set the minimum
                // volume's scale, so the starting volume text has as many decimals as the step.
                val volStep = w.step.scale()
                val marginMode = ProfitLossMappers.toUiModel(w)
                // Selecting an instrument resets the typed volume to that instrument's minimum,
                // discarding user input, and rescales the increment buttons to the new step.
                v.copy(
                    volumeState = v.volumeState.copy(
                        volumeStep = volStep,
                        volumeText = w.minVolume.setScale(volStep).toTextFieldValue(),
                        maxVolume = w.maxVolume,
                        minVolume = w.minVolume,
                        increments = v.volumeState.increments.rescale(w.step)
                    ),
                    marginMode = marginMode
                )
            }
            16 -> {
                val v = p1 as TradePanelState
                val w = p2 as AccountStatus
                v.copy(state = w)
            }
            17 -> {
                val v = p1 as TradePanelState
                val w = p2 as TextFieldValue
                // Only the text is replaced. No check against minVolume or maxVolume happens here.
                v.copy(volumeState = v.volumeState.copy(volumeText = w))
            }
            18 -> {
                val v = p1 as TradePanelState
                val w = p2 as TradeAccount
                v.copy(account = w)
            }
            19 -> {
                val v = p1 as TradePanelState
                val w = p2 as Balance
                v.copy(balance = w)
            }
            20 -> {
                val v = p1 as ChallengeViewState
                @Suppress("UNCHECKED_CAST")
                val w = p2 as List<Any?>
                // Incoming items are re-sorted with OrderingComparator(5) on each update, so their
                // arrival order is not kept.
                v.copy(items = w.sortedWith(OrderingComparator(5)))
            }
            21 -> {
                val v = p1 as HomeState
                val w = p2 as Pair<*, *>
                val profile = w.first as PulseAuthorProfile
                val posts = w.second as List<*>
                // Receiving the profile and posts pair always sets status to SuccessState.
                v.copy(status = SuccessState, author = profile, pulses = posts)
            }
            22 -> {
                val v = p1 as TraderSettingsViewState
                val w = p2 as String
                v.copy(aboutDescription = w)
            }
            23 -> {
                val v = p1 as TraderSettingsViewState
                val w = p2 as QuateVelStatus
                // Requirements are rebuilt from scratch each time, in the fixed order balance,
                // username, verification.
                val requirements = ArrayList<Requirement>()
                if (w.needBalanceStatus.needBalance) {
                    requirements.add(Requirement(RequirementType.NeedBalance))
                }
                if (w.needUserName) {
                    requirements.add(Requirement(RequirementType.NeedUsername))
                }
                // Only an explicit false adds the verification requirement; a null isVerified adds
                // nothing.
                if (w.isVerified == false) {
                    requirements.add(Requirement(RequirementType.NeedVerification))
                }
                val balanceStatus = w.needBalanceStatus
                // balance holds the status value only while a balance is needed; otherwise it is
                // null.
                v.copy(
                    info = w,
                    balance = if (balanceStatus.needBalance) balanceStatus.value else null,
                    requirements = requirements
                )
            }
            24 -> {
                val v = p1 as TraderSettingsViewState
                val w = p2 as FormProgress
                v.copy(formProgress = w)
            }
            25 -> {
                val v = p1 as ChatViewState
                val w = p2 as TextFieldValue
                v.copy(messageInput = w)
            }
            26 -> {
                val v = p1 as ChatViewState
                val w = p2 as List<*>
                // An empty list clears both the input and the reply target; a non-empty list
                // returns the state unchanged.
                if (w.isEmpty()) v.copy(messageInput = TextFieldValue(), replyMessage = null) else v
            }
            27 -> {
                val v = p1 as ChatViewState
                val w = p2 as Hideable
                v.copy(visibility = w)
            }
            28 -> {
                val v = p1 as ChatViewState
                val w = p2 as Triple<*, *, *>
                val details = w.first as ChatRoomDetails
                val roomMsgs = w.second as ChatRoomMessages
                val sentiment = w.third as Sentiment
                // Only ChatRoomSnapshot counts as a group, while isGroupOrChannel also includes
                // GroupChannel.
                val isGroup = details is ChatRoomSnapshot
                val isGroupOrChannel = isGroup || details is GroupChannel
                // Header actions depend on the room subtype, and each toggle offers the opposite
                // of the current setting. FavoriteChannel gets none. Afterwards OpenUserInfo is
                // removed when sentiment is empty.
                val headerActions = buildList {
                    when (details) {
                        is PersonalChat2 -> {
                            add(ChatAction.CopyChatLink)
                            add(ChatAction.OpenUserInfo)
                            if (details.notificationsEnabled) add(ChatAction.TurnOffNotifications) else add(ChatAction.TurnOnNotifications)
                            if (details.isBlocked) add(ChatAction.UnblockUser) else add(ChatAction.BlockUser)
                        }
                        is ChatRoomSnapshot -> {
                            add(ChatAction.OpenGroupInfo)
                            add(ChatAction.CopyGroupLink)
                            // For group snapshots, the notification toggle follows isFavorite()
                            // rather than a notifications flag.
                            if (details.isFavorite()) add(ChatAction.TurnOffNotifications) else add(ChatAction.TurnOnNotifications)
                            add(ChatAction.LeaveGroup)
                        }
                        is GroupChannel -> {
                            add(ChatAction.OpenChannelInfo)
                            add(ChatAction.CopyChannelLink)
                            if (details.notificationsEnabled) add(ChatAction.TurnOffNotifications) else add(ChatAction.TurnOnNotifications)
                            add(ChatAction.LeaveChannel)
                        }
                        is SystemChannel -> {
                            add(ChatAction.CopyChannelLink)
                            if (details.notificationsEnabled) add(ChatAction.TurnOffNotifications) else add(ChatAction.TurnOnNotifications)
                        }
                        is FavoriteChannel -> {}
                        is SupportChannel -> {
                            add(ChatAction.CopyChatLink)
                            if (details.notificationsEnabled) add(ChatAction.TurnOffNotifications) else add(ChatAction.TurnOnNotifications)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }.filter { !(sentiment.isEmpty() && it == ChatAction.OpenUserInfo) }
                val allMessagesLoaded = roomMsgs.allMessagesLoaded
                val messages = roomMsgs.messages
                val updated = LinkedHashMap<LocalDate, List<Any?>>()
                val current = ArrayList<Any?>()
                var lastDate: LocalDate? = null
                // Messages are walked from the last index to the first, and consecutive kept
                // messages are grouped by local date. Example: m0 and m1 on day 1 and m2 on day 2
                // produce {day2: [m2], day1: [m1, m0]}.
                for (i in messages.size - 1 downTo 0) {
                    val msg = messages[i]
                    // hidden messages are skipped, except for the last one in the list
                    if (msg.state.visibility != Hideable.None || i == messages.size - 1) {
                        // The date uses the device's default zone, so the same instant can fall on
                        // different days on different devices.
                        val date = msg.createdAt.atZone(ZoneId.systemDefault()).toLocalDate()
                        if (date != lastDate) {
                            // The finished group is copied with toList because current is cleared
                            // and reused for the next date.
                            if (lastDate != null && current.isNotEmpty()) {
                                // If a date appears again after another date, this assignment
                                // overwrites its earlier group. For dates A, B, A, only the second
                                // A group remains, in A's original map position.
                                updated[lastDate] = current.toList()
                            }
                            current.clear()
                            // Each kept message is turned into its actions using the room details,
                            // so the actions can differ by room type.
                            current.add(ProducerUtils.buildMessageActions(msg, details))
                            lastDate = date
                        } else {
                            current.add(ProducerUtils.buildMessageActions(msg, details))
                        }
                    }
                }
                if (lastDate != null) {
                    // The final group is stored without a copy, since current is not touched again
                    // after the loop.
                    updated[lastDate] = current
                }
                // The header actions, grouped messages and load flag are all derived from the same
                // triple, so they stay consistent for one room.
                v.copy(
                    chatRoomDetails = details,
                    messageActions = updated,
                    allMessagesLoaded = allMessagesLoaded,
                    isGroupOrChannel = isGroupOrChannel,
                    actions = headerActions
                )
            }
            else -> {
                // The else branch handles every kind not matched above, including negatives, so a
                // wrong kind reaches this chat cast.
                val v = p1 as ChatViewState
                val w = p2 as FileItemsState
                // Items already Downloaded are dropped. The loading flag is copied as is.
                val remaining = w.items.filter { it.status != DownloadState.Downloaded }
                v.copy(files = remaining, isLoadingFiles = w.isLoading)
            }
        }
    }
}
