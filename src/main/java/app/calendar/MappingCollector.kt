/*
 * Routes each upstream value through one of many fixed conversions, chosen by the integer mode
 * given at construction, so one collector class can serve many unrelated flows. The mode is a val,
 * and each emit call picks its branch again, then passes the value on, drops it, or turns it into
 * a domain object before calling downstream.emit. Branches that use a plain cast throw when the
 * value has another type, while branches that test with is drop it without error. Most branches
 * convert websocket network models into chat domain types, and mode 16 also builds, filters and
 * sorts a whole room list.
 */
package app.calendar

import app.accounttypes.ThemeMode
import app.auth5.LogicResult
import app.chart.model.Opened
import app.chat3.Channel
import app.chat3.ChatCategory
import app.chat3.ChatKind
import app.chat3.ChatRoom
import app.chat3.ChatRoomJoinedSwitchEvent
import app.chat3.ChatRoomNotifySwitchEvent
import app.chat3.ChatRoomSearchResult
import app.chat3.ChatUser
import app.chat3.ChatUserBlockSwitchEvent
import app.chat3.FavoriteChannel
import app.chat3.Group2
import app.chat3.GroupChannel
import app.chat3.ImageBody
import app.chat3.Link
import app.chat3.MessageBody
import app.chat3.MessageId
import app.chat3.PersonalChat
import app.chat3.PersonalChat2
import app.chat3.PrivateChat
import app.chat3.PublicChannel
import app.chat3.RateBody
import app.chat3.SupportChannel
import app.chat3.SystemChannel
import app.chat3.Text
import app.copy.config.CopyLimit
import app.ralvovo.model.StopOrderType
import app.feedback2.SnackbarContent
import app.form3.FormElement
import app.permission.CameraKind
import app.permission.PermissionResult
import app.trading.RoomSelection
import app.ui2.ReflectionUtils
import app.ui2.StateColorUtils
import app.widget.config.BelvaRaWidgetUserConfig
import cache.model.AppLocaleConfig
import cache.model.RoomId
import cache.model.UserId
import channels.ChannelGroups
import com.garmetor.common.feature.chats.domain.entity.ChatError
import com.garmetor.common.websocket.data.entity.ChatErrorNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageComplaintNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageLoadLinkNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageNewNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomJoinedSwitchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomNotifySwitchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomSearchItem
import com.garmetor.common.websocket.data.entity.ChatRoomSearchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatUserBlockSwitchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatUserInfo
import com.garmetor.common.websocket.data.entity.RoomNetworkModel
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import trades.DeletedTradeNetworkModelCompanion
import trades.GetInternalTransferRequestResponseCompanion
import widgetstore.WidgetPreferences

