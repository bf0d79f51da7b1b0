/*
 * Builds the item content lambda for a lazy chat list. For each index it reads the entry from
 * items and shows either the support rating prompt or a message row. The row looks at the entries
 * of messages just before and after the same index to decide whether to show the author label and
 * the avatar. It then lays out the avatar or a spacer, works out the role label and the displayed
 * text, and hands everything to ChatInputBar. Click, avatar and react callbacks are wrapped per
 * item so they carry the message they belong to.
 */
package app.chat.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat5.MessageWithActions
import chatmodel.ChatRole
import chatmodel.ChatRoom
import chatmodel.DirectChatRoom
import chatmodel.GroupChatRoom
import chatmodel.HighlightedMessage
import app.chat3.MessageSender
import chatmodel.SupportRating
import com.litefinance.cabinet.R
import designsystem.Avatar
import designsystem.HorizontalSpacer
import app.ui.compose2.ShirtSize
import designsystem.WeightSpacer
import formatting.timeFormatter
import cache.model.UrlPath
import java.time.ZoneId

/**
 * Content of one chat list row: the support rating prompt for a message that still awaits a rating,
 * otherwise the message bubble with its avatar and author labels.
 */
fun ChatMessageItem(
    items: List<MessageWithActions>,
    rating: SupportRating,
    onRate: (SupportRating) -> Unit,
    onRatingSelected: (MessageWithActions) -> Unit,
    messages: List<MessageWithActions>,
    showTime: Boolean,
    author: ChatRoom,
    onClick: (MessageWithActions) -> Unit,
    onAvatarClick: (MessageWithActions) -> Unit,
    selectedMessage: HighlightedMessage?,
    onLongClick: (MessageWithActions) -> Unit,
    onReply: (MessageWithActions) -> Unit,
    onReact: (Pair<MessageWithActions, Any?>) -> Unit,
    onDismiss: () -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]

    val isRatingSupport = remember(item) {
        // Only a rating exactly equal to None opens the prompt. A null rating or a rating already
        // given falls through to the normal message row.
        item.message.content.rating == SupportRating.None
    }
    if (isRatingSupport) {
        // The caller owns the selection state: rating is passed in and onRate reports taps, while
        // onSubmit is bound to this item so the caller knows which message was rated.
        RatingSupportSection(
            rating = rating,
            onRate = onRate,
            onSubmit = remember(onRatingSelected, item) {
                { onRatingSelected(item) }
            },
            modifier = Modifier
                .animateItem()
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )
    } else {
        // The author label and the avatar depend on whether the neighbouring messages have the same author.
        val nextAuthorId = remember(messages) {
            // Author id of the entry after this index in messages, or null when this is the last
            // entry.
            messages.getOrNull(index + 1)?.message?.authorId
        }
        val authorName = remember(showTime, nextAuthorId, author, item) {
            // Example with authors A, A, B at indices 0, 1, 2 and showTime true: index 0 has next
            // author A, the same, so it gets no label; index 1 has next author B, so it gets a
            // label; index 2 has no next entry, so it gets one too.
            if (showTime) {
                if (nextAuthorId == null || nextAuthorId != item.message.authorId) {
                    // In a direct chat the room's name is used; in other rooms the name stored on
                    // the message is used.
                    if (author is DirectChatRoom) {
                        author.name
                    } else {
                        item.message.authorName
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }
        val prevAuthorId = remember(messages) {
            messages.getOrNull(index - 1)?.message?.authorId
        }
        val showAvatar = remember(prevAuthorId) {
            // Mirror of the label rule on the other side: with authors A, A, B, index 0 (no
            // previous entry) and index 2 (previous author A) show the avatar, while index 1 does
            // not.
            prevAuthorId == null || prevAuthorId != item.message.authorId
        }

        val isFromUser = remember(item) {
            item.message.sender == MessageSender.Me
        }

        // Own messages get a wide start inset and sit at the end of the row; other messages get a
        // wide end inset, which leaves room on the far side of the bubble.
        val padding = remember(isFromUser) {
            if (isFromUser) {
                PaddingValues(start = 56.dp, end = 16.dp)
            } else {
                PaddingValues(start = 16.dp, end = 40.dp)
            }
        }
        val canLongClick = remember(item, author) {
            // Compares against MessageSender.User, not Me, and also needs a room whose profile is
            // clickable. The same flag enables the avatar click and is passed to ChatInputBar.
            item.message.sender == MessageSender.User && author.isProfileClickable()
        }
        val hasActions = remember(item.actions) {
            // The row's click is enabled only when the message has actions; onDoubleClick is an
            // empty handler.
            item.actions.isNotEmpty()
        }

        Row(
            modifier = Modifier
                .animateItem()
                .padding(top = 8.dp)
                .fillParentMaxWidth()
                .combinedClickable(
                    onClick = remember(onClick, item) {
                        { onClick(item) }
                    },
                    enabled = hasActions,
                    onDoubleClick = {},
                )
                .padding(padding),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Other people's messages start with the avatar, or a 40 dp blank in its slot,
            // followed by a 12 dp gap. Own messages get a weight spacer that pushes the bubble to
            // the end of the row.
            if (!isFromUser) {
                if (showAvatar) {
                    // In a direct chat the avatar URL and name come from the room; otherwise they
                    // come from the message. A null URL stays null.
                    val (url, name) = remember(author, item) {
                        if (author is DirectChatRoom) {
                            author.avatarUrl?.let { UrlPath(it) } to author.avatarName
                        } else {
                            item.message.avatarUrl?.let { UrlPath(it) } to item.message.avatarName
                        }
                    }
                    Avatar(
                        url = url?.value,
                        name = name,
                        size = ShirtSize.L,
                        modifier = Modifier.clip(RoundedCornerShape(12.dp)).clickable(
                            enabled = canLongClick,
                            onClick = remember(onAvatarClick, item) {
                                { onAvatarClick(item) }
                            },
                        ),
                    )
                } else {
                    HorizontalSpacer(40.dp, null)
                }
                HorizontalSpacer(12.dp, null)
            } else {
                WeightSpacer(null)
            }

            // A role label appears only in group rooms and only for the Official and Moderator
            // roles.
            val authorRole = if (author is GroupChatRoom) {
                when (item.message.role) {
                    ChatRole.Official -> {
                        stringResource(R.string.chatRoom_chatRole_official)
                    }

                    ChatRole.Moderator -> {
                        stringResource(R.string.chatRoom_chatRole_moderator)
                    }

                    else -> {
                        null
                    }
                }
            } else {
                null
            }

            // A rating other than None is turned into its emoji text and formatted into the rate
            // string; with no rating, the message's own text is shown.
            val rate = item.message.content.rating?.takeIf {
                it != SupportRating.None
            }?.let { messageRating ->
                when (messageRating) {
                    // The when must cover every case; None has already been filtered out by takeIf
                    // above.
                    SupportRating.None -> {
                        error("rating $messageRating must not be displayed")
                    }

                    SupportRating.Negative -> {
                        "\u2639\ufe0f"
                    }

                    SupportRating.Neutral -> {
                        "\ud83d\ude42"
                    }

                    SupportRating.Positive -> {
                        "\ud83e\udd29"
                    }
                }
            }?.let { text ->
                stringResource(R.string.chatRoom_rateSupportMessage_rate, text)
            } ?: item.message.text

            // The arguments are positional, so their order must match ChatInputBar's parameters.
            // The time is sentAt in the device's default zone, formatted by timeFormatter. The
            // selected flag is true when the highlighted message id equals this message's id.
            ChatInputBar(
                rate,
                authorName,
                authorRole,
                item.message.sentAt
                    .atZone(ZoneId.systemDefault())
                    .toLocalTime()
                    .format(timeFormatter()),
                item.message.content,
                item.message.sender,
                selectedMessage?.messageId == item.message.id,
                item.actions,
                canLongClick,
                remember(onAvatarClick, item) {
                    { onAvatarClick(item) }
                },
                onLongClick,
                onReply,
                remember(onReact, item) {
                    { action: Any? -> onReact(item to action) }
                },
                onDismiss,
                null,
            )
        }
    }
}
