/*
 * Screen holder for writing an author post, with a create post presenter as its only state.
 */
package app.navigation3

import app.coroutine.ViewModel
import app.createpost.CreatePostPresenter
import app.navigation9.ScreenComponent

data class CreateAuthorPostView(
    val viewModel: CreatePostPresenter
) : Presenter, ScreenComponent {

    /**
     * The presenter also serves as the root view model.
     */
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "CreateAuthorPost(viewModel=$viewModel)"
    }
}
