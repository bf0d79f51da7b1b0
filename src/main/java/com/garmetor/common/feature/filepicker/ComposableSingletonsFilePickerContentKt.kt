/*
 * Holds fixed composable content for the file picker: two column-content lambdas that draw
 * nothing, and a 24 dp trash icon tinted with the theme's negative content color.
 */
package com.garmetor.common.feature.filepicker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.R as UiKitR
import com.garmetor.uikit.theme.AppTheme

internal object ComposableSingletonsFilePickerContentKt {

    // Empty column content
    internal val `lambda$-49767917`: @Composable ColumnScope.() -> Unit = {}

    // Empty column content
    internal val `lambda$-1904362397`: @Composable ColumnScope.() -> Unit = {}

    /**
     * The tint is read from AppTheme.colors during composition, so the icon follows the active
     * theme, while its content description is a fixed literal string.
     */
    internal val `lambda$-278590719`: @Composable () -> Unit = {
        Icon(
                painter = painterResource(UiKitR.drawable.ic_trash_24),
                contentDescription = "trash icon",
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.contentNegative,
        )
    }
}
