package com.garmetor.uikit.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object Avatar {
    @Composable
    fun Dot(
        scope: BoxScope,
        backgroundColor: Color,
        borderColor: Color,
    ) {
        // align is only available inside BoxScope, so the caller's scope is entered here and the
        // dot is pinned to the parent Box's bottom-end corner.
        with(scope) {
            // Order matters: border is drawn on the outer bounds and padding leaves a 4dp ring for
            // it. Total 8 + 2 × 4 = 16dp: a borderColor ring around an 8dp filled dot, shifted 4dp
            // right and 2dp down.
            Spacer(
                modifier = Modifier
                    .offset(x = 4.dp, y = 2.dp)
                    .border(4.dp, borderColor, CircleShape)
                    .padding(4.dp)
                    .background(backgroundColor, CircleShape)
                    .size(8.dp)
                    .align(Alignment.BottomEnd),
            )
        }
    }

    @Composable
    fun StatusIcon(
        scope: BoxScope,
        @DrawableRes iconRes: Int,
        contentDescription: String?,
        tint: Color,
        backgroundColor: Color,
        configuration: AvatarConfiguration,
    ) {
        with(scope) {
            // The same statusIconOffset moves both x and y, so a positive value pushes the badge
            // diagonally past the corner.
            Box(
                modifier = Modifier
                    .offset(
                        y = configuration.statusIconOffset,
                        x = configuration.statusIconOffset,
                    )
                    .align(Alignment.BottomEnd)
                    .size(configuration.statusIconBackgroundSize)
                    .background(
                        backgroundColor,
                        CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Centered icon of statusIconSize on the statusIconBackgroundSize circle.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = contentDescription,
                    modifier = Modifier.size(configuration.statusIconSize),
                    tint = tint,
                )
            }
        }
    }

    @Composable
    fun StatusImage(
        scope: BoxScope,
        @DrawableRes iconRes: Int,
        contentDescription: String?,
    ) {
        with(scope) {
            // Fixed 16dp, shifted 4dp on both axes; it does not read AvatarConfiguration.
            Image(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.BottomEnd)
                    .offset(x = 4.dp, y = 4.dp),
            )
        }
    }
}
