/*
 * Draws the document upload form from DocumentUploadViewModel.state, in this order: a subtitle,
 * the caller's leading slot, a rounded card with one row per file plus an add row, the caller's
 * trailing slot, and a caption giving the size limit. While state.loading is true, rows are dimmed
 * and the remove and add controls are disabled, so no second change can start mid-load. Taps go
 * back only through removeFile and addFile. The add row disappears once three files are listed.
 */
package app.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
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
import app.document.AttachmentType
import app.document.DownloadState
import app.resource.resolveText
import app.ui.compose2.FixedSpacer
import app.ui.compose2.ProgressIndicator
import app.ui.design.appColors
import app.ui.design.appTypography
import app.ui.modifier.topDivider
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import com.litefinance.cabinet.R

@Composable
fun UploadDocumentsContent(viewModel: DocumentUploadViewModel,
                           modifier: Modifier = Modifier,
                           leadingContent: @Composable ColumnScope.() -> Unit = {},
                           trailingContent: @Composable ColumnScope.() -> Unit = {}) {
    // collectAsState recomposes this content on every state emission, so changes to files or
    // loading redraw the rows at once.
    val state by viewModel.state.collectAsState()
    Column(modifier) {
        Text(
            text = stringResource(R.string.uploadDocuments_subtitle),
            color = ThemeColors.current.primaryText,
            style = ThemeTypography.current.body
        )
        FixedSpacer(size = 24.dp)
        leadingContent()
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(ThemeColors.current.surface, shape = RoundedCornerShape(16.dp))
        ) {
            // rows are dimmed while a file is loading
            val contentAlpha = remember(state.loading) { if (!state.loading) 1.0f else 0.4f }
            // The first row's divider alpha is 0, so lines appear only between rows and never
            // along the card's top edge.
            state.files.forEachIndexed { idx, item ->
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .topDivider(1.dp, appColors.border, if (idx == 0) 0.0f else 1.0f, 16.dp)
                        .padding(start = 16.dp, top = 10.dp, end = 4.dp, bottom = 10.dp)
                        .alpha(contentAlpha),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Image attachments get the image icon and every other type the document icon.
                    // Top alignment keeps the icon beside the first line when a long name wraps.
                    Icon(
                        painter = painterResource(
                            if (item.type == AttachmentType.Image) {
                                R.drawable.ic_image_24
                            } else {
                                R.drawable.ic_doc_24
                            }
                        ),
                        contentDescription = "file icon",
                        tint = appColors.primaryText,
                        modifier = Modifier.align(Alignment.Top).size(24.dp)
                    )
                    // weight(1f) takes the width left over in the row, which pushes the trailing
                    // button to the end.
                    Column(
                        modifier = Modifier.weight(1.0f).padding(start = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            text = item.name,
                            color = appColors.text,
                            style = appTypography.label
                        )
                        // The caption follows the status: Downloading shows the item's size text,
                        // Downloaded shows the uploaded label in the success colour, and Failed
                        // shows the load-error title in the error colour.
                        when (item.status) {
                            DownloadState.Downloading -> {
                                Text(
                                    text = item.size.resolveText(),
                                    color = appColors.secondary,
                                    style = appTypography.caption
                                )
                            }
                            DownloadState.Downloaded -> {
                                Text(
                                    text = stringResource(R.string.uploadDocuments_stateSubtitle_uploaded),
                                    color = appColors.success,
                                    style = appTypography.caption
                                )
                            }
                            DownloadState.Failed -> {
                                Text(
                                    text = stringResource(R.string.error_loadData_title),
                                    color = appColors.error,
                                    style = appTypography.caption
                                )
                            }
                        }
                    }
                    // Rows that are Downloading or Failed get a button that removes the item.
                    // Downloaded rows have none, so finished uploads cannot be removed from here.
                    if (item.status != DownloadState.Downloaded) {
                        IconButton(
                            onClick = {
                                viewModel.removeFile(item)
                            },
                            enabled = !state.loading
                        ) {
                            // The button's content is a progress indicator rather than a remove
                            // icon.
                            ProgressIndicator(modifier = Modifier)
                        }
                    }
                }
            }
            // The add row shows for zero, one or two files and is hidden from three on. This
            // limits adding from this screen only; pickCase itself does not count files.
            if (state.files.size < 3) {
                // The divider shows only when file rows sit above. clickable comes before padding,
                // so the padded area is tappable too, and clicks are off while loading.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .topDivider(1.dp, ThemeColors.current.border,
                            if (state.files.isNotEmpty()) 1.0f else 0.0f, 16.dp)
                        .clickable(enabled = !state.loading, onClick = viewModel::addFile)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .alpha(contentAlpha),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_clip_24),
                        contentDescription = "clip icon",
                        tint = ThemeColors.current.accent,
                        modifier = Modifier.size(24.dp)
                    )
                    Text(
                        text = stringResource(R.string.uploadDocuments_addFile),
                        color = ThemeColors.current.accent,
                        style = ThemeTypography.current.label
                    )
                }
            }
        }
        // The trailing slot sits below the card, outside its rounded surface.
        trailingContent()
        FixedSpacer(size = 8.dp)
        // 15 is put into the megabyte string, and that result is put into the max-size string. The
        // figure matches the 15 MB limit checked in pickCase.
        Text(
            text = stringResource(R.string.picker_fileSize_max,
                stringResource(R.string.picker_fileSize_mb, 15)),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = ThemeColors.current.text,
            style = ThemeTypography.current.caption
        )
    }
}
