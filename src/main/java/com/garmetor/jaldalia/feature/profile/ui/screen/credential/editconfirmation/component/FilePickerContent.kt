/*
 * Renders a document-upload picker as one rounded card per upload group, taking a map from each
 * group key to its FileUploader. Each uploader's state flow is collected on its own, and its list
 * of files becomes rows showing a type icon, the file name and a status line. Each file row also
 * has a delete button, and an add-file row is shown while the group holds fewer than three files.
 * While an uploader reports loading, its rows are dimmed and its delete and add actions are
 * disabled. The caller's content slot is placed after all groups and before a maximum file size
 * note.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.credential.editconfirmation.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.core.translations.R.string as Strings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * Files are never changed here: removal and addition go through the FileUploader, and the new list
 * arrives back through its state flow, which triggers recomposition.
 */
@Composable
fun FilePickerContent(
    files: Map<UploadType.CredentialEdit, FileUploader>,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(Strings.uploadDocuments_subtitle),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )
        VSpacer(24.dp)

        // Group titles appear only when there are at least two groups, so a map with a single
        // entry shows its card with no heading; the remember key is the map size, not the map.
        val showTitles = remember(files.size) { files.size > 1 }
        // Groups are drawn in the map's own iteration order, and each one ends with a 16dp spacer,
        // including the last.
        files.forEach { (key, uploader) ->
            val state by uploader.state.collectAsState()
            // Alpha is 0.4 while this uploader is loading and 1 otherwise; it dims the file rows
            // and the add row but not the group title.
            val alpha = remember(state.loading) { if (state.loading) 0.4f else 1f }

            if (showTitles) {
                Text(
                    text = stringResource(titleRes(key)),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.subhead2,
                )
                VSpacer(8.dp)
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The top divider is drawn only for index > 0, so the first row sits directly
                // against the card edge and every following row is separated by a border.
                state.files.forEachIndexed { index, file ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .dividerTop(AppTheme.colors.borderRegular, index > 0)
                            .padding(start = 16.dp, top = 10.dp, end = 4.dp, bottom = 10.dp)
                            .alpha(alpha),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This icon is pinned to the top of the row while the rest of the row is
                        // centered vertically, so it stays beside the file name when the status
                        // line adds height.
                        Icon(
                            painter = painterResource(iconRes(file.type)),
                            contentDescription = "file icon",
                            modifier = Modifier
                                .align(Alignment.Top)
                                .size(24.dp),
                            tint = AppTheme.colors.contentTertiary,
                        )

                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 12.dp, end = 0.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = file.name,
                                color = AppTheme.colors.contentPrimary,
                                style = AppTheme.typography.body1,
                            )
                            // The status line depends on the file status: Idle shows the file
                            // size, resolved through resolveRef, Downloaded shows the uploaded
                            // caption in the positive color, and Error shows the load-error title
                            // in the negative color.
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
                                        text = stringResource(Strings.uploadDocuments_stateSubtitle_uploaded),
                                        color = AppTheme.colors.contentPositive,
                                        style = AppTheme.typography.caption1,
                                    )
                                }
                                File.Status.Error -> {
                                    Text(
                                        text = stringResource(Strings.error_loadData_title),
                                        color = AppTheme.colors.contentNegative,
                                        style = AppTheme.typography.caption1,
                                    )
                                }
                            }
                        }

                        // Files in the Downloaded state get no delete button; for other files the
                        // button removes the file by id and is disabled while the uploader is
                        // loading.
                        if (file.status != File.Status.Downloaded) {
                            IconButton(
                                onClick = { uploader.removeFile(file.id) },
                                enabled = !state.loading,
                            ) {
                                Icon(
                                    painter = painterResource(UiKitResources.drawable.ic_delete_24),
                                    contentDescription = "delete icon",
                                    modifier = Modifier.size(24.dp),
                                    tint = AppTheme.colors.contentAccent,
                                )
                            }
                        }
                    }
                }

                // The add row is shown only below three files, so two files still show it and a
                // third file hides it. Its top divider appears only when files exist, so an empty
                // group shows just the add row.
                if (state.files.size < 3) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .dividerTop(AppTheme.colors.borderRegular, state.files.isNotEmpty())
                            .clickable(enabled = !state.loading) { uploader.addFile() }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .alpha(alpha),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(UiKitResources.drawable.ic_clip_24),
                            contentDescription = "clip icon",
                            modifier = Modifier.size(24.dp),
                            tint = AppTheme.colors.contentAccent,
                        )
                        Text(
                            text = stringResource(Strings.uploadDocuments_addFile),
                            color = AppTheme.colors.contentAccent,
                            style = AppTheme.typography.body1,
                        )
                    }
                }
            }
            // Each group's card is closed off by this spacer before the next group starts.
            VSpacer(16.dp)
        }

        // Caller-supplied content goes below the groups and above the size note.
        content()
        VSpacer(8.dp)

        // The number 15 is formatted into the megabytes string, and that result is then inserted
        // into the maximum-size sentence.
        val maxSize = stringResource(Strings.picker_fileSize_mb, 15)
        Text(
            text = stringResource(Strings.picker_fileSize_max, maxSize),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.caption1,
        )
    }
}

/**
 * Maps each file type to its row icon: Image uses the image icon and Pdf uses the document icon.
 */
@DrawableRes
private fun iconRes(type: File.Type): Int = when (type) {
    File.Type.Image -> UiKitResources.drawable.ic_image_24
    File.Type.Pdf -> UiKitResources.drawable.ic_doc_24
}

@StringRes
private fun titleRes(key: UploadType.CredentialEdit): Int {
    // The two phone-number subtypes are matched with is checks and each gets its own group title
    // string; any other key returns 0.
    return when (key) {
        is UploadType.CredentialEdit.ChangePhoneNumber -> Strings.uploadDocuments_group_changePhone
        is UploadType.CredentialEdit.ChangePhoneNumberContract -> Strings.uploadDocuments_group_changePhoneContract
        else -> 0
    }
}
