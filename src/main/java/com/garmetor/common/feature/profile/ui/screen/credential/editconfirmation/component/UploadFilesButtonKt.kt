/*
 * Shows a faded, centred spinner in a fixed 56 dp box while loading, and otherwise a text button
 * labelled done that forwards clicks.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.TextButton

@Composable
fun UploadFilesButton(
    isLoading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // No click handler is attached while loading, and the enabled flag only matters in the button
    // branch.
    if (isLoading) {
        Box(
            modifier = modifier.size(56.dp),
            contentAlignment = Alignment.Center
        ) {
            // A 24 dp loader centred in the 56 dp box leaves 16 dp on every side.
            CircularLoader(
                modifier = Modifier
                    .size(24.dp)
                    .alpha(0.4f),
                strokeWidth = 2.dp
            )
        }
    } else {
        TextButton(
            onClick = onClick,
            modifier = modifier.padding(end = 16.dp),
            enabled = enabled,
            content = { renderDoneText() }
        )
    }
}
