/*
 * Renders a document upload panel from the state flow of a FileUploader. Each emitted state is
 * collected and drawn: every file gets a row with a type icon, its name and a status line, plus a
 * trash button unless it is already uploaded. An add row appears while fewer than MAX_FILES_SIZE
 * files are listed. User taps go back to the uploader through removeFile(id) and addFile, and the
 * list redraws only when the uploader emits a new state. While the state's loading flag is set,
 * rows are dimmed and both actions are disabled.
 */
package com.garmetor.common.feature.filepicker

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.core.translations.R as LocalizationR
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * In this file the limit is only shown in the hint text at the bottom and is not checked against
 * any file size here.
 */
const val MAXIMUM_FILE_SIZE_MB = 15
/**
 * This is a count of files, not a size: the add row is shown only while fewer than this many files
 * are listed, so with 3 files there is no way to add a fourth from this panel.
 */
const val MAX_FILES_SIZE = 3

@Composable
fun FilePickerContent(
    uploader: FileUploader,
    modifier: Modifier = Modifier,
    placeholderContent: @Composable ColumnScope.() -> Unit = {},
    emptyContent: @Composable ColumnScope.() -> Unit = {},
) {
    // Collecting the flow as Compose state makes every new uploader state recompose this function,
    // so the list, alpha and enabled flags always follow the latest emission.
    val state by uploader.state.collectAsState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = LocalizationR.string.uploadDocuments_subtitle),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )
        VSpacer(24.dp)

        // This caller-supplied slot sits between the subtitle and the file list and has
        // ColumnScope receivers.
        placeholderContent()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(size = 16.dp),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Dim the list while an upload is in progress
            val alpha = remember(state.loading) {
                // Keyed on state.loading, so the value is recomputed only when loading flips:
                // false gives full opacity, true gives 0.4.
                if (!state.loading) 1f else 0.4f
            }
            // The index only decides the border argument, with 0f for the first row and 1f for
            // later rows, so the first row is styled apart from the ones below it.
            for ((index, file) in state.files.withIndex()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .borderTop(
                            1.dp,
                            AppTheme.colors.borderRegular,
                            if (index == 0) 0f else 1f,
                            16.dp,
                        )
                        .padding(start = 16.dp, top = 10.dp, end = 4.dp, bottom = 10.dp)
                        .alpha(alpha),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is pinned to the top of the row so it stays beside the file name
                    // when the status line adds height.
                    Icon(
                        painter = painterResource(id = getIconRes(type = file.type)),
                        contentDescription = "file icon",
                        modifier = Modifier
                            .align(alignment = Alignment.Top)
                            .size(size = 24.dp),
                        tint = AppTheme.colors.contentTertiary,
                    )
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = file.name,
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.body1,
                        )
                        // Exactly one caption is shown per file: the formatted size when Idle, a
                        // positive "uploaded" text when Downloaded, or the load-error title when
                        // Error.
                        when (file.status) {
                            File.Status.Idle -> {
                                Text(
                                    text = file.size.resolveRef(),
                                    color = AppTheme.colors.contentSecondary,
                                    style = AppTheme.typography.caption1,
                                )
                            }
                            File.Status.Downloaded -> {
                                Text(
                                    text = stringResource(id = LocalizationR.string.uploadDocuments_stateSubtitle_uploaded),
                                    color = AppTheme.colors.contentPositive,
                                    style = AppTheme.typography.caption1,
                                )
                            }
                            File.Status.Error -> {
                                Text(
                                    text = stringResource(id = LocalizationR.string.error_loadData_title),
                                    color = AppTheme.colors.contentNegative,
                                    style = AppTheme.typography.caption1,
                                )
                            }
                        }
                    }
                    // Downloaded files have no remove button, so once a file is uploaded this
                    // panel offers no way to take it off the list.
                    if (file.status != File.Status.Downloaded) {
                        IconButton(
                            onClick = remember(uploader, file) { { uploader.removeFile(file.id) } },
                            enabled = !state.loading,
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_trash_24),
                                    contentDescription = "remove icon",
                                    tint = AppTheme.colors.contentTertiary,
                                )
                            },
                        )
                    }
                }
            }
            // Example: with 2 files, 2 < 3 shows the add row; after a third is added the row
            // disappears until one is removed.
            if (state.files.size < MAX_FILES_SIZE) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .borderTop(
                            1.dp,
                            AppTheme.colors.borderRegular,
                            if (state.files.isEmpty()) 0f else 1f,
                            16.dp,
                        )
                        .clickable(
                            enabled = !state.loading,
                            onClick = uploader::addFile,
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .alpha(alpha),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_clip_24),
                        contentDescription = "clip icon",
                        modifier = Modifier.size(size = 24.dp),
                        tint = AppTheme.colors.contentAccent,
                    )
                    Text(
                        text = stringResource(id = LocalizationR.string.uploadDocuments_addFile),
                        color = AppTheme.colors.contentAccent,
                        style = AppTheme.typography.body1,
                    )
                }
            }
        }

        // This second slot is drawn below the list surface whether or not files exist, so callers
        // must check the state themselves if it should appear only when the list is empty.
        emptyContent()

        VSpacer(8.dp)

        // The nested resource builds the megabyte text from MAXIMUM_FILE_SIZE_MB first, then
        // places it into the "max size" sentence.
        Text(
            text = stringResource(
                id = LocalizationR.string.picker_fileSize_max,
                stringResource(id = LocalizationR.string.picker_fileSize_mb, MAXIMUM_FILE_SIZE_MB),
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.caption1,
        )
    }
}

@DrawableRes
private fun getIconRes(type: File.Type): Int {
    // This is a when expression without an else branch, so it must cover every File.Type, and any
    // new type will not compile until it is given an icon here.
    return when (type) {
        File.Type.Image -> R.drawable.ic_image_24
        // Pdf files use the generic document icon.
        File.Type.Pdf -> R.drawable.ic_doc_24
    }
}
