/*
 * Holds one button-label lambda that shows the localized "all" string in the theme's accent
 * content colour.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

object `ComposableSingletons$CopyingHistoryBlockKt` {
    /**
     * Stored once in an object, so every read returns the same lambda instance; its receiver means
     * it can only be invoked inside a ButtonScope.
     */
    internal val `lambda$-39058990`: @Composable ButtonScope.() -> Unit = {
        Text(
            stringResource(R.string.all),
            color = AppTheme.colors.contentAccent
        )
    }
}
