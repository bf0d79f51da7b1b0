/*
 * Renders a chat room's messages as a reversed lazy list grouped by day, with a date divider above
 * each day, a spinner above the oldest day while more history loads, and a fading button that
 * scrolls back to the newest message. MessageList turns each MessageWithActions into either a
 * support-rating picker or a message row. For each row it works out from its neighbours in the
 * same day whether to show the sender's name, the avatar, a role label and a long-press menu. All
 * user intents leave through the callback parameters. The only state held here is the list's
 * scroll state and a coroutine scope for the scroll button, while LocalDate.format labels the
 * dividers and getEmoji maps a chosen support rating into message text.
 */
package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessage
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessageContent
import com.garmetor.common.feature.chats.domain.entity.MessageId
import com.garmetor.common.feature.chats.domain.entity.RoomRole
import com.garmetor.common.feature.chats.ui.screen.room.MessageWithActions
import com.garmetor.common.feature.chats.ui.screen.room.entity.MessageAction
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.translations.R as translationsR
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.core.ui.formatter.UI_TIME_FORMATTER_HOURS_MINUTES
import com.garmetor.uikit.R as uikitR
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.ListBottomWatcher
import com.garmetor.uikit.component.NeutralIconButton
import com.garmetor.uikit.component.WSpacer

import java.time.LocalDate
import java.time.ZoneId

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The map is read in iteration order, newest day first, and each day's list newest message first,
 * because index 0 is drawn at the bottom. Menu visibility is not owned here: a long press reports
 * the message id, and only the row whose id equals expandedMenuMessageId opens its dropdown.
 */
