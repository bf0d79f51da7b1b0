package com.garmetor.uikit.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.theme.AppTheme

// A loading item placed on a rounded surface, separated by a top divider.
internal val defaultLayoutItemLoadingContent: @Composable ColumnScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp),
        ),
    ) {
        // dividerTop comes before padding, so it gets the item's bounds before the 16 dp
        // horizontal and 12 dp vertical inset is taken off. enabled is fixed to true, so this
        // divider is always requested.
        DefaultLayoutItemLoading(
            modifier = Modifier
                .dividerTop(
                    color = AppTheme.colors.borderRegular,
                    enabled = true,
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
        )
    }
}
