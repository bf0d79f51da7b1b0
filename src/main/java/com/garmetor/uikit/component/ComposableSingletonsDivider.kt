/*
 * Holds a ColumnScope composable lambda that emits four dividers in order:
 * RoundedHorizontalDivider, a plain HorizontalDivider, then two HorizontalDivider calls that each
 * fill a trailing content slot.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

// The divider variants: rounded, plain, with text and with an icon.
internal val dividerVariantsContent: @Composable ColumnScope.() -> Unit = {
    RoundedHorizontalDivider()
    HorizontalDivider()
    HorizontalDivider {
        // The slot takes a Text in the theme's quaternary content color.
        Text(
            text = "Divider text",
            color = AppTheme.colors.contentQuaternary,
            modifier = Modifier,
        )
    }
    HorizontalDivider {
        // Same slot with the placeholder icon, tinted in the same color as the text above.
        Icon(
            painter = painterResource(id = R.drawable.ic_placeholder_24),
            contentDescription = "button icon",
            modifier = Modifier,
            tint = AppTheme.colors.contentQuaternary,
        )
    }
}
