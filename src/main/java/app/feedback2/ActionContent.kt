/*
 * Describes a one-button dialog and renders it through DialogButtons, with each text resource
 * resolved by ContestTitleFormatter.
 */
package app.feedback2

import androidx.compose.runtime.Composable
import app.flow.transform.AccountModePresenter
import app.ui.compose2.DialogButtons
import app.ui2.ContestTitleFormatter
import resource2.Res
import resource2.UiText

internal data class ActionContent(
    val title: Res,
    val text: UiText,
    val buttonText: Res,
    val onButtonClick: (() -> Unit)?,
) : ComposableBase() {
    @Composable
    override fun render(presenter: AccountModePresenter) {
        DialogButtons(
            title = ContestTitleFormatter.resolveText(title),
            text = ContestTitleFormatter.resolveText(text),
            buttonText = ContestTitleFormatter.resolveText(buttonText),
            onDismiss = {},
            onButtonClick = {
                presenter.dismissEventPresentation()
                onButtonClick?.invoke()
            },
        )
    }
}
