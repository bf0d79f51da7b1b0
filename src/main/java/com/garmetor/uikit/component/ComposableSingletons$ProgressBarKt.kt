/*
 * Holds one reusable column-scoped lambda that stacks three ProgressBar samples. Each bar shares
 * the translucent surface colour and 16dp horizontal padding. They differ only in their progress
 * values and threshold colour: warning, positive, then negative.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme

@Suppress("TestFunctionName")
object `ComposableSingletons$ProgressBarKt` {
    /**
     * AppTheme is read into a fresh local before each bar, and only its colors are used from it.
     */
    internal val `lambda$1965241046`: @Composable ColumnScope.() -> Unit = {
        val theme = AppTheme
        ProgressBar(currentProgress = 5, maxProgress = 2, progressBarColor = theme.colors.surfaceLayerTranslucent, currentThresholdColor = theme.colors.contentWarning, modifier = Modifier.padding(horizontal = 16.dp))
        val theme2 = AppTheme
        ProgressBar(currentProgress = 2, maxProgress = 28, progressBarColor = theme2.colors.surfaceLayerTranslucent, currentThresholdColor = theme2.colors.contentPositive, modifier = Modifier.padding(horizontal = 16.dp))
        val theme3 = AppTheme
        ProgressBar(currentProgress = 7, maxProgress = 4, progressBarColor = theme3.colors.surfaceLayerTranslucent, currentThresholdColor = theme3.colors.contentNegative, modifier = Modifier.padding(horizontal = 16.dp))
    }
}
