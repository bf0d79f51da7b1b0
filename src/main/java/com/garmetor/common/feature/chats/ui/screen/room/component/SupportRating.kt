/*
 * Shows a rounded card where the user picks one of three support ratings and then sends it. The
 * composable holds no state of its own. The caller supplies the current rating, receives each pick
 * through onRateChanged, and must pass the new value back in for the highlight to move. The
 * private rates list sets which faces appear and in what order, and getImageRes turns each of them
 * into its drawable.
 */
package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessageContent
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun SupportRating(
    currentRate: ChatRoomMessageContent.SupportRating,
    onRateChanged: (ChatRoomMessageContent.SupportRating) -> Unit,
    onSendClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.chatRoom_rateSupportMessage_title),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5
        )
        VSpacer(8.dp)
        Text(
            text = stringResource(R.string.chatRoom_rateSupportMessage_description),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2
        )
        VSpacer(16.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer2,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // rates never contains None, so getImageRes is never called here with the value that
            // makes it throw.
            rates.forEach { rating ->
                val onCurrentRating = currentRate == ChatRoomMessageContent.SupportRating.None || currentRate == rating
                Box(
                    modifier = Modifier
                        .alpha(if (onCurrentRating) 1f else 0.4f)
                        .weight(1f)
                        .surface(
                            color = if (currentRate == rating) AppTheme.colors.surfaceLayerTranslucent else Color.Transparent,
                            shape = RoundedCornerShape(16.dp),
                            onClick = {
                                onRateChanged(rating)
                            }
                        )
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(painter = painterResource(id = getImageRes(rating)), contentDescription = "rate image")
                }
            }
        }
        VSpacer(16.dp)
        SecondaryButton(
            onClick = onSendClicked,
            modifier = Modifier.fillMaxWidth(),
            enabled = currentRate != ChatRoomMessageContent.SupportRating.None,
            content = {
                Text(
                    text = stringResource(R.string.chatRoom_rateSupportMessage_sendBtn),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.subhead1,
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}

@DrawableRes
private fun getImageRes(imageRes: ChatRoomMessageContent.SupportRating) =
    when (imageRes) {
        // Passing None throws IllegalStateException through error(), so None must be screened out
        // before this mapping.
        ChatRoomMessageContent.SupportRating.None -> error("cannot be mapped to image res id")
        ChatRoomMessageContent.SupportRating.Negative -> com.garmetor.uikit.R.drawable.img_emoji_negative
        ChatRoomMessageContent.SupportRating.Neutral -> com.garmetor.uikit.R.drawable.img_emoji_neutral
        ChatRoomMessageContent.SupportRating.Positive -> com.garmetor.uikit.R.drawable.img_emoji_positive
    }

/**
 * The order of this list is the left-to-right order of the faces in the row.
 */
private val rates = listOf(
    ChatRoomMessageContent.SupportRating.Negative,
    ChatRoomMessageContent.SupportRating.Neutral,
    ChatRoomMessageContent.SupportRating.Positive
)
