/*
 * Shows a modal bottom sheet that offers three ways to get a file: take a photo, pick from the
 * gallery or pick a document. FilePickerBottomSheet stacks three Option rows inside one rounded
 * card and sends each row's click straight to the matching callback from the caller. No state is
 * kept here, and the caller decides when the sheet is shown or removed, including after
 * onDismissRequest. Option only draws an icon and a label, and it gets its click handling and
 * divider through the modifier passed to it.
 */
package com.garmetor.common.feature.filepicker.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.theme.AppTheme

@Composable
fun FilePickerBottomSheet(
    onDismissRequest: () -> Unit,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onDocumentClick: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
    ) {
        // The padding comes before surface in the chain, so the card background is drawn inside
        // it. This insets the card 16dp from both sheet edges and leaves 24dp of empty sheet below
        // it.
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 24.dp,
                )
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The first row has no top border. The second and third rows each draw a 0.5dp line at
            // their top, so dividers appear only between rows, never above the first or below the
            // last.
            Option(
                iconRes = R.drawable.ic_camera_24,
                iconDescription = "camera icon",
                label = stringResource(com.garmetor.core.translations.R.string.pickersAction_makePhoto),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onCameraClick),
            )

            Option(
                iconRes = R.drawable.ic_image_24,
                iconDescription = "image icon",
                label = stringResource(com.garmetor.core.translations.R.string.pickersAction_chooseFromGallery),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onGalleryClick)
                    .borderTop(
                        strokeWidth = 0.5.dp,
                        color = AppTheme.colors.borderRegular,
                        startIndent = 16.dp,
                    ),
            )

            Option(
                iconRes = R.drawable.ic_doc_24,
                iconDescription = "document icon",
                label = stringResource(com.garmetor.core.translations.R.string.pickersAction_chooseFile),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onDocumentClick)
                    .borderTop(
                        strokeWidth = 0.5.dp,
                        color = AppTheme.colors.borderRegular,
                        startIndent = 16.dp,
                    ),
            )
        }
    }
}

/**
 * Draws a row with an icon and a label. It has no click parameter, so callers must pass clickable
 * and any border through modifier.
 */
@Composable
private fun Option(
    @DrawableRes iconRes: Int,
    iconDescription: String,
    label: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied before this padding, so the clickable area and the top
    // border cover the whole padded row. For a one-line label the row is at least 24dp + 2×12dp =
    // 48dp tall.
    Row(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is fixed at 24dp and always uses the tertiary content tint, whatever colours
        // the drawable has.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = iconDescription,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.contentTertiary,
        )

        // No maxLines is set, so a long translated label wraps onto more lines and makes the row
        // taller than 48dp.
        Text(
            text = label,
            style = AppTheme.typography.body1,
            color = AppTheme.colors.contentPrimary,
        )
    }
}
