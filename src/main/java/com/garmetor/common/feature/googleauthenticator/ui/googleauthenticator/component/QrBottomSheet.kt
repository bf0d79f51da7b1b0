/*
 * Shows a QR code bitmap in a modal bottom sheet, with a title, a description, the image and a
 * close button stacked top to bottom. The caller supplies a ready-made bitmap and one dismiss
 * callback, which serves both the sheet itself and the button.
 */
package com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator.component

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun QrBottomSheet(bitmap: Bitmap, onDismiss: () -> Unit) {
    // The content lambda runs in a ColumnScope, so children stack vertically and the image below
    // can align itself horizontally.
    ModalBottomSheet(onDismiss) {
        Text(
            text = stringResource(R.string.twoFactorAuth_google_qr_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5
        )
        VSpacer(8.dp)
        Text(
            text = stringResource(R.string.twoFactorAuth_google_qr_description),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2
        )
        VSpacer(24.dp)
        // The modifier order sets the size: after the 16dp padding, the image may be at most 240dp
        // on a side, and aspectRatio(1f) makes it square. The border is added last, so it hugs
        // that square. FillBounds then stretches the bitmap to fill the box exactly.
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp)
                .sizeIn(maxWidth = 240.dp, maxHeight = 240.dp)
                .aspectRatio(1f)
                .border(1.dp, AppTheme.colors.borderRegular),
            bitmap = bitmap.asImageBitmap(),
            contentDescription = "qr code",
            contentScale = ContentScale.FillBounds,
        )
        VSpacer(24.dp)
        // Passing onDismiss here means the close button and a dismissal of the sheet itself both
        // go through the same handler.
        SecondaryButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            onClick = onDismiss
        ) {
            // ButtonScope text from the uikit button
            Text(stringResource(R.string.close))
        }
    }
}
