/*
 * Renders a Material 3 snackbar for a message with an optional action, wrapped so that it can be
 * swiped away. The snackbar data holder is remembered across recompositions, and a swipe ends the
 * presentation through the presenter.
 */
package app.feedback2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.flow.transform.AccountModePresenter
import app.flow.transform.ComposableRenderer
import app.ui2.ContestTitleFormatter
import resource2.UiText

/**
 * hasAction defaults to whether an actionLabel was given, but a caller can set it independently of
 * the label.
 */
internal data class SnackbarContent(
    val message: UiText,
    val actionLabel: UiText? = null,
    val action: () -> Unit = {},
    val isError: Boolean = false,
    val duration: SnackbarDuration = SnackbarDuration.Short,
    val hasAction: Boolean = actionLabel != null,
) : ComposableRenderer {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun render(presenter: AccountModePresenter) {
        // With no label, the action text becomes an empty string.
        val actionLabelText = actionLabel?.let { ContestTitleFormatter.resolveText(it) } ?: ""
        val messageText = ContestTitleFormatter.resolveText(message)
        // remember has no keys, so the holder keeps the texts and presenter captured on the first
        // composition even if they change later.
        val content = remember {
            ContentHolder(
                actionLabelText,
                this,
                messageText,
                presenter
            )
        }
        val dismissState = rememberSwipeToDismissBoxState()
        // Swiping the snackbar away ends the presentation.
        LaunchedEffect(dismissState.currentValue) {
            // The state starts Settled, so only a completed swipe in either direction dismisses.
            if (dismissState.currentValue != SwipeToDismissBoxValue.Settled) {
                presenter.dismissEventPresentation()
            }
        }
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = {},
        ) {
            Snackbar(snackbarData = content)
        }
    }
}
