package com.garmetor.common.feature.finances.ui.withdrawal.wallet.add

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun lightningImage() {
    val isLight = AppTheme.colors.isLight()
    // Picks the light or dark drawable from the current theme, so the image follows theme switches
    // on recomposition.
    val painter = if (isLight) {
        painterResource(com.garmetor.uikit.R.drawable.img_lightning_light_1024)
    } else {
        painterResource(com.garmetor.uikit.R.drawable.img_lightning_dark_1024)
    }

    Image(
        painter = painter,
        contentDescription = "lightning image"
    )
}

/**
 * Only callable inside a ButtonScope, so these texts are meant as button content.
 */
@Composable
internal fun ButtonScope.closeButtonText() {
    Text(text = stringResource(R.string.close))
}

@Composable
internal fun ButtonScope.saveButtonText() {
    Text(text = stringResource(R.string.save))
}
