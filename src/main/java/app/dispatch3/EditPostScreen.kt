/*
 * A screen node tying a PostId to a CreatePostPresenter, the same presenter type CreatePostScreen
 * uses; getRootComponent returns it, and equality and hash combine the id and the presenter.
 */
package app.dispatch3

import app.chart.model.PostId
import app.coroutine.ViewModel
import app.createpost.CreatePostPresenter
import app.navigation9.ScreenComponent

class EditPostScreen(
    val postId: PostId,
    val viewModel: CreatePostPresenter,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditPostScreen) return false
        if (postId != other.postId) return false
        if (viewModel != other.viewModel) return false
        return true
    }
    override fun hashCode(): Int {
        var result = postId.hashCode()
        // A post id hash of 0 leaves only the presenter hash.
        result = 31 * result + viewModel.hashCode()
        return result
    }
    override fun toString(): String {
        return "EditPost(postId=$postId, viewModel=$viewModel)"
    }

}
