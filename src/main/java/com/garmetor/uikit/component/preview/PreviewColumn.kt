/*
 * Hosts preview content inside AppTheme and a full-width Column, so a component can be viewed
 * against a plain background in either theme. The darkTheme flag drives both the theme and the
 * default background color, black when dark and white when light; callers can still override the
 * color, spacing and padding.
 */
package com.garmetor.uikit.component.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme

@Composable
public fun PreviewColumn(
    darkTheme: Boolean = isSystemInDarkTheme(),
    backgroundColor: Color = when (darkTheme) {
        true -> Color.Black
        false -> Color.White
    },
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    AppTheme(isSystemInDarkTheme = darkTheme, layoutDirection = LocalLayoutDirection.current) {
        // Background comes before padding in the modifier chain, so the color also fills the
        // padding area around the content.
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .padding(contentPadding),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.Start,
            content = content,
        )
    }
}
