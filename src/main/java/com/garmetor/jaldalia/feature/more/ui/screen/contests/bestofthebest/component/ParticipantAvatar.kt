/*
 * Draws a participant's profile avatar with a small circular badge showing their number, moved up
 * and left from the avatar's bottom-right corner by an amount that scales with the avatar size.
 * The avatar is drawn first, so the badge sits on top of it.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.ProfileAvatar
import com.garmetor.uikit.theme.AppTheme

@Composable
fun ParticipantAvatar(
    avatarUrl: UrlPath?,
    name: String?,
    number: Int,

    textColor: Color,
    backgroundColor: Color,

    avatarSize: Int,
    modifier: Modifier = Modifier
) {

    // The badge is shifted left by 4dp for every extra digit of the number
    val offsetY = -avatarSize / 1.5
    // For avatarSize 48 and number 123, offsetY is -32.0 and offset is -32 + 2 * 4 = -24; a minus
    // sign in a negative number counts toward the length.
    val offset = offsetY + ((number.toString().length - 1) * 4)

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        ProfileAvatar(
            imageUrl = avatarUrl,
            name = name,
            onCameraClick = {},
            modifier = Modifier.size(avatarSize.dp),
            showCamera = false,
            textStyle = AppTheme.typography.subhead2
        )

        // The badge is anchored at BottomEnd, and both negative offsets then move it up and left;
        // its height is fixed at 16dp while its width grows with the text.
        Box(
            Modifier
                .offset(x = offset.dp, y = offsetY.dp)
                .align(Alignment.BottomEnd)
                .sizeIn(minWidth = 16.dp, minHeight = 16.dp, maxHeight = 16.dp)
                .surface(shape = CircleShape, color = backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // The 4dp horizontal padding keeps multi-digit numbers away from the rounded ends of
            // the circle shape.
            Text(
                text = number.toString(),
                modifier = Modifier.padding(horizontal = 4.dp),
                color = textColor,
                style = AppTheme.typography.caption2
            )
        }
    }
}
