/*
 * Draws a document upload step in Compose: one rounded card per document group, and a continue
 * control that turns into a spinner while loading. Each card reads its own
 * DocumentUploadViewModel's state and lists that group's files with a type icon, a name and a
 * status line. Remove and add taps go back to that same view model, which owns the file list, so
 * the cards only mirror its state. Cards follow the iteration order of the map passed in. After
 * the last card the caller's composable slot is drawn, followed by a file size hint.
 */
package app.fileimport

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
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
import app.attachment.DocumentUploadViewModel
import app.document.AttachmentType
import app.document.ChangePhoneNumber
import app.document.ChangePhoneNumberContract
import app.document.DocumentGroup
import app.document.DownloadState
import app.theme.AppTheme
import app.ui.components.CircularProgress
import app.ui.components.StyledButton
import app.ui.components.VerticalSpacer
import app.ui.components.topDivider
import app.ui.text.resolveText
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.litefinance.cabinet.R

/**
 * Stacks a subtitle, one card per map entry and a trailing size hint inside a single column with
 * 16dp side padding.
 */
@Composable
fun UploadDocumentsContent(
    state: Map<DocumentGroup, DocumentUploadViewModel>,
    modifier: Modifier = Modifier,
    onFilePickerClick: @Composable () -> Unit
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.uploadDocuments_subtitle),
            color = LocalAppColors.current.subtextBlack50,
            style = LocalAppTypography.current.bodyLarge
        )

        VerticalSpacer(24.dp)

        // Group captions appear only when more than one group is shown, for example two groups
        // give captions and one group gives none; the flag is recomputed only when the map size
        // changes.
        val showGroupTitle = remember(state.size) { state.size > 1 }

        for ((key, value) in state) {
            // Collects the view model's state so this card recomposes whenever the file list or
            // the loading flag changes.
            val fileState by value.state.collectAsState()

            // While the group is loading, its rows are dimmed to 40% opacity, and they return to
            // full opacity once loading ends.
            val alpha = remember(fileState.loading) { if (!fileState.loading) 1f else 0.4f }

            if (showGroupTitle) {
                Text(
                    text = stringResource(
                        id = when (key) {
                            is ChangePhoneNumber -> R.string.uploadDocuments_group_changePhone
                            is ChangePhoneNumberContract -> R.string.uploadDocuments_group_changePhoneContract
                            else -> 0
                        }
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = LocalAppColors.current.textQuestion,
                    style = LocalAppTypography.current.caption
                )

                VerticalSpacer(8.dp)
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = LocalAppColors.current.cellBackground, shape = RoundedCornerShape(16.dp))
            ) {
                // A divider is drawn above every row except the first, so three files give two
                // dividers.
                fileState.files.forEachIndexed { index, file ->
                    // Display a single file
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .topDivider(AppTheme.colors.divider, index > 0)
                            .padding(start = 16.dp, top = 10.dp, end = 4.dp, bottom = 10.dp)
                            .alpha(alpha),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // As an expression this when must cover every AttachmentType, so adding a
                        // type means adding its icon here.
                        val iconRes = when (file.type) {
                            AttachmentType.Image -> R.drawable.ic_image_24
                            AttachmentType.Document -> R.drawable.ic_doc_24
                        }

                        // Aligning to the top keeps the icon beside the first line when a long
                        // name wraps.
                        Icon(
                            painter = painterResource(id = iconRes),
                            contentDescription = "file icon",
                            modifier = Modifier.align(Alignment.Top).size(24.dp),
                            tint = AppTheme.colors.subtextBlack50
                        )

                        // The weight gives the text column all spare width, which keeps the close
                        // button pinned to the row's end.
                        Column(
                            modifier = Modifier.weight(1f).padding(start = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            Text(
                                text = file.name,
                                color = AppTheme.colors.text,
                                style = AppTheme.typography.body,
                            )

                            // Each status gets its own subtitle: Downloaded shows the file size,
                            // Loading shows the uploaded-state text in a subtle color, and Failed
                            // shows the load error text in the error color.
                            when (file.status) {
                                DownloadState.Downloaded -> {
                                    Text(
                                        text = file.size.resolveText(),
                                        color = AppTheme.colors.textQuestion,
                                        style = AppTheme.typography.bodySmall,
                                    )
                                }
                                DownloadState.Loading -> {
                                    Text(
                                        text = stringResource(R.string.uploadDocuments_stateSubtitle_uploaded),
                                        color = AppTheme.colors.subtle,
                                        style = AppTheme.typography.bodySmall,
                                    )
                                }
                                DownloadState.Failed -> {
                                    Text(
                                        text = stringResource(R.string.error_loadData_title),
                                        color = AppTheme.colors.error,
                                        style = AppTheme.typography.bodySmall,
                                    )
                                }
                            }
                        }

                        // Files that are still loading or have failed get a remove button, while
                        // downloaded files get none; the button is disabled while the group is
                        // loading.
                        if (file.status != DownloadState.Downloaded) {
                            IconButton(
                                onClick = { value.removeFile(file) },
                                enabled = !fileState.loading
                            ) {
                                Icon(imageVector = Icons.Default.Close, contentDescription = null)
                            }
                        }
                    }
                }

                // The add row is shown only while a group has fewer than three files, so at 0, 1
                // or 2 files it appears and at 3 it disappears. Its top divider is drawn only when
                // file rows sit above it, and taps are ignored while loading.
                if (fileState.files.size < 3) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .topDivider(LocalAppColors.current.divider, fileState.files.isNotEmpty())
                            .clickable(enabled = !fileState.loading) { value.addFile() }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .alpha(alpha),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The clip icon and the label share the accent color, which marks the row
                        // as an action.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_clip_24),
                            contentDescription = "clip icon",
                            modifier = Modifier.size(24.dp),
                            tint = LocalAppColors.current.accent
                        )

                        Text(
                            text = stringResource(R.string.uploadDocuments_addFile),
                            color = LocalAppColors.current.accent,
                            style = LocalAppTypography.current.body
                        )
                    }
                }
            }

            // The required-field note is shown only under ChangePhoneNumber groups, below the card
            // and before the 16dp gap that separates groups.
            if (key is ChangePhoneNumber) {
                VerticalSpacer(8.dp)
                Text(
                    text = stringResource(R.string.validationError_requiredField),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = LocalAppColors.current.textQuestion,
                    style = LocalAppTypography.current.bodySmall
                )
            }

            VerticalSpacer(16.dp)
        }

        // The caller's composable slot is drawn once, after all group cards. It is content
        // supplied by the caller, not a click handler.
        onFilePickerClick()

        VerticalSpacer(8.dp)
        // The limit text puts the megabyte string for 15 inside the maximum-size template.
        Text(
            text = stringResource(R.string.picker_fileSize_max, stringResource(R.string.picker_fileSize_mb, 15)),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalAppColors.current.text,
            style = LocalAppTypography.current.bodySmall
        )
    }
}

/**
 * Shows either a 56dp box with a spinner or the check button, so only one of the two is ever in
 * the layout.
 */
@Composable
fun ContinueButton(
    isLoading: Boolean,
    isEnabled: Boolean,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (isLoading) {
        // The spinner takes the caller's modifier without the end padding that the button adds, so
        // the two states may sit slightly differently in a row.
        Box(
            modifier = modifier.size(56.dp),
            contentAlignment = Alignment.Center
        ) {
            // The 24dp spinner is dimmed to 40% opacity, the same opacity used for rows in a
            // loading group.
            CircularProgress(
                modifier = Modifier
                    .size(24.dp)
                    .alpha(0.4f),
                strokeWidth = 2.dp
            )
        }
    } else {
        // The 16dp end padding is added after the caller's modifier, and isEnabled controls only
        // whether this button responds to taps.
        StyledButton(
            onClick = onContinueClick,
            modifier = modifier.padding(
                end = 16.dp
            ),
            isEnabled = isEnabled
        ) {
            Icon(imageVector = Icons.Default.Check, contentDescription = null)
        }
    }
}
