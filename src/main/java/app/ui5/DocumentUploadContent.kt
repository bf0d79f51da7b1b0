/*
 * Builds the document upload UI from a DocumentUploadViewModel and hosts the upload screen.
 * DocumentsContent and UploadAction each collect the same view model state and read its loading
 * flag and file list. DocumentsContent stacks the caller's header, then a rounded card of file
 * rows (plus an add-file row while the list is empty), then the caller's footer. UploadAction
 * shows a spinner while loading, otherwise an upload button. ScreenHost resolves an
 * UploadViewModel from the registry for the current screen entry, wraps UploadScreen in
 * ViewModelScreen and starts navigation observation for that view model.
 */
package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.DocumentUploadViewModel
import app.document.AttachmentType
import app.document.DownloadState
import app.navigation.LocalNavigator
import app.navigation.LocalScreenEntry
import app.navigation.screenKey
import app.registry.LocalViewModelRegistry
import app.ui.LocalPreviewMode
import app.ui.compose2.StyledButton
import app.ui.compose2.spinner
import app.ui.theme.AppTheme
import app.ui.theme.LocalColors
import app.ui.theme.LocalTypography
import app.ui.theme.ViewModelScreen
import app.ui2.resolveText
import app.ui2.roundedBackground
import app.ui2.topDivider
import com.litefinance.cabinet.R

/**
 * Lays out header, file card and footer in one column, so the header and footer lambdas run in
 * ColumnScope and can use column modifiers such as weight.
 */
@Composable
fun DocumentsContent(
    viewModel: DocumentUploadViewModel,
    modifier: Modifier = Modifier,
    header: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit
) {
    Column(modifier = modifier) {
        // Each new state value recomposes this column, so the rows, their alpha and every enabled
        // flag below come from one state snapshot.
        val state by viewModel.state.collectAsState()
        header()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .roundedBackground(color = LocalColors.current.surface, shape = RoundedCornerShape(16.dp))
        ) {
            // Dims the file rows and add row while an operation runs: loading true gives 0.4,
            // false gives 1. It is recomputed only when loading changes.
            val alpha = remember(state.loading) { if (!state.loading) 1f else 0.4f }

            // Rows follow the list order; idx is used only to drop the divider above row 0, so a
            // two-file list draws one divider.
            state.files.forEachIndexed { idx, file ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        // no divider above the first row
                        .topDivider(1.dp, AppTheme.colors.aqueousSilver, if (idx == 0) 0f else 1f, 16.dp)
                        .padding(start = 16.dp, top = 10.dp, end = 4.dp, bottom = 10.dp)
                        .alpha(alpha),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Used as an expression, this when must cover every AttachmentType to compile,
                    // so each file gets exactly one of the two icons.
                    val icon = when (file.type) {
                        AttachmentType.Image    -> R.drawable.ic_image_24
                        AttachmentType.Document -> R.drawable.ic_doc_24
                    }

                    // Aligned to the top so the icon stays beside the first line when a long name
                    // wraps.
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = "file icon",
                        modifier = Modifier.align(Alignment.Top).size(24.dp),
                        tint = AppTheme.colors.iconsPrimary,
                    )

                    Column(
                        modifier = Modifier.weight(1f).padding(start = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            text = file.name,
                            color = AppTheme.colors.text,
                            style = AppTheme.typography.bodyMediumRegular,
                        )
                        // The subtitle depends on status: Downloaded shows the size via
                        // resolveText, Uploaded shows a warning-colored label, and Error shows an
                        // error-colored load-failure title.
                        when (file.status) {
                            DownloadState.Downloaded -> Text(
                                text = resolveText(file.size),
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.bodySmallRegular,
                            )
                            DownloadState.Uploaded -> Text(
                                text = stringResource(R.string.uploadDocuments_stateSubtitle_uploaded),
                                color = AppTheme.colors.warning,
                                style = AppTheme.typography.bodySmallRegular,
                            )
                            DownloadState.Error -> Text(
                                text = stringResource(R.string.error_loadData_title),
                                color = AppTheme.colors.error,
                                style = AppTheme.typography.bodySmallRegular,
                            )
                        }
                    }

                    // Only Uploaded or Error files get a remove button, and it is disabled while
                    // loading so a removal cannot overlap a running operation.
                    if (file.status != DownloadState.Downloaded) {
                        IconButton(
                            onClick = { viewModel.removeFile(file) },
                            enabled = !state.loading
                        ) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    }
                }
            }

            // The add-file row appears only while the list is empty; once any file is listed it
            // disappears until the list is empty again. Clicks call addFile, but not while
            // loading.
            if (state.files.size < 1) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .topDivider(
                            1.dp,
                            LocalColors.current.aqueousSilver,
                            if (state.files.isNotEmpty()) 1f else 0f,
                            16.dp
                        )
                        .clickable(enabled = !state.loading, onClick = viewModel::addFile)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .alpha(alpha),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_clip_24),
                        contentDescription = "clip icon",
                        modifier = Modifier.size(24.dp),
                        tint = LocalColors.current.iconsSecondary,
                    )
                    Text(
                        text = stringResource(R.string.uploadDocuments_addFile),
                        color = LocalColors.current.iconsSecondary,
                        style = LocalTypography.current.bodyMediumRegular,
                    )
                }
            }
        }

        // The footer is placed after the card, outside its rounded background.
        footer()
    }
}

