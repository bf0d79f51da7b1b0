/*
 * Shows a modal bottom sheet of avatar actions: take a photo, choose from the gallery and,
 * optionally, delete the photo. The camera and gallery rows share one rounded card, while the
 * delete row sits in its own card below it in negative colours. Every row is drawn by the private
 * SettingsItem, which passes its click straight to the caller's callback. No row handler here
 * calls onDismiss, so closing the sheet after an action is left to the caller.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.garmetor.core.translations.R as Strings
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun AvatarSettingsBottomSheet(
    showDeleteOption: Boolean,
    onDismiss: () -> Unit,
    onPhotoClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // Only onDismiss is tied to the sheet's dismiss request, and each row click goes to its own
    // callback.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // spacedBy puts 24dp between the card, the optional delete row and the trailing spacer.
        // The gap is applied even when the delete row is hidden.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Padding comes before surface, so the rounded background is inset 16dp from the sheet
            // edges instead of filling the full width.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SettingsItem(
                    icon = UiKitResources.drawable.ic_camera_24,
                    tint = AppTheme.colors.contentTertiary,
                    contentDescription = "camera icon",
                    title = stringResource(Strings.string.pickersAction_makePhoto),
                    titleColor = AppTheme.colors.contentPrimary,
                    onClick = onPhotoClick,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The divider between the two card rows is a top border on this second row only,
                // so the first row has no line above it.
                SettingsItem(
                    icon = UiKitResources.drawable.ic_image_24,
                    tint = AppTheme.colors.contentTertiary,
                    contentDescription = "image icon",
                    title = stringResource(Strings.string.pickersAction_chooseFromGallery),
                    titleColor = AppTheme.colors.contentPrimary,
                    onClick = onGalleryClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .borderTop(dp = 1.dp, color = AppTheme.colors.borderRegular, topRadius = 16.dp),
                )
            }
            // The delete row lies outside the shared card, so it repeats the card's padding and
            // surface to get its own rounded background.
            if (showDeleteOption) {
                SettingsItem(
                    icon = UiKitResources.drawable.ic_trash_24,
                    tint = AppTheme.colors.contentNegative,
                    contentDescription = "trash icon",
                    title = stringResource(Strings.string.avatarActions_deletePhoto),
                    titleColor = AppTheme.colors.contentNegative,
                    onClick = onDeleteClick,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp)),
                )
            }
            // Together with the 24dp spacedBy gap above it, this leaves 48dp of space below the
            // last visible row.
            VSpacer(24.dp)
        }
    }
}

/**
 * Draws one tappable row with a 24dp icon and a title. The caller's modifier is applied first, so
 * any background or border it carries sits under the click area and the inner padding.
 */
@Composable
private fun SettingsItem(
    @DrawableRes icon: Int,
    tint: Color,
    contentDescription: String,
    title: String,
    titleColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the whole padded row, not just its icon and text, reacts
    // to taps.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon size is fixed at 24dp, matching the 24-size drawables that the sheet passes in.
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(icon),
            tint = tint,
            contentDescription = contentDescription,
        )
        Text(
            text = title,
            color = titleColor,
            style = AppTheme.typography.body1,
        )
    }
}
