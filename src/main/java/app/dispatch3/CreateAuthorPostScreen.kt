/*
 * A screen node holding only a CreatePostPresenter, which getRootComponent returns as the root
 * ViewModel; equality and hash are the presenter's own, so the node carries no other arguments.
 */
package app.dispatch3

import app.coroutine.ViewModel
import app.createpost.CreatePostPresenter
import app.navigation9.ScreenComponent

class CreateAuthorPostScreen(
    val viewModel: CreatePostPresenter,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateAuthorPostScreen) return false
        if (viewModel != other.viewModel) return false
        return true
    }

    override fun hashCode(): Int {
        return viewModel.hashCode()
    }

    override fun toString(): String {
        return "CreateAuthorPost(viewModel=$viewModel)"
    }

}
