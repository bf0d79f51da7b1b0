/*
 * Shows caller-supplied composable content in a modal bottom sheet whose dismiss request ends the
 * presentation, and the content receives the same presenter so it can act on it.
 */
package app.feedback2

import androidx.compose.runtime.Composable
import app.flow.transform.AccountModePresenter
import app.flow.transform.ComposableRenderer
import app.ui.compose2.AppModalBottomSheet

internal data class BottomSheetContent(
    val showHandle: Boolean,
    val content: @Composable (AccountModePresenter) -> Unit,
) : ComposableRenderer {
    @Composable
    override fun render(presenter: AccountModePresenter) {
        AppModalBottomSheet(
            onDismissRequest = presenter::dismissEventPresentation,
            showHandle = showHandle,
            content = { content(presenter) },
        )
    }
}
