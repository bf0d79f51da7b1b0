/*
 * Hint screen holder that carries its title and HTML content, with a navigate back module as its
 * view model.
 */
package app.navigation3

import app.coroutine.ViewModel
import app.navigation5.NavigateBackIntentModule
import app.navigation9.ScreenComponent

data class HintView(
    val title: String,
    val htmlData: String,
    val viewModel: NavigateBackIntentModule
) : Presenter, ScreenComponent {
    override fun getRootComponent(): ViewModel = viewModel

    /**
     * The full HTML text is included in the string form.
     */
    override fun toString(): String = "Hint(title=$title, htmlData=$htmlData, viewModel=$viewModel)"
}
