/*
 * Provides composable pieces for the questionnaire screen: text labels for buttons, a lightning
 * illustration and an image placeholder. The two label functions extend `ButtonScope`, so they can
 * only be called inside a button's content lambda. The illustration and the placeholder read
 * colors from `AppTheme`.
 */
package com.garmetor.common.feature.profile.ui.screen.questionnaire

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.R as UiR
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

@Composable
fun ButtonScope.continueButtonContent() {
    Text(text = stringResource(R.string.continue_action))
}

@Composable
fun ButtonScope.closeButtonContent() {
    Text(text = stringResource(R.string.close))
}

@Composable
fun lightningImageContent() {
    // The branch follows `AppTheme.colors.isLight`, so light themes get the light drawable and
    // dark themes get the dark one.
    val image = when(AppTheme.colors.isLight) {
        true -> painterResource(UiR.drawable.img_lightning_light_1024)
        false -> painterResource(UiR.drawable.img_lightning_dark_1024)
    }

    Image(painter = image, contentDescription = "lightning image")
}

@Composable
fun imagePlaceholderContent() {
    // `sizeIn` caps both sides at 280dp and `aspectRatio(1f)` then keeps the box square within
    // that cap, so in narrower space it shrinks instead of stretching.
    Box(
        modifier = Modifier
            .sizeIn(maxWidth = 280.dp, maxHeight = 280.dp)
            .aspectRatio(1f)
            .background(AppTheme.colors.surfaceLayer1),
        contentAlignment = Alignment.Center
    ) {
        // The 112dp icon sits centered in the box through `contentAlignment` and is tinted with
        // the quaternary content color.
        Icon(
            painter = painterResource(UiR.drawable.ic_image_placeholder_40),
            contentDescription = "image placeholder icon",
            modifier = Modifier.size(112.dp),
            tint = AppTheme.colors.contentQuaternary,
        )
    }
}
