/*
 * Renders the upload action as a single slot. It shows a "done" text button normally, or a faded
 * loader in its place while an upload is in progress.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.credential.editconfirmation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R as Strings
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextButton

@Composable
internal fun UploadFilesButton(
    isLoading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Loading takes precedence: while isLoading is true, enabled and onClick are not used at all,
    // so no click can reach the caller.
    if (isLoading) {
        // A fixed 56dp square holds the smaller 24dp loader centred inside it.
        Box(
            modifier = Modifier.size(56.dp),
            contentAlignment = Alignment.Center,
        ) {
            CircularLoader(
                modifier = Modifier
                    .size(24.dp)
                    .alpha(0.4f),
                strokeWidth = 2.dp,
            )
        }
    } else {
        // The label comes from the shared translations' done string rather than a hard-coded
        // literal.
        TextButton(
            enabled = enabled,
            onClick = onClick,
            content = { Text(stringResource(Strings.string.done)) },
        )
    }
}
