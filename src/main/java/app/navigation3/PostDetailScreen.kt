/*
 * Holds a post id and a PostDetailViewModel. rootComponent returns that view model, and toString
 * prints both under the PostDetail label.
 */
package app.navigation3

import app.chart.model.PostId
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.postdetail.PostDetailViewModel

data class PostDetailScreen(
    val postId: PostId,
    @JvmField val viewModel: PostDetailViewModel,
) : Presenter, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel

    override fun toString(): String = "PostDetail(postId=$postId, viewModel=$viewModel)"
}
