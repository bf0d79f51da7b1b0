/*
 * Compose building blocks for a post screen with its comment thread: a comment input with an
 * optional reply bar, a comment card with a long-press action menu, a quoted-reply strip, tag
 * chips, a like/comment/favorite row, the full post body and a top bar with a post actions menu.
 * Data and callbacks are hoisted, so every action goes straight back to the caller. The only state
 * held here is local UI state: menu-open flags and the index of the image opened full screen.
 * CommentBlock and CommentCard both reuse ReplyBar, and PostDetail uses CommentLabel for tags and
 * LikeCounter as its footer.
 */
package app.ui.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.chart.model.Comment
import app.chartui.PostUi
import app.format.timeFormatter
import app.ui.compose2.AppDivider
import app.ui.compose2.AppDropdownMenu
import app.ui.compose2.AppText
import app.ui.compose2.AppTopBar
import app.ui.compose2.Avatar
import app.ui.compose2.HorizontalSpacer
import app.ui.compose2.MessageBubble
import app.ui.compose2.MessageInputField
import app.ui.compose2.ShirtSize
import app.ui.compose2.VerticalSpacer
import app.ui.compose2.WeightSpacer
import app.ui.gallery.ImageViewer
import app.ui.post.ImageGrid
import app.ui.post.LinkifiedText
import app.ui.theme.LocalColors
import app.ui.theme.LocalTypography

// ═════════════════════════════════════════════════════════════════════════════
//  КОММЕНТАРИИ И ПОСТЫ
// ═════════════════════════════════════════════════════════════════════════════

// ─── Комментарий ──────────────────────────────────────────────────────────────

/**
 * CommentBlock — поле ввода комментария с плашкой ответа.
 *
 * @param draftText      Текущий черновик комментария
 * @param onTextChanged  Колбэк при изменении текста
 * @param onSend         Колбэк "Отправить"
 * @param isSending      Идёт отправка; плашку ответа закрыть нельзя
 * @param replyTo        Комментарий, на который отвечаем (null = ответ на пост)
 * @param onCancelReply  Колбэк закрытия плашки ответа
 */