/** Flow collector that maps or filters each value according to [mode] before passing it to [downstream]. */
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {
    /**
     * Emits at most one value per call and suspends until downstream.emit returns. Any exception
     * from a cast or from error() propagates out of emit and ends the collection.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Each value must be WidgetPreferences, and whatever Composer.toCalendarConfig returns
            // is emitted.
            0 -> downstream.emit(Composer.toCalendarConfig(value as WidgetPreferences))
            // Modes 1, 2, 3, 6 and 25 are pure type filters: values of other types, including
            // null, are dropped without error.
            1 -> if (value is Opened) downstream.emit(value)
            2 -> if (value is DeletedTradeNetworkModelCompanion) downstream.emit(value)
            3 -> if (value is GetInternalTransferRequestResponseCompanion) downstream.emit(value)
            // Modes 4 and 5 behave the same: the value must be a FormElement or the cast throws,
            // and only a SuccessResult whose result is non-null gets through.
            4 -> (value as FormElement as? FormElement.SuccessResult)?.result?.let { downstream.emit(it) }
            5 -> (value as FormElement as? FormElement.SuccessResult)?.result?.let { downstream.emit(it) }
            6 -> if (value is ThemeMode) downstream.emit(value)
            7 -> {
                // The cast to List is unchecked because of erasure, so a wrong element type fails
                // only when its permission is read. Only the first camera entry is used, and an
                // empty list emits nothing.
                val camera = (value as List<PermissionResult>).firstOrNull { it.permission == CameraKind.Camera }
                if (camera != null) downstream.emit(camera)
            }
            // Only the current part of the locale config is forwarded.
            8 -> downstream.emit((value as AppLocaleConfig).current)
            // Modes 9 and 10 split CopyLimit values by their stop order type, for example a
            // TakeProfit limit passes mode 9 and is dropped by mode 10.
            9 -> if ((value as CopyLimit).type == StopOrderType.TakeProfit) downstream.emit(value)
            10 -> if ((value as CopyLimit).type == StopOrderType.StopLoss) downstream.emit(value)
            11 -> downstream.emit(
                (value as ChatUserInfo).run {
                    // Copies each user field across one to one, with no defaults or checks.
                    ChatUser(
                        id = id,
                        username = username,
                        avatarUrl = avatarUrl,
                        avatarName = avatarName,
                        isTrader = isTrader,
                        fullName = fullName,
                        profit = profit,
                    )
                }
            )
            // Every new message becomes a bare Unit signal, so collectors learn that a message
            // arrived but not its contents.
            12 -> downstream.emit((value as ChatMessageNewNetworkModel).run { Unit })
            13 -> downstream.emit(
                (value as RoomNetworkModel).run {
                    // Descriptions are normalised so that an empty string becomes null, while
                    // other text, even whitespace only, is kept.
                    val avatarUrl = avatarUrl
                    val description = description.takeIf { it.isNotEmpty() }
                    // Room type codes 1 to 7 each select one room class; types 2 and 3 map role
                    // with toSharedRole, type 4 with toUserRole, and types 5 and 6 carry no role,
                    // users or userId.
                    when (type) {
                        1 ->
                            PersonalChat2(
                                id = id,
                                title = title,
                                avatarUrl = avatarUrl,
                                avatarName = avatarName,
                                isJoined = joined,
                                isNotify = notify,
                                description = description,
                                userId = userId,
                                isUserBlock = userBlock,
                            )
                        2 ->
                            PublicChannel(
                                id = id,
                                title = title,
                                avatarUrl = avatarUrl,
                                avatarName = avatarName,
                                isJoined = joined,
                                isNotify = notify,
                                description = description,
                                role = ReflectionUtils.toSharedRole(role),
                                users = users
                            )
                        3 ->
                            PrivateChat(
                                id = id,
                                title = title,
                                avatarUrl = avatarUrl,
                                avatarName = avatarName,
                                isJoined = joined,
                                isNotify = notify,
                                description = description,
                                role = ReflectionUtils.toSharedRole(role),
                                users = users
                            )
                        4 ->
                            GroupChannel(
                                id = id,
                                title = title,
                                avatarUrl = avatarUrl,
                                avatarName = avatarName,
                                isJoined = joined,
                                isNotify = notify,
                                description = description,
                                role = ReflectionUtils.toUserRole(role),
                                users = users
                            )
                        5 ->
                            SystemChannel(
                                id = id,
                                title = title,
                                avatarUrl = avatarUrl,
                                avatarName = avatarName,
                                description = description,
                                isJoined = joined,
                                isNotify = notify
                            )
                        6 ->
                            FavoriteChannel(
                                id = id,
                                title = title,
                                avatarUrl = avatarUrl,
                                avatarName = avatarName,
                                description = description,
                                isJoined = joined,
                                isNotify = notify
                            )
                        7 ->
                            SupportChannel(
                                id = id,
                                title = title,
                                avatarUrl = avatarUrl,
                                avatarName = avatarName,
                                isJoined = joined,
                                isNotify = notify,
                                description = description,
                                userId = userId
                            )
                        else -> error("received unknown room type $type")
                    }
                }
            )
            // Wraps the selected room value in a RoomId.
            14 -> downstream.emit(RoomId((value as RoomSelection).value))
            15 -> {
                // A string such as "42" becomes UserId(42). Non-numeric text, an empty string or a
                // number past the Long range, such as "9223372036854775808", gives null and
                // nothing is emitted.
                val userId = (value as String).toLongOrNull()?.let { UserId(it) }
                if (userId != null) downstream.emit(userId)
            }
            16 -> {
                // Builds the whole list before emitting, so each upstream list yields exactly one
                // sorted list, and an empty input yields an empty list.
                val rooms = ArrayList<ChatRoom>()
                for (model in value as List<ChatRoomNetworkModel>) {
                    // Rooms with a type outside 1 to 7 are skipped by continue rather than failing
                    // as they do in mode 13.
                    val category = when (model.type) {
                        1 -> ChatCategory.PersonalMessages
                        2 -> ChatCategory.PublicChat
                        3 -> ChatCategory.PrivateChat
                        4 -> ChatCategory.Channel
                        5 -> ChatCategory.SystemChannel
                        6 -> ChatCategory.Favorite
                        7 -> ChatCategory.Support
                        else -> null
                    } ?: continue
                    // The room kind must be exactly "chat" or "channel", case-sensitive; any other
                    // value skips the room.
                    val kind = when (model.roomKind) {
                        "chat" -> ChatKind.Chat
                        "channel" -> ChatKind.Channel
                        else -> null
                    } ?: continue
                    // Matching trims and lowercases with the root locale, so "  IMAGE " becomes
                    // ImageBody. Text like "Hi\n\tthere\r\n" collapses each run of tabs and line
                    // breaks into one space and trims, giving "Hi there".
                    val lastMessage = model.lastMessage
                    // Image and rating messages get placeholders; text is flattened to one line
                    val body: MessageBody = when (lastMessage.trim().lowercase(Locale.ROOT)) {
                        "image" -> ImageBody
                        "[rating]" -> RateBody
                        else -> Text(Regex("[\\t\\n\\r]+").replace(lastMessage, " ").trim())
                    }
                    // The timestamp is read as epoch seconds, so 60 means one minute after the
                    // epoch; a null date stays null. The last two flags record membership in the
                    // base and all channel groups.
                    rooms.add(
                        ChatRoom(
                            model.id,
                            kind,
                            category,
                            model.title,
                            model.avatarUrl,
                            model.avatarName,
                            body,
                            model.lastMessageDate?.let { Instant.ofEpochSecond(it) },
                            model.unreadCount,
                            model.notify,
                            category in ChannelGroups.baseChannels,
                            category in ChannelGroups.allChannels
                        )
                    )
                }
                // Boolean keys sort false before true, so rooms in baseChannels come first, then
                // rooms only in allChannels, then the rest. A room keyed (true, false) sorts
                // before one keyed (true, true), and sortedWith is stable, so server order is kept
                // within each group.
                downstream.emit(
                    rooms.sortedWith(compareBy(
                        { it.category !in ChannelGroups.baseChannels },
                        { it.category !in ChannelGroups.allChannels }
                    ))
                )
            }
            17 -> downstream.emit(
                (value as ChatRoomSearchNetworkModel).run {
                    // Splits one mixed search list into three typed lists by subtype, keeping the
                    // order of each. Items of any other subtype are dropped, and the search value
                    // is copied through.
                    ChatRoomSearchResult(
                        channels = list
                            .filterIsInstance<ChatRoomSearchItem.Channel>()
                            .map { Channel(it.id, it.title, it.description, it.avatarUrl, it.avatarName, it.subscriberCount) },
                        groups = list
                            .filterIsInstance<ChatRoomSearchItem.Group>()
                            .map { Group2(it.id, it.title, it.description, it.avatarUrl, it.avatarName, it.participantCount) },
                        personalChats = list
                            .filterIsInstance<ChatRoomSearchItem.PersonalChat>()
                            .map { PersonalChat(it.id, it.title, it.description, it.avatarUrl, it.avatarName) },
                        search = search
                    )
                }
            )
            // Modes 18 to 20 turn switch notifications into events holding the target id and the
            // new state; this.value names the model's field, not the emitted value.
            18 -> downstream.emit((value as ChatRoomNotifySwitchNetworkModel).run { ChatRoomNotifySwitchEvent(roomId, notifyEnabled) })
            19 -> downstream.emit((value as ChatRoomJoinedSwitchNetworkModel).run { ChatRoomJoinedSwitchEvent(roomId, this.value) })
            20 -> downstream.emit((value as ChatUserBlockSwitchNetworkModel).run { ChatUserBlockSwitchEvent(userIdTarget, this.value) })
            // Only the complained-about message id is forwarded, wrapped in MessageId.
            21 -> downstream.emit((value as ChatMessageComplaintNetworkModel).run { MessageId(messageId) })
            22 -> downstream.emit(
                (value as ChatErrorNetworkModel).run {
                    // Error codes are matched exactly, and any code not listed, including an empty
                    // one, maps to ChatError.Unknown. Two different codes, "message_guest" and
                    // "message_public_verification", map to the same error.
                    val error = when (error) {
                        "message_complaint_sent" ->
                            ChatError.MessageComplaintAlreadySentError
                        "message_empty" ->
                            ChatError.EmptyMessageError
                        "message_guest" ->
                            ChatError.InvalidActionInDemoModeError
                        "message_public_block" ->
                            ChatError.PublicMessagesBlockedError
                        "message_max" ->
                            ChatError.MessageMaxSizeExceededError
                        "message_pm_block" ->
                            ChatError.PmMessagesBlockedError
                        "message_public_verification" ->
                            ChatError.InvalidActionInDemoModeError
                        "message_stop_word" ->
                            ChatError.TryingToSendStopWordError
                        "message_user_block" ->
                            ChatError.MessagesToUserBlockedError
                        else -> ChatError.Unknown
                    }
                    error
                }
            )
            // Emits the preview image URL only when both the image and its url are non-null.
            23 -> (value as ChatMessageLoadLinkNetworkModel).image?.url?.let { downstream.emit(it) }
            // Builds a Link only when a link is present; its image url is read without a null
            // check.
            24 -> (value as ChatMessageLoadLinkNetworkModel).link
                ?.let { Link(it.url, it.title, it.description, it.image.url) }
                ?.let { downstream.emit(it) }
            25 -> if (value is SnackbarContent) downstream.emit(value)
            // The widget symbol passes through StateColorUtils.nullIfBlank before it is emitted.
            26 -> downstream.emit(StateColorUtils.nullIfBlank((value as BelvaRaWidgetUserConfig).symbol))
            // Only false values pass, and true is dropped. A null value makes the cast to Boolean
            // throw.
            27 -> if (!(value as Boolean)) downstream.emit(value)
            // Unlike the filter modes, a result that is not Success still emits, as null rather
            // than being skipped.
            28 -> downstream.emit((value as LogicResult as? LogicResult.Success)?.value)
            else -> downstream.emit(StateColorUtils.nullIfBlank((value as BelvaRaWidgetUserConfig).symbol))
        }
    }
}
