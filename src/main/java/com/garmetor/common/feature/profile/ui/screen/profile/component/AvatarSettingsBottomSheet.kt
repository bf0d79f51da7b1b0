/*
 * Shows a modal bottom sheet with photo actions: take a photo, choose from the gallery and, only
 * when hasAvatar is true, delete the current photo. Each action is a private SettingsItem row that
 * passes its click straight to the matching caller callback. None of the item clicks calls
 * onDismiss, so closing the sheet after an action is left to the caller. The camera and gallery
 * rows share one rounded card, split by a top border on the second row, while delete sits in its
 * own card in negative colors.
 */
package com.garmetor.common.feature.profile.ui.screen.profile.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.theme.AppTheme

@Composable
fun AvatarSettingsBottomSheet(
    hasAvatar: Boolean,
    onDismiss: () -> Unit,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onDeletePhoto: () -> Unit,
) {
    // onDismiss is handed to the sheet as its dismiss request, the only place it is used here.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
    ) {
        // The 24dp spacing separates the shared camera and gallery card from the delete card; with
        // hasAvatar false there is only one child, so no gap is added.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // Padding comes before surface, so the rounded background is inset 16dp from both
            // sheet edges instead of spanning the full width.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SettingsItem(
                    iconRes = R.drawable.ic_camera_24,
                    iconTint = AppTheme.colors.contentTertiary,
                    iconDescription = "camera icon",
                    label = stringResource(com.garmetor.core.translations.R.string.pickersAction_makePhoto),
                    textColor = AppTheme.colors.contentPrimary,
                    onClick = onCameraClick,
                    modifier = Modifier.fillMaxWidth()
                )

                // borderTop draws a 1dp divider, inset 16dp per side, between the camera row and
                // this row inside the shared card.
                SettingsItem(
                    iconRes = R.drawable.ic_image_24,
                    iconTint = AppTheme.colors.contentTertiary,
                    iconDescription = "image icon",
                    label = stringResource(com.garmetor.core.translations.R.string.pickersAction_chooseFromGallery),
                    textColor = AppTheme.colors.contentPrimary,
                    onClick = onGalleryClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .borderTop(
                            strokeWidth = 1.dp,
                            color = AppTheme.colors.borderRegular,
                            horizontalPadding = 16.dp
                        )
                )
            }
            // When this is false the delete card is not composed at all, so onDeletePhoto cannot
            // be triggered.
            if (hasAvatar) {
                SettingsItem(
                    iconRes = R.drawable.ic_trash_24,
                    iconTint = AppTheme.colors.contentNegative,
                    iconDescription = "trash icon",
                    label = stringResource(com.garmetor.core.translations.R.string.avatarActions_deletePhoto),
                    textColor = AppTheme.colors.contentNegative,
                    onClick = onDeletePhoto,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                )
            }
        }
        // This sits after the outer Column, adding 24dp below the last card whichever card that
        // is.
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
private fun SettingsItem(
    @DrawableRes iconRes: Int,
    iconTint: Color,
    iconDescription: String,
    label: String,
    textColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clickable is applied before the padding, so the 16dp by 12dp padded area is part of the
    // touch target. For the delete row it also sits after the caller's surface, so the ripple
    // fills the rounded card.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is fixed at 24dp whatever the drawable's own size, and the tint replaces the
        // drawable's colors.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = iconDescription,
            modifier = Modifier.size(24.dp),
            tint = iconTint
        )
        Text(
            text = label,
            color = textColor,
            style = AppTheme.typography.body1,
        )
    }
}
