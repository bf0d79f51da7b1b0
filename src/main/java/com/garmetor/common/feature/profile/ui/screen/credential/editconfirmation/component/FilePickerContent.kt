/*
 * Renders the document-upload section of the credential edit confirmation screen: a subtitle, then
 * one card per upload type, then optional caller content, then a note on the maximum file size.
 * Each card reads its FileUploader's state and lists that uploader's files, each with a status
 * line and, where allowed, a remove button. An add row below the files calls addFile on the same
 * uploader. While an uploader is loading, its rows are dimmed and its controls disabled. Uploading
 * is left to the FileUploader; this code only reads its state and passes on remove and add
 * requests.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.component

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.filepicker.MAXIMUM_FILE_SIZE_MB
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.mapper.forceRequired
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.R as uikitR
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun FilePickerContent(
    uploaders: Map<out UploadType.CredentialEdit, FileUploader>,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    // Group titles appear only when more than one uploader is passed. The value is keyed on the
    // map size, so it is recomputed if entries are added or removed; with a single uploader, no
    // headings are drawn.
    val showTitles = remember(uploaders.size) { uploaders.size > 1 }

    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.uploadDocuments_subtitle),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )

        VSpacer(24.dp)

        // Cards follow the iteration order of the passed map, so the caller's map decides the
        // order of groups on screen.
        uploaders.forEach { entry ->
            val state by entry.value.state.collectAsState()
            // The alpha is remembered per loading flag, so it only changes when loading toggles.
            // For example, while loading is true, every row of this card drops to 0.4 opacity.
            val alpha = remember(state.loading) { if (state.loading.not()) 1f else 0.4f }

            if (showTitles) {
                // The heading text comes from getTitleRes, chosen by the entry's upload type.
                Text(
                    text = stringResource(getTitleRes(type = entry.key)),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.subhead2,
                )

                VSpacer(8.dp)
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Every file row except the first (index 0) draws a top divider, so dividers only
                // separate rows inside one card and never sit on its rounded top edge.
                state.files.forEachIndexed { index, file ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .dividerTop(AppTheme.colors.borderRegular, enabled = index > 0)
                            .padding(start = 16.dp, top = 10.dp, end = 4.dp, bottom = 10.dp)
                            .alpha(alpha),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon is pinned to the top of the row, while the text column is
                        // centred vertically, so the icon stays beside the file name when the text
                        // grows taller.
                        Icon(
                            modifier = Modifier.align(Alignment.Top).size(24.dp),
                            painter = painterResource(getIconRes(file.type)),
                            contentDescription = "file icon",
                            tint = AppTheme.colors.contentTertiary,
                        )

                        Column(
                            modifier = Modifier.weight(1f).padding(start = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = file.name,
                                color = AppTheme.colors.contentPrimary,
                                style = AppTheme.typography.body1,
                            )

                            // Exactly one status line is shown per file. Idle shows the resolved
                            // size in the secondary colour, Downloaded shows the uploaded label in
                            // the positive colour, and Error shows the load-error title in the
                            // negative colour.
                            when (file.status) {
                                File.Status.Idle -> Text(
                                    text = resolveRef(file.size),
                                    color = AppTheme.colors.contentSecondary,
                                    style = AppTheme.typography.caption1,
                                )

                                File.Status.Downloaded -> Text(
                                    text = stringResource(R.string.uploadDocuments_stateSubtitle_uploaded),
                                    color = AppTheme.colors.contentPositive,
                                    style = AppTheme.typography.caption1,
                                )

                                File.Status.Error -> Text(
                                    text = stringResource(R.string.error_loadData_title),
                                    color = AppTheme.colors.contentNegative,
                                    style = AppTheme.typography.caption1,
                                )
                            }
                        }

                        // Downloaded files get no remove button. Idle and Error files can be
                        // removed through the uploader by file id, but only while it is not
                        // loading.
                        if (file.status != File.Status.Downloaded) {
                            IconButton(
                                onClick = {
                                    entry.value.removeFile(id = file.id)
                                },
                                enabled = state.loading.not()
                            ) {
                                Icon(
                                    painter = painterResource(uikitR.drawable.ic_trash_24),
                                    contentDescription = null,
                                )
                            }
                        }
                    }
                }

                // The add row is shown only while the uploader holds fewer than three files. With
                // 0, 1 or 2 files it appears; at 3 it is hidden, so no more files can be added
                // from this card.
                if (state.files.size < 3) {
                    // The top divider is drawn only when files are listed above, so an empty card
                    // starts directly with the add row. The click is disabled while loading,
                    // matching the dimmed alpha.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .dividerTop(AppTheme.colors.borderRegular, enabled = state.files.isNotEmpty())
                            .clickable(enabled = state.loading.not()) { entry.value.addFile() }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .alpha(alpha),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(uikitR.drawable.ic_clip_24),
                            contentDescription = "clip icon",
                            tint = AppTheme.colors.contentAccent,
                        )

                        Text(
                            text = stringResource(R.string.uploadDocuments_addFile),
                            color = AppTheme.colors.contentAccent,
                            style = AppTheme.typography.body1,
                        )
                    }
                }
            }

            // The required-field caption appears under the card whenever the upload type's
            // forceRequired flag is set, whatever the uploader's file count.
            if (entry.key.forceRequired) {
                VSpacer(8.dp)

                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.validationError_requiredField),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1,
                )
            }

            VSpacer(16.dp)
        }

        // Caller-supplied content is placed after all upload cards and before the size note.
        content()

        VSpacer(8.dp)
        // The size note nests one formatted string inside another. MAXIMUM_FILE_SIZE_MB is first
        // formatted by the megabyte template, and that result fills the maximum-size template.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(
                R.string.picker_fileSize_max,
                stringResource(R.string.picker_fileSize_mb, MAXIMUM_FILE_SIZE_MB)
            ),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.caption1,
        )
    }
}

/**
 * Chooses the row icon from the file's type: Pdf gets the document drawable and Image gets the
 * image drawable.
 */
@DrawableRes
private fun getIconRes(type: File.Type) = when (type) {
    File.Type.Pdf -> uikitR.drawable.ic_doc_24
    File.Type.Image -> uikitR.drawable.ic_image_24
}

/**
 * Chooses the group heading from the upload type. Only the two phone-number cases have a heading
 * string; every other type yields 0.
 */
@StringRes
private fun getTitleRes(type: UploadType.CredentialEdit) = when (type) {
    is UploadType.CredentialEdit.ChangePhoneNumber -> R.string.uploadDocuments_group_changePhone
    is UploadType.CredentialEdit.ChangePhoneNumberContract -> R.string.uploadDocuments_group_changePhoneContract
    else -> 0
}
