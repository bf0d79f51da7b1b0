/*
 * Builds a clickable selector row with rounded corners and a border. A leading slot comes first,
 * then WSpacer, then a trailing slot. A separate chevron icon composable takes a tint that
 * defaults to the tertiary content color.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

@Composable
fun SelectorIcon(
    color: Color = AppTheme.colors.contentTertiary,
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_up_and_down_24),
        contentDescription = "placeholder",
        tint = color,
    )
}

/**
 * The caller's modifier comes first in the chain, so its size or outer padding wraps the rounded
 * surface.
 */
@Composable
fun SelectorItem(
    leading: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailing: @Composable RowScope.() -> Unit = {},
    color: Color = AppTheme.colors.surfaceBackground,
) {
    // Modifier order matters here. The surface sets color, shape and click, and the border is
    // drawn over it with the same 16dp corners. Padding comes last, so the 12dp inset sits inside
    // the border and the padded area stays clickable.
    Row(
        modifier = modifier
            .surface(
                color = color,
                shape = RoundedCornerShape(16.dp),
                onClick = onClick,
            ).border(
                width = 1.dp,
                color = AppTheme.colors.borderRegular,
                shape = RoundedCornerShape(16.dp),
            ).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        leading()
        WSpacer()
        trailing()
    }
}

@ThemePreviews
@Composable
private fun SelectorItemPreview() {
    PreviewColumn {
    }
}
