package com.garmetor.uikit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.material.DropdownMenu as MaterialDropdownMenu
import androidx.compose.material.DropdownMenuItem as MaterialDropdownMenuItem

/**
 * The material popup menu on the app's first surface layer; it shows while [expanded] and asks
 * to close through [onDismissRequest].
 */
@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    content: @Composable ColumnScope.() -> Unit,
) = MaterialDropdownMenu(
    expanded = expanded,
    onDismissRequest = onDismissRequest,
    modifier = modifier.background(AppTheme.colors.surfaceLayer1),
    offset = offset,
    content = content,
)

/** One row of a [DropdownMenu]; the row's content is laid out in a Row. */
@Composable
fun DropdownMenuItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) = MaterialDropdownMenuItem(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    content = content,
)
