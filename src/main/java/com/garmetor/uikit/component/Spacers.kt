package com.garmetor.uikit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Horizontal spacer with a fixed width.
 *
 * @param width Width of the spacer.
 * @param modifier Optional modifier for layout adjustments.
 */
@Composable
fun HSpacer(
    width: Dp,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its padding or other changes apply outside the fixed
    // width.
    Spacer(modifier.width(width))
}

/**
 * Vertical spacer with a fixed height.
 *
 * @param height Height of the spacer.
 * @param modifier Optional modifier for layout adjustments.
 */
@Composable
fun VSpacer(
    height: Dp,
    modifier: Modifier = Modifier,
) {
    Spacer(modifier.height(height))
}

/**
 * Vertical spacer that expands to fill available height.
 *
 * @param modifier Optional modifier for layout adjustments.
 */
@Composable
fun ColumnScope.WSpacer(modifier: Modifier = Modifier) {
    // Only callable inside a Column. It takes the leftover height and shares it with other
    // weighted children by their weights.
    Spacer(modifier.weight(1f))
}

/**
 * Horizontal spacer that expands to fill available width.
 *
 * @param modifier Optional modifier for layout adjustments.
 */
@Composable
fun RowScope.WSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier.weight(1f))
}