@Composable
fun CommentBlock(
    draftText: TextFieldValue,
    onTextChanged: (TextFieldValue) -> Unit,
    onSend: () -> Unit,
    isSending: Boolean,
    replyTo: Comment?,
    onCancelReply: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same requester stays attached to the input field across recompositions;
    // the reply effect below targets it.
    val focusRequester = remember { FocusRequester() }
    // May be null when no software keyboard controller is available, hence the safe call when
    // showing it.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Запрашиваем фокус и открываем клавиатуру при переключении на ответ
    LaunchedEffect(replyTo?.commentId) {
        // The effect is keyed on the comment id, so it runs again only when the reply target
        // changes. When the reply is cleared, the key becomes null and nothing happens: focus and
        // keyboard are left as they are.
        if (replyTo != null) {
            // Effects run after composition, so by now the focusRequester modifier on the input
            // field below has attached this requester.
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    // The reply bar sits above the input only while a target exists, and its close button gets
    // enabled = !isSending, so it is greyed out during a send.
    Column(modifier = modifier) {
        if (replyTo != null) {
            ReplyBar(message = replyTo, enabled = !isSending, onClose = onCancelReply)
        }
        // Positional arguments go in order: text, change callback, send callback, sending flag,
        // then the modifier carrying the focus requester.
        MessageInputField(
            draftText,
            onTextChanged,
            onSend,
            isSending,
            Modifier.focusRequester(focusRequester),
        )
    }
}

/**
 * CommentCard — комментарий с аватаром, цитатой и меню по долгому нажатию.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CommentCard(
    comment: Comment,
    canReply: Boolean,
    onAuthorClick: () -> Unit,
    onReplyClick: () -> Unit,
    onCopyClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onReplyPreviewClick: () -> Unit,
    replyTo: Comment?,
    canDelete: Boolean,
    isHighlighted: () -> Boolean,
    modifier: Modifier = Modifier,
) {
    // Keyed by comment id, so if this card is reused for another comment (for example in a lazy
    // list), the menu starts closed instead of inheriting the old open state.
    var menuExpanded by remember(comment.commentId) { mutableStateOf(false) }
    // Shared by the row's combinedClickable and the reply preview's clickable inside the bubble.
    // Pressing the preview has no indication of its own, so it drives the row's ripple.
    val interactionSource = remember(comment.commentId) { MutableInteractionSource() }
    // Ten percent of the primary text colour, painted behind the whole row when highlighted.
    val highlightColor = LocalColors.current.textPrimary.copy(alpha = 0.1f)

    // isHighlighted is a lambda read inside drawBehind, so when it reads snapshot state, a
    // highlight change repaints the row without recomposing it. A short tap only ripples; a long
    // press opens the menu.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                // Подсветка выделенного комментария
                if (isHighlighted()) drawRect(highlightColor)
            }
            .combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onLongClick = { menuExpanded = true },
                onClick = {},
            )
            .padding(PaddingValues(start = 16.dp, top = 4.dp, end = 40.dp, bottom = 4.dp)),
        verticalAlignment = Alignment.Bottom,
    ) {
        // The avatar has its own click handler, which fires onAuthorClick without opening the
        // menu.
        Avatar(
            comment.avatarUrl,
            comment.authorInitials,
            ShirtSize.L,
            Modifier.clickable(onClick = onAuthorClick),
        )
        HorizontalSpacer(12.dp)
        // The weighted Box takes the width left after the avatar and spacer, and also anchors the
        // dropdown menu to the bubble area.
        Box(modifier = Modifier.weight(1f)) {
            // createdAt is shifted to the device time zone and reduced to time of day, so the date
            // is dropped. If createdAt is null, the chain yields null and the bubble gets an empty
            // string.
            val time = comment.createdAt
                ?.atZone(ZoneId.systemDefault())
                ?.toLocalTime()
                ?.format(timeFormatter())
            // The trailing content slot renders the quoted comment inside the bubble. Tapping the
            // bubble itself also reports an author click.
            MessageBubble(
                comment.authorUsername,
                comment.text,
                time ?: "",
                false,
                onClick = onAuthorClick,
            ) {
                // No onClose is passed, so this ReplyBar shows no close button. The whole strip,
                // padding included, reacts to taps with onReplyPreviewClick.
                if (replyTo != null) {
                    ReplyBar(
                        message = replyTo,
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onReplyPreviewClick,
                        ),
                    )
                }
            }

            // ── Меню действий с комментарием ──
            AppDropdownMenu(
                expanded = menuExpanded,
                onDismissRequest = { menuExpanded = false },
            ) {
                // Menu content: Reply only if canReply, Copy always, Delete only if canDelete.
                // Each item closes the menu before running its callback.
                if (canReply) {
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.reply)) },
                        onClick = {
                            menuExpanded = false
                            onReplyClick()
                        },
                    )
                }
                // The label comes from the platform's own string resources, not from the app's R.
                DropdownMenuItem(
                    text = { Text(stringResource(android.R.string.copy)) },
                    onClick = {
                        menuExpanded = false
                        onCopyClick()
                    },
                )
                if (canDelete) {
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.delete)) },
                        onClick = {
                            menuExpanded = false
                            onDeleteClick()
                        },
                    )
                }
            }
        }
    }
}

/**
 * ReplyBar — строка "Ответить" / "В ответ <ник>" с текстом исходного комментария.
 */
@Composable
fun ReplyBar(
    message: Comment?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClose: (() -> Unit)? = null,
) {
    // Padding is applied after the caller's modifier, so a clickable passed in by the caller also
    // covers the padded area.
    Row(
        modifier          = modifier.padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Иконка ответа
        Icon(
            painter            = painterResource(R.drawable.ic_answer_24),
            contentDescription = null,
            modifier           = Modifier.size(24.dp),
            tint               = LocalColors.current.accent,
        )
        HorizontalSpacer(8.dp)
        // The weighted column fills the space between the icon and the optional close button, so
        // long text is ellipsized instead of pushing the button off screen.
        Column(modifier = Modifier.weight(1f)) {
            // With a message, the header is the formatted reply-to string with the author's
            // username filled in. With null, it is the plain reply label.
            Text(
                text     = if (message != null) {
                    stringResource(R.string.chatRoom_inputField_replyTo, message.authorUsername)
                } else {
                    stringResource(R.string.reply)
                },
                color    = LocalColors.current.accent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style    = LocalTypography.current.caption,
            )
            // The quoted text is cut to two lines with an ellipsis. With a null message, only the
            // header line shows.
            if (message != null) {
                AppText(
                    text     = message.text,
                    style    = LocalTypography.current.annotation,
                    color    = LocalColors.current.textSecondary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The close button exists only when a callback is given; with enabled false it stays
        // visible but ignores taps.
        if (onClose != null) {
            IconButton(onClick = onClose, enabled = enabled) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/**
 * A single text on a rounded surface-coloured background with inner padding. PostDetail uses it to
 * render each post tag as a chip.
 */
@Composable
fun CommentLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier
            .background(LocalColors.current.surface, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = LocalColors.current.textSecondary,
        style = LocalTypography.current.body,
    )
}

// ─── Лайки и избранное ────────────────────────────────────────────────────────

@Composable
fun LikeCounter(
    likesCount: Int,
    commentsCount: Int,
    isLiked: Boolean,
    isFavorite: Boolean,
    onLike: () -> Unit,
    onFavoriteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Left to right: a tappable likes group, a read-only comment count, then the favorite toggle
    // at the end of the row. Counts are shown as plain integers, so 1500 appears as "1500".
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ── Лайки: нажатие без ripple ──
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable(interactionSource = null, indication = null, onClick = onLike)
                .padding(vertical = 8.dp),
        ) {
            // isLiked picks both the drawable and the tint, and the count text below uses the same
            // tint, so icon and number always change colour together.
            Icon(
                painter = painterResource(if (isLiked) R.drawable.ic_like_on_20 else R.drawable.ic_like_off_20),
                contentDescription = null,
                tint = if (isLiked) LocalColors.current.accent else LocalColors.current.secondary,
            )
            HorizontalSpacer(8.dp)
            Text(
                text = likesCount.toString(),
                color = if (isLiked) LocalColors.current.accent else LocalColors.current.secondary,
                style = LocalTypography.current.body,
            )
        }

        HorizontalSpacer(24.dp)

        // ── Количество комментариев ──
        Icon(
            painter = painterResource(R.drawable.ic_comment_20),
            contentDescription = null,
            tint = LocalColors.current.secondary,
        )
        HorizontalSpacer(8.dp)
        Text(
            text = commentsCount.toString(),
            color = LocalColors.current.secondary,
            style = LocalTypography.current.body,
        )

        WeightSpacer()

        // The icon switches between filled and outlined according to isFavorite. The tap itself
        // only reports onFavoriteClick; the state changes when the caller passes a new isFavorite.
        IconButton(onClick = onFavoriteClick, modifier = Modifier.size(28.dp)) {
            Icon(
                imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                contentDescription = null,
            )
        }
    }
}

// ─── Пост (публикация) ────────────────────────────────────────────────────────

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PostDetail(
    post: PostUi,
    onLikeClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onAuthorClick: () -> Unit,
    onHashtagClick: (String) -> Unit,
    onImageShare: (String) -> Unit,
    onImageDownload: (String) -> Unit,
    onImageCopy: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This alias gates the grid only; the viewer below reads post.images directly.
    val images = post.images
    // Null means the full-screen viewer is closed. Keyed by post id, so moving to another post
    // closes any open viewer.
    var selectedImageIndex by remember(post.id) { mutableStateOf<Int?>(null) }

    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        VerticalSpacer(16.dp)

        // ── Автор и дата ──
        Row(
            modifier = Modifier.clickable(onClick = onAuthorClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar has no click of its own; the surrounding row makes avatar, name and date
            // one author tap target.
            Avatar(post.avatarUrl, post.authorInitials, ShirtSize.M)
            HorizontalSpacer(12.dp)
            Column {
                Text(
                    text  = post.authorUsername,
                    color = LocalColors.current.textPrimary,
                    style = LocalTypography.current.body,
                )
                VerticalSpacer(4.dp)
                // With a null date, the date line is omitted, but the 4dp spacer above it remains.
                post.dateTime?.let {
                    Text(
                        // "06 апреля, 18:10"
                        text  = it.format(DateTimeFormatter.ofPattern("dd MMMM, HH:mm").withLocale(Locale.getDefault())),
                        color = LocalColors.current.textSecondary,
                        style = LocalTypography.current.annotation,
                    )
                }
            }
        }

        // After this spacer, every link tapped in the post text goes to onHashtagClick with the
        // link string; the first argument of onLinkClick is ignored.
        VerticalSpacer(16.dp)

        // ── Текст со ссылками ──
        LinkifiedText(
            text = post.text,
            style = LocalTypography.current.body,
            color = LocalColors.current.textPrimary,
            onLinkClick = { _, link -> onHashtagClick(link) },
        )

        // ── Метки ──
        if (post.tags.isNotEmpty()) {
            // The spacer sits inside the check, so a post without tags adds no extra gap. Chips
            // wrap onto new lines with 8dp gaps both ways.
            VerticalSpacer(12.dp)
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                post.tags.forEach { tag ->
                    CommentLabel(text = tag)
                }
            }
        }

        // ── Изображения ──
        if (images.isNotEmpty()) {
            VerticalSpacer(12.dp)
            // A tap on the grid stores the tapped index, which makes the viewer below appear.
            ImageGrid(images, { selectedImageIndex = it }, Modifier.fillMaxWidth())
        }

        // ── Выбранное изображение на весь экран ──
        if (selectedImageIndex != null) {
            // selectedImageIndex is a delegated property, so Kotlin cannot smart-cast it after the
            // null check; the ?: 0 only satisfies the type. Dismissing resets the index to null,
            // and the share, download and copy callbacks pass straight through.
            ImageViewer(
                post.images,
                selectedImageIndex ?: 0,
                { selectedImageIndex = null },
                onImageShare,
                onImageDownload,
                onImageCopy,
            )
        }

        // ── Хэштеги ──
        if (post.hashtags.isNotEmpty()) {
            VerticalSpacer(12.dp)
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each hashtag is its own tap target and reports its text to the same callback the
                // text links use.
                post.hashtags.forEach { hashtag ->
                    Text(
                        text = hashtag,
                        modifier = Modifier.clickable { onHashtagClick(hashtag) },
                        color = LocalColors.current.accent,
                        style = LocalTypography.current.body,
                    )
                }
            }
        }

        // The divider separates the post content from the like, comment and favorite footer.
        VerticalSpacer(12.dp)
        AppDivider()
        VerticalSpacer(4.dp)

        // Counts and flags come straight from the post, and tapping like is forwarded as
        // onLikeClick.
        LikeCounter(
            post.likesCount,
            post.commentsCount,
            post.isLiked,
            post.isFavorite,
            onLikeClick,
            onFavoriteClick,
        )
    }
}

// ─── Верхняя панель поста ─────────────────────────────────────────────────────

@Composable
fun ActionSheet(
    isOwnPost: Boolean,
    isSubscribed: Boolean,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    onSubscribeClick: () -> Unit,
    onUnsubscribeClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Not keyed, so the menu's open state survives changes to the flags passed in.
    var menuExpanded by remember { mutableStateOf(false) }

    // Back navigation sits on the left; share and an overflow menu sit on the right. The caller's
    // modifier is extended with the background colour.
    AppTopBar(
        modifier = modifier.background(LocalColors.current.background),
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = onShareClick) {
                Icon(Icons.Filled.Share, contentDescription = null)
            }
            Box {
                // The button and the dropdown share one Box, so the menu opens anchored to the
                // overflow button.
                IconButton(onClick = { menuExpanded = true }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
                AppDropdownMenu(
                    expanded = menuExpanded,
                    onDismissRequest = { menuExpanded = false },
                ) {
                    // Exactly one branch is chosen. Own post shows Edit and Delete, and
                    // isSubscribed is then ignored. Otherwise a subscribed user sees Unsubscribe
                    // and anyone else sees Subscribe. For example, isOwnPost false with
                    // isSubscribed true shows only Unsubscribe.
                    if (isOwnPost) {
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.edit)) },
                            onClick = {
                                menuExpanded = false
                                onEditClick()
                            },
                        )
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.delete)) },
                            onClick = {
                                menuExpanded = false
                                onDeleteClick()
                            },
                        )
                    } else if (isSubscribed) {
                        // Like the other items, it closes the menu first and then reports the
                        // action to the caller.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.unsubscribe)) },
                            onClick = {
                                menuExpanded = false
                                onUnsubscribeClick()
                            },
                        )
                    } else {
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.subscribe)) },
                            onClick = {
                                menuExpanded = false
                                onSubscribeClick()
                            },
                        )
                    }
                }
            }
        },
    )
}
