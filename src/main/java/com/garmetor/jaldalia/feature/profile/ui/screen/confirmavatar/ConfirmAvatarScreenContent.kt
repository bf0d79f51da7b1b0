/*
 * Shows a preview of the picked avatar image with a confirm button and a cancel button, and
 * forwards clicks to the callbacks in ViewIntents. The screen keeps no state of its own. It only
 * reads imageUri from ViewState.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.confirmavatar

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
fun ConfirmAvatarScreenContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // The system back action calls the same navigateBack callback as the Cancel button, so both
    // ways of leaving behave the same.
    OnBackPressedHandler(intents.navigateBack)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .systemBarPaddings(),
    ) {
        WSpacer()
        // When imageUri is null, no image is drawn, but both buttons are still shown.
        state.imageUri?.let {
            // Padding comes before sizeIn, so the 280dp cap applies inside the 24dp margin. On a
            // 360dp-wide screen, 312dp is left, fillMaxWidth takes the 280dp cap, and aspectRatio
            // makes the image 280x280. Crop fills that square.
            AsyncImage(
                model = it,
                contentDescription = "avatar image",
                modifier = Modifier
                    .padding(24.dp)
                    .clip(RoundedCornerShape(72.dp))
                    .sizeIn(maxWidth = 280.dp, maxHeight = 280.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop,
            )
        }
        WSpacer()
        // The button runs intents.confirm, even though its label reads changeAvatar_action.
        SecondaryButton(
            onClick = intents.confirm,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        ) {
            Text(stringResource(R.string.changeAvatar_action))
        }
        VSpacer(8.dp)
        TextButton(
            onClick = intents.navigateBack,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        ) {
            Text(stringResource(R.string.cancel))
        }
    }
}
