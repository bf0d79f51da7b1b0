package app.sync.work

import app.chart.model.CommentId
import app.chart.model.PostId
import com.garmetor.jaldalia.feature.trade.data.entity.PulseUpdateCommentRequest

/** Sends the edited text of an existing comment. */
fun PulseCommentsViewModel.updateCommentAction(): suspend (PostId, CommentId, String) -> Unit = { _, commentId, text ->
    pulseRepository.api.updateComment(PulseUpdateCommentRequest(commentId.value, text))
}
