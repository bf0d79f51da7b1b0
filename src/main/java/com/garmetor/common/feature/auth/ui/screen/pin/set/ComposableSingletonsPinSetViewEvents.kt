/*
 * Small composables for the PIN-set events: a shield image chosen by theme brightness, and labels
 * for the continue and skip buttons. Both label helpers extend ButtonScope, so they can be called
 * only inside a button's content. The label text comes from translated string resources.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.set

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.R as UikitRes
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun renderPlaceholderImage() {
    // isLight picks between the light and dark shield drawables each time this composes.
    Image(
        painter = painterResource(
            if (AppTheme.colors.isLight) {
                UikitRes.drawable.img_shield_light_1024
            } else {
                UikitRes.drawable.img_shield_dark_1024
            }
        ),
        contentDescription = "image placeholder icon",
    )
}
@Composable
internal fun ButtonScope.renderContinueButton() {
    Text(text = stringResource(R.string.continue_action))
}
@Composable
internal fun ButtonScope.renderSkipButton() {
    Text(text = stringResource(R.string.skip))
}