/**
 * Takes the same view model as DocumentsContent, so the button and the file list react to the same
 * loading and files values.
 */
@Composable
fun UploadAction(
    viewModel: DocumentUploadViewModel,
    modifier: Modifier,
) {
    val state by viewModel.state.collectAsState()

    // While loading, a fixed 56dp box with a dimmed spinner stands in for the button, so upload
    // cannot be pressed again.
    if (state.loading) {

        Box(
            modifier = modifier.size(56.dp),
            contentAlignment = Alignment.Center
        ) {
            spinner(Modifier.size(24.dp).alpha(0.4f), 2)
        }

    } else {

        // The button is enabled only when at least one file is listed. An empty list disables
        // upload.
        val hasFiles = state.files.isNotEmpty()
        StyledButton(
            onClick = { viewModel.upload() },
            modifier = modifier,
            enabled = hasFiles,
        ) {
            Text(text = stringResource(R.string.kyc_verificationWelcome_action))
        }
    }
}

/**
 * A clickable row with a fixed icon, title and subtitle. The whole rounded row handles clicks
 * through roundedBackground's onClick, and the caller supplies only the action.
 */
@Composable
fun CardTypeItem(modifier: Modifier = Modifier, onClick: () -> Unit) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .roundedBackground(
                color = LocalColors.current.surface,
                shape = RoundedCornerShape(20.dp),
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it, on a 40dp
        // rounded tile padded by 8dp.
        Icon(
            painter = painterResource(R.drawable.ic_card_physical_24),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.Top)
                .roundedBackground(
                    color = LocalColors.current.surfaceSecondary,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(8.dp),
            tint = Color.Unspecified,
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = stringResource(R.string.cardVerificationSelectType_cardType_general_title),
                color = LocalColors.current.text,
                style = LocalTypography.current.bodyLargeRegular,
            )
            Text(
                text = stringResource(R.string.cardVerificationSelectType_cardType_general_subtitle),
                color = LocalColors.current.textSecondary,
                style = LocalTypography.current.bodySmallRegular,
            )
        }
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = "icon forward",
            modifier = Modifier.align(Alignment.Top),
            tint = LocalColors.current.textSecondary,
        )
    }
}

@Composable
fun ScreenHost(
    argument: String,
    viewModel: UploadViewModel = run {
        val registry = LocalViewModelRegistry.current
        val key = screenKey(LocalScreenEntry.current)
        // The lookup is remembered per registry instance, so recompositions reuse the same view
        // model. The key comes from the current screen entry and argument is passed through. The
        // cast throws if the registry returns another type.
        remember(registry) {
            registry.get(key, UploadViewModel::class, false, argument) as UploadViewModel
        }
    },
) {
    val navigator = LocalNavigator.current
    // In preview mode, false is passed as the second argument, and UploadScreen is rendered inside
    // ViewModelScreen.
    ViewModelScreen(viewModel, !LocalPreviewMode.current) {
        UploadScreen(viewModel)
    }
    // Keyed on viewModel: the coroutine starts on first composition, and it is cancelled and
    // restarted with the navigator captured at that time if a different view model is passed.
    LaunchedEffect(viewModel) {
        viewModel.observeNavigation(navigator)
    }
}
