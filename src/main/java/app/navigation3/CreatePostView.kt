/*
 * Carries the original symbol that a new post refers to, along with the create post presenter that
 * runs the screen.
 */
package app.navigation3

import app.coroutine.ViewModel
import app.createpost.CreatePostPresenter
import cache.model.SymbolOriginal
import app.navigation9.ScreenComponent

data class CreatePostView(
    val symbolOriginal: SymbolOriginal,
    val viewModel: CreatePostPresenter
) : Presenter, ScreenComponent {

    /**
     * The presenter is returned as the root component.
     */
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "CreatePost(symbolOriginal=$symbolOriginal, viewModel=$viewModel)"
    }
}