@Composable
internal fun MessageList(
    details: ChatRoomDetails,
    messages: Map<LocalDate, List<MessageWithActions>>,
    isLoadingMore: Boolean,
    usernamesVisible: Boolean,
    expandedMenuMessageId: MessageId?,
    selectedSupportRating: ChatRoomMessageContent.SupportRating,
    onLoadMore: () -> Unit,
    onUserClick: (UserId) -> Unit,
    onImageClick: (UrlPath) -> Unit,
    onUrlClick: (UrlPath) -> Unit,
    onMessageClick: (MessageId) -> Unit,
    onDismissMenuRequest: () -> Unit,
    onMenuActionClick: (Pair<ChatRoomMessage, MessageAction>) -> Unit,
    onSupportRatingSelect: (ChatRoomMessageContent.SupportRating) -> Unit,
    onSendSupportRatingClick: (MessageId) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // One divider per day plus every message, without the loading spinner; for example two
        // days with 3 and 5 messages give 2 + 8 = 10.
        val itemsAmount by rememberUpdatedState(messages.keys.size + messages.values.sumBy { it.size })
        val listState = rememberLazyListState()
        // The first message of the first day is the newest one, which is the item at index 0 at
        // the bottom of the screen.
        val firstMessageId by rememberUpdatedState(messages.values.firstOrNull()?.firstOrNull()?.message?.id)
        LaunchedEffect(firstMessageId) {
            // When a new newest message arrives, the list jumps to it only if the user was already
            // within the bottom three items (index 0 to 2); someone reading older history keeps
            // their position.
            if (listState.firstVisibleItemIndex <= 2) listState.scrollToItem(0)
        }
        // Watches listState against itemsAmount and is wired to onLoadMore; with reverseLayout the
        // end of the list is at the top, where older history appears.
        ListBottomWatcher(
            state = listState,
            itemsCount = itemsAmount,
            onBottomReach = onLoadMore,
        )

        // reverseLayout puts index 0 at the bottom and stacks later items upward, so each day
        // emits its messages before its divider and the divider ends up drawn above them.
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(
                top = 8.dp,
                bottom = 24.dp,
            ),
            reverseLayout = true,
            modifier = Modifier.matchParentSize(),
        ) {
            // Message keys start with "message" and divider keys end with "divider", so the two
            // kinds never collide; message ids must still be unique across all days, since
            // LazyColumn rejects duplicate keys.
            messages.forEach { (date, messagesPerDay) ->
                items(
                    count = messagesPerDay.size,
                    key = { "message ${messagesPerDay[it].message.id}" },
                    contentType = { null },
                ) {
                    val messageWithActions = messagesPerDay[it]
                    // A rating of None marks a support-rating request that has not been answered
                    // yet; it is shown as the interactive picker instead of a bubble, and the
                    // picker's send button reports this message's id.
                    val isSupportRatingMessage: Boolean = remember(messageWithActions) {
                        messageWithActions.message.content.rating == ChatRoomMessageContent.SupportRating.None
                    }
                    if (isSupportRatingMessage) {
                        SupportRating(
                            selectedSupportRating,
                            onSupportRatingSelect,
                            { onSendSupportRatingClick(messageWithActions.message.id) },
                            modifier = Modifier
                                .animateItem()
                                .padding(top = 8.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                        )
                    } else {
                        // it + 1 is the older neighbour drawn just above this row; getOrNull
                        // yields null at the day's oldest message, so a run of one sender never
                        // continues across a divider.
                        val nextMessageSender: UserId? = remember(messagesPerDay) {
                            messagesPerDay.getOrNull(it + 1)?.message?.userId
                        }
                        // The name goes on the topmost bubble of a run from one sender. For
                        // example, with indices 0 and 1 from A and 2 from B, index 1 sees B above
                        // and shows A's name, while index 0 sees A and shows none. Channels show
                        // the channel title instead of the author's username.
                        val titleToDisplay: String? =
                            remember(usernamesVisible, nextMessageSender, details, messageWithActions) {
                                if (usernamesVisible) {
                                    val userId: UserId = messageWithActions.message.userId
                                    val isNextMessageSenderTheSame = nextMessageSender == userId
                                    if (!isNextMessageSenderTheSame) {
                                        when (details) {
                                            is ChatRoomDetails.Channel -> details.title
                                            else -> messageWithActions.message.username
                                        }
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                        // it - 1 is the newer neighbour drawn just below; at index 0 of a day it
                        // is null.
                        val prevUserId: UserId? = remember(messagesPerDay) {
                            messagesPerDay.getOrNull(it - 1)?.message?.userId
                        }
                        // True when the message below comes from another user or there is none, so
                        // the avatar sits at the bottom of each run beside its newest bubble. It
                        // is recalculated only when prevUserId changes.
                        val isFirstMessageOfTheSender: Boolean = remember(prevUserId) {
                            val currentUserId = messageWithActions.message.userId
                            val isCurrentSender = prevUserId == currentUserId
                            !isCurrentSender
                        }
                        val isMyMessage: Boolean = remember(messageWithActions) {
                            messageWithActions.message.sender == ChatRoomMessage.Sender.Me
                        }
                        // Own messages get the wider start inset and others the wider end inset,
                        // keeping the two sides of the conversation apart.
                        val rowContentPadding = remember(isMyMessage) {
                            if (isMyMessage) {
                                PaddingValues(start = 56.dp, end = 16.dp)
                            } else {
                                PaddingValues(start = 16.dp, end = 40.dp)
                            }
                        }
                        // Only messages with sender User in rooms that allow profiles make the
                        // avatar and the profile link clickable; own messages never do.
                        val displaySenderProfile: Boolean = remember(messageWithActions, details) {
                            val isOtherSender = messageWithActions.message.sender == ChatRoomMessage.Sender.User
                            val userProfileAvailable = details.userProfileAvailable
                            isOtherSender && userProfileAvailable
                        }
                        // With no actions the row ignores long presses, so no menu can be
                        // requested for it.
                        val moreMenuAvailable: Boolean = remember(messageWithActions.actions) {
                            messageWithActions.actions.isNotEmpty()
                        }
                        // combinedClickable comes before the row's content padding, so the
                        // long-press area spans the full width including the side insets;
                        // animateItem lets rows move smoothly when messages are added or removed.
                        val messageModifier = Modifier
                            .animateItem()
                            .padding(top = 8.dp)
                            .fillParentMaxWidth()
                            .combinedClickable(
                                enabled = moreMenuAvailable,
                                onLongClick = { onMessageClick(messageWithActions.message.id) },
                                onClick = { /* a single tap does nothing */ },
                            )
                        Row(
                            modifier = messageModifier
                                .padding(rowContentPadding),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            // Other people's messages start with an avatar slot plus a 12 dp gap;
                            // own messages start with a WSpacer and no avatar.
                            if (!isMyMessage) {
                                if (isFirstMessageOfTheSender) {
                                    val (avatarUrl, avatarName) = remember(details, messageWithActions) {
                                        when (details) {
                                            is ChatRoomDetails.Channel -> details.avatarUrl to details.avatarName
                                            else -> messageWithActions.message.avatarUrl to
                                                messageWithActions.message.avatarName
                                        }
                                    }
                                    Avatar(
                                        url = avatarUrl,
                                        text = avatarName,
                                        size = AvatarSize.L,
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(12.dp))
                                            .clickable(
                                                enabled = displaySenderProfile,
                                                onClick = { onUserClick(messageWithActions.message.userId) },
                                            ),
                                    )
                                } else {
                                    // Later messages of a run leave a 40 dp gap in the avatar slot
                                    // so their bubbles line up with the one that carries the
                                    // avatar.
                                    HSpacer(40.dp)
                                }
                                HSpacer(12.dp)
                            } else {
                                WSpacer()
                            }
                            // Role labels appear only in ChatRoomDetails.Chat rooms and only for
                            // official and moderator authors; every other role and room type gets
                            // null.
                            val role = when (details) {
                                is ChatRoomDetails.Chat -> when (messageWithActions.message.role) {
                                    RoomRole.Chat.Official -> stringResource(translationsR.string.chatRoom_chatRole_official)
                                    RoomRole.Chat.Moderator -> stringResource(translationsR.string.chatRoom_chatRole_moderator)
                                    else -> null
                                }
                                else -> null
                            }
                            // The time is the sent moment converted to the device's default time
                            // zone and formatted as hours and minutes.
                            Message(
                                message = if (messageWithActions.message.content.rating != null && messageWithActions.message.content.rating != ChatRoomMessageContent.SupportRating.None) {
                                    stringResource(
                                        translationsR.string.chatRoom_rateSupportMessage_rate,
                                        getEmoji(messageWithActions.message.content.rating),
                                    )
                                } else {
                                    messageWithActions.message.message
                                },
                                username = titleToDisplay,
                                time = messageWithActions.message.sentAt
                                    .atZone(ZoneId.systemDefault())
                                    .toLocalTime()
                                    .format(UI_TIME_FORMATTER_HOURS_MINUTES),
                                content = messageWithActions.message.content,
                                from = messageWithActions.message.sender,
                                editMessageDropdownExpanded = expandedMenuMessageId == messageWithActions.message.id,
                                role = role,
                                actions = messageWithActions.actions,
                                profileClickAvailable = displaySenderProfile,
                                onProfileClick = { onUserClick(messageWithActions.message.userId) },
                                onImageClick = onImageClick,
                                onUrlClick = onUrlClick,
                                onMenuActionClick = { onMenuActionClick(messageWithActions.message to it) },
                                onMenuDismissRequest = onDismissMenuRequest,
                            )
                        }
                    }
                }
                // Emitted after the day's messages, so in the reversed list the label is drawn
                // above them.
                item(
                    key = "$date divider",
                ) {
                    DateDivider(
                        label = date.format(),
                        modifier = Modifier
                            .animateItem()
                            .padding(top = 8.dp)
                            .fillParentMaxWidth(),
                    )
                }
            }
            // Added after every day, so in the reversed list the spinner sits above the oldest
            // loaded messages.
            if (isLoadingMore) {
                item(
                    key = "progress indicator",
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
        }

        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        // derivedStateOf recomposes only when the boolean flips, not on every scroll frame. The
        // button shows when the last scroll moved toward index 0 (the newest messages) and that
        // item is not the first visible one; an empty list falls back to index 0, which hides the
        // button.
        val showButton: Boolean by remember {
            derivedStateOf {
                listState.lastScrolledBackward && (listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0) != 0
            }
        }
        AnimatedVisibility(
            visible = showButton,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = 8.dp,
                    bottom = 16.dp,
                ),
            label = "scroll button visibility animation",
        ) {
            NeutralIconButton(
                icon = uikitR.drawable.ic_chevron_down_24,
                onClick = {
                    coroutineScope.launch {
                        // Animates back to index 0, the newest message at the bottom.
                        listState.animateScrollToItem(0)
                    }
                },
                size = ButtonSize.Medium,
            )
        }
    }
}

/**
 * Labels a day divider relative to the device's current date; it is composable because
 * stringResource needs composition.
 */
@Composable
private fun LocalDate.format(): String {
    // Read anew on each call, so a label only changes from "today" to "yesterday" when this is
    // composed again.
    val today = LocalDate.now()
    return when {
        // A date from another year gets the full date, unless it was yesterday. For example,
        // Dec 31 viewed on Jan 1 shows "yesterday".
        today.year != year && plusDays(1) != today -> format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR)
        // Only dates from this year, or yesterday across a year boundary, get here; the latter's
        // day of year never equals today's, so an equal day of year means today.
        today.dayOfYear == dayOfYear -> stringResource(translationsR.string.today)
        // The day before today shows "yesterday"; any other date of this year gets day and month.
        plusDays(1) == today -> stringResource(translationsR.string.yesterday)
        else -> format(UI_DATE_TIME_FORMATTER_DAY_MONTH)
    }
}

/**
 * Meant only for ratings the user has already chosen, to be embedded in the rate-support sentence.
 */
private fun getEmoji(rating: ChatRoomMessageContent.SupportRating): String {
    return when (rating) {
        // None means no rating was picked, and such messages are shown as the picker rather than
        // as text, so reaching this branch throws instead of returning an emoji.
        ChatRoomMessageContent.SupportRating.None -> throw IllegalStateException("rating $rating must not be displayed")
        ChatRoomMessageContent.SupportRating.Negative -> "☹️"
        ChatRoomMessageContent.SupportRating.Neutral -> "🙂"
        ChatRoomMessageContent.SupportRating.Positive -> "🤩"
    }
}
