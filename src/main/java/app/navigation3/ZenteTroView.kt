/*
 * Holds an author id together with the cart view model that backs the ZenteTro screen.
 */
package app.navigation3

import app.coroutine.ViewModel
import app.zentetro.CartViewModel
import identifiers.AuthorId
import app.navigation9.ScreenComponent

data class ZenteTroView(
    val authorId: AuthorId,
    val viewModel: CartViewModel
) : Presenter, ScreenComponent {

    /**
     * The cart view model is the root component.
     */
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "ZenteTro(authorId=$authorId, viewModel=$viewModel)"
    }
}
