package app.postdetail

import app.chart.model.Comment
import app.chart.model.CommentId
import app.chartui.PostDetailUi
import app.common.model.ChartData
import app.menu.MenuMarker
import cache.model.UserId

/**
 * Immutable view state of the post detail screen.
 */
data class PostDetailViewState(
    val loadState: MenuMarker,
    val details: PostDetailUi?,
    val currentAuthorId: UserId?,
    val commentInput: ChartData,
    val editingCommentId: CommentId?,
    val replyingTo: Comment?,
    val sendingComment: Boolean,
)
