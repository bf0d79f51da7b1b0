/*
 * Previews ShimmerCard with no arguments, from a private ColumnScope extension for the preview
 * tooling.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ColumnScope.ShimmerCardPreview() {
    ShimmerCard()
}
