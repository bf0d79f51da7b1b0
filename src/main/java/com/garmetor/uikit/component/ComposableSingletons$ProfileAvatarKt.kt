/*
 * Holds one reusable composable lambda that draws the translated VIP label in caption3 style,
 * tinted with the theme's contentOnAccent colour.
 */
package com.garmetor.uikit.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.theme.AppTheme

@Suppress("TestFunctionName")
object `ComposableSingletons$ProfileAvatarKt` {
    internal val `lambda$746349687`: @Composable () -> Unit = {
        Text(stringResource(R.string.vip), style = AppTheme.typography.caption3, color = AppTheme.colors.contentOnAccent)
    }
}
