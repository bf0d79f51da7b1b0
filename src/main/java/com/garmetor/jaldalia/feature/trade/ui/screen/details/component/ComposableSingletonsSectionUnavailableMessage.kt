/*
 * Holds one composable lambda that draws a square lego illustration, choosing the light or dark
 * drawable from the current theme.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

internal object ComposableSingletonsSectionUnavailableMessage {
    /**
     * sizeIn caps both sides at 280dp without forcing that size, and aspectRatio(1f) then keeps
     * the image square within whatever space is available.
     */
    val legoImage: @Composable () -> Unit = {
        val modifier = Modifier.sizeIn(maxWidth = 280.dp, maxHeight = 280.dp).aspectRatio(1f)
        Image(
            painter = painterResource(if (AppTheme.colors.isLight) R.drawable.img_lego_light_1024 else R.drawable.img_lego_dark_1024),
            contentDescription = "lego image",
            modifier = modifier,
        )
    }
}
