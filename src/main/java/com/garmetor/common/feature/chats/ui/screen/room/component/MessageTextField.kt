/*
 * Renders a chat message input bar as a vertical stack: an optional reply preview, an optional
 * attachment preview, and then the input row with attach button, text field and send button. It
 * keeps no state of its own. The caller supplies the text value, attached files, the replied-to
 * message and the disabled flag, and gets every user action back through the callbacks. The caller
 * must therefore clear the reply or files itself when onClearReply or onClearAttachments fires, or
 * the rows stay on screen. The disabled flag dims both preview rows to 0.4 alpha and disables
 * every button and the text field.
 */
package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessage
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.SecondaryIconButton
import com.garmetor.uikit.component.TextIconButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.theme.AppTheme

/**
 * The message parameter is the one being replied to, and null means no reply. An empty files list
 * means no attachments. Each of these alone decides whether its preview row is drawn.
 */
@Composable
internal fun MessageTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    files: List<File>,
    message: ChatRoomMessage?,
    disabled: Boolean,
    onAttachImage: () -> Unit,
    onClearAttachments: () -> Unit,
    onClearReply: () -> Unit,
    onSend: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The reply preview exists only while a message is set. Clearing it depends on the caller
        // nulling message after onClearReply.
        if (message != null) {
            // When disabled, the whole row fades to 0.4 alpha rather than greying each child
            // separately. Its top border separates it from the content above the input bar.
            Row(
                modifier = Modifier
                    .alpha(if (disabled) 0.4f else 1f)
                    .fillMaxWidth()
                    .borderTop(
                        strokeWidth = 0.5.dp,
                        color = AppTheme.colors.borderRegular
                    )
                    .padding(start = 16.dp, end = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon is aligned to Top instead of the row's centre, so it stays level with
                // the "reply to" line when the preview text adds a second line below.
                Icon(
                    painter = painterResource(id = R.drawable.ic_answer_24),
                    contentDescription = "answer icon",
                    modifier = Modifier
                        .align(Alignment.Top)
                        .padding(vertical = 8.dp)
                        .size(24.dp),
                    tint = AppTheme.colors.contentAccent,
                )

                HSpacer(12.dp)

                // weight(1f) gives this column all width left after the icon and close button.
                // Long names and texts are then ellipsized instead of pushing the close button off
                // screen.
                Column(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // The username is passed as the format argument of the translated "reply to"
                    // string.
                    Text(
                        text = stringResource(
                            id = TranslationsR.string.chatRoom_inputField_replyTo,
                            message.username
                        ),
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.body1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // The second line shows the message text if there is any. Otherwise, if the
                    // message carries an image, it shows the generic "image" label. If there is
                    // neither, only the header line is drawn.
                    if (message.message.isNotEmpty()) {
                        Text(
                            text = message.message,
                            color = AppTheme.colors.contentSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.caption1
                        )
                    } else if (message.content.image != null) {
                        Text(
                            text = stringResource(id = TranslationsR.string.image),
                            color = AppTheme.colors.contentSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.caption1
                        )
                    }
                }

                // The close button stays tappable only while enabled. It reports the tap and does
                // not hide the row itself.
                IconButton(
                    modifier = Modifier.padding(vertical = 6.dp),
                    onClick = onClearReply,
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close_24),
                            contentDescription = null,
                        )
                    },
                    enabled = !disabled,
                )
            }
        }

        // This row is drawn only for a non-empty list, which is what makes files.first() below
        // safe.
        if (files.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .alpha(if (disabled) 0.4f else 1f)
                    .fillMaxWidth()
                    .borderTop(
                        strokeWidth = 0.5.dp,
                        color = AppTheme.colors.borderRegular,
                        if (message != null) 0f else 1f
                    )
                    .padding(start = 16.dp, end = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The 36dp thumbnail shows only the first file. The count badge overlays it to
                // show how many files there are in total.
                Box(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .size(36.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The image is loaded asynchronously from the first file's uri, then cropped
                    // to fill the rounded square.
                    AsyncImage(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .matchParentSize(),

                        model = files.first().uri,
                        contentDescription = "attached image",
                        contentScale = ContentScale.Crop,
                    )

                    // The badge is anchored at the bottom-end corner and then shifted 4dp right
                    // and 2dp down, so it overlaps the thumbnail's edge.
                    Box(
                        modifier = Modifier
                            .offset(4.dp, 2.dp)
                            .align(Alignment.BottomEnd)
                            .surface(
                                shape = CircleShape,
                                color = AppTheme.colors.surfaceLayerAccent
                            )
                            .padding(
                                vertical = 2.dp,
                                horizontal = 4.dp
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The badge shows the full count. With 3 files, for example, the thumbnail
                        // is the first file and the badge reads "3".
                        Text(
                            text = files.size.toString(),
                            color = AppTheme.colors.contentContrast,
                            style = AppTheme.typography.caption2
                        )
                    }
                }

                HSpacer(12.dp)

                // The label is singular only when exactly one file is attached and plural for two
                // or more. Zero cannot occur inside this branch.
                Text(
                    modifier = Modifier.weight(1f),
                    text = if (files.size == 1) {
                        stringResource(id = TranslationsR.string.chatRoom_inputField_attachmentImage)
                    } else {
                        stringResource(id = TranslationsR.string.chatRoom_inputField_attachmentImages)
                    },
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.body1
                )

                // This button only reports the tap. The caller must empty files for the row to
                // disappear.
                IconButton(
                    modifier = Modifier.padding(vertical = 2.dp),
                    onClick = onClearAttachments,
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close_24),
                            contentDescription = null,
                        )
                    },
                    enabled = !disabled,
                )
            }
        }

        // The input row is always present, whatever the reply and attachment state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 6.dp, end = 8.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The same tertiary colour is set for both content states, so the attach icon does not
            // change colour when disabled. Only its enabled state changes.
            TextIconButton(
                icon = R.drawable.ic_image_24,
                onClick = onAttachImage,
                enabled = !disabled,
                size = ButtonSize.Medium,
                colors = {
                    it.copy(
                        contentColor = AppTheme.colors.contentTertiary,
                        disabledContentColor = AppTheme.colors.contentTertiary,
                    )
                }
            )

            VSpacer(2.dp)

            // weight(1f) lets the field take the width between the attach button and the optional
            // send button.
            TextField(
                modifier = Modifier
                    .weight(1f),
                value = value,
                onValueChange = onValueChange,
                backgroundColor = AppTheme.colors.surfaceLayer1,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(
                    onSend = { onSend() }
                ),
                placeholder = stringResource(id = TranslationsR.string.message),
                enabled = !disabled,
                minLines = 1,
            )

            // The send button appears when there is text or at least one file. For example, empty
            // text with two attached images still shows it, while a reply with no text and no
            // files does not.
            if (value.text.isNotEmpty() || files.isNotEmpty()) {
                VSpacer(8.dp)

                // disableWithStroke follows the disabled flag, so the disabled look is switched on
                // together with enabled being false.
                SecondaryIconButton(
                    icon = R.drawable.ic_sent_24,
                    onClick = onSend,
                    enabled = !disabled,
                    disableWithStroke = disabled,
                    size = ButtonSize.Medium,
                )
            }
        }
    }
}
