/*
 * Describes a two-button confirmation dialog and renders it as an AlertDialog, with every text
 * resource resolved through ContestTitleFormatter. Each of the three callbacks first calls
 * dismissEventPresentation and then the matching optional caller action, so the dialog closes
 * whatever the caller passes.
 */
package app.feedback2

import androidx.compose.runtime.Composable
import app.flow.transform.AccountModePresenter
import app.ui.compose2.AlertDialog
import app.ui2.ContestTitleFormatter
import resource2.Res
import resource2.UiText

internal data class ConfirmContent(
    val title: Res,
    val text: UiText? = null,
    val useConfirmNegative: Boolean = false,
    val useDismissNegative: Boolean = false,
    val dismissButtonText: Res,
    val confirmButtonText: Res,
    val onConfirm: (() -> Unit)?,
    val onDismiss: (() -> Unit)? = null,
) : ComposableBase() {
    @Composable
    override fun render(presenter: AccountModePresenter) {
        AlertDialog(
            title = ContestTitleFormatter.resolveText(title),
            text = text?.let { ContestTitleFormatter.resolveText(it) },
            confirmButton = ContestTitleFormatter.resolveText(confirmButtonText),
            dismissButton = ContestTitleFormatter.resolveText(dismissButtonText),
            onDismissRequest = {
                presenter.dismissEventPresentation()
                onDismiss?.invoke()
            },
            onConfirm = {
                presenter.dismissEventPresentation()
                onConfirm?.invoke()
            },
            onDismiss = {
                presenter.dismissEventPresentation()
                onDismiss?.invoke()
            },
            useConfirmNegative = useConfirmNegative,
            useDismissNegative = useDismissNegative,
        )
    }
}
