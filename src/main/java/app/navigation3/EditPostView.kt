/*
 * Edits the post with the given id through the same presenter type that the create post screens
 * use.
 */
package app.navigation3

import app.coroutine.ViewModel
import app.createpost.CreatePostPresenter
import app.chart.model.PostId
import app.navigation9.ScreenComponent

data class EditPostView(
    val postId: PostId,
    val viewModel: CreatePostPresenter
) : Presenter, ScreenComponent {

    /**
     * The presenter acts as the root view model for editing.
     */
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "EditPost(postId=$postId, viewModel=$viewModel)"
    }
}
