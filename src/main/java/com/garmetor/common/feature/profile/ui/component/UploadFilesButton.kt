/*
 * Shows an upload action driven by the uploader's state flow: while the state reports loading, a
 * dimmed 24 dp spinner sits centred in a fixed 56 dp box; otherwise a text button calls the
 * uploader's upload start and is enabled only when the state holds at least one file.
 */
package com.garmetor.common.feature.profile.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.TextButton

@Composable
fun UploadFilesButton(uploader: FileUploader, modifier: Modifier = Modifier) {

    // Collecting the flow here recomposes this button whenever the loading flag or the file list
    // changes.
    val state by uploader.state.collectAsState()

    if (state.loading) {
        Box(modifier = modifier.size(56.dp), contentAlignment = Alignment.Center) {
            CircularLoader(
                modifier = Modifier
                    .size(24.dp)
                    .alpha(0.4f),
                strokeWidth = 2.dp
            )
        }
    } else {
        // The caller's modifier goes to the button here but to the 56 dp box while loading.
        TextButton(
            onClick = { uploader.upload.start() },
            modifier = modifier,
            enabled = state.files.isNotEmpty()
        ) {
            Text(text = stringResource(R.string.upload))
        }
    }
}
