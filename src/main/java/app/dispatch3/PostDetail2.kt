/*
 * NavTarget value pairing a PostId with a PostDetailViewModel, which it returns as root component.
 */
package app.dispatch3

import app.chart.model.PostId
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.postdetail.PostDetailViewModel

data class PostDetail2(
    val postId: PostId,
    val viewModel: PostDetailViewModel
) : NavTarget,
    ScreenComponent {
    override val rootComponent: ViewModel? get() = viewModel

    /**
     * Label prints PostDetail without the 2.
     */
    override fun toString(): String =
        "PostDetail(postId=$postId, viewModel=$viewModel)"
}
