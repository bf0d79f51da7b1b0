/*
 * Lays out the confirmation screen as a full-screen column padded for the system bars. The chosen
 * image sits between two WSpacer calls, with the confirm and cancel buttons below it. Both the
 * system back press and the cancel button call the same navigateBack intent, so they leave the
 * screen the same way.
 */
package com.garmetor.common.feature.profile.ui.screen.confirmavatar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer

@Composable
fun confirmAvatarContent(
    viewState: ViewState,
    viewActions: ViewIntents,
) {
    // System back is routed to the same intent as the cancel button.
    OnBackPressedHandler(viewActions.navigateBack)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WSpacer()
        // With a null imageUri no image is drawn, but both buttons stay. Padding comes before
        // sizeIn, so on a 300dp-wide screen the image is 300−48=252dp square. On wider screens it
        // is capped at 280dp. Crop fills that square.
        viewState.imageUri?.let { imageUri ->
            AsyncImage(
                modifier = Modifier
                    .padding(24.dp)
                    .clip(shape = RoundedCornerShape(72.dp))
                    .sizeIn(maxWidth = 280.dp, maxHeight = 280.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f),
                model = imageUri,
                contentScale = ContentScale.Crop,
                contentDescription = "avatar image"
            )
        }
        WSpacer()
        // Confirming sends the confirm intent; what happens next comes from the model's screen
        // events.
        SecondaryButton(
            onClick = viewActions.confirm,
            content = {
                Text(stringResource(R.string.changeAvatar_action))
            },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        )
        // Keeps an 8dp gap between the confirm and cancel buttons.
        VSpacer(8.dp)
        TextButton(
            onClick = viewActions.navigateBack,
            content = {
                Text(stringResource(R.string.cancel))
            },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        )
    }
}
