package app.sync.work

import app.chart.model.PostId
import app.core.FeedPostId
import com.garmetor.jaldalia.feature.trade.data.entity.PulseAddCommentRequest
import kotlinx.coroutines.flow.update

/** Sends a new comment for the given post. */
fun PulseCommentsViewModel.addCommentAction(): suspend (PostId, String) -> Unit = { postId, text ->
    pulseRepository.api.addComment(PulseAddCommentRequest(postId.value, text))
}

/** Stores the typed comment text on a post whose comment input is open. */
fun PulseCommentsViewModel.commentTextAction(): suspend (FeedPostId, String) -> Unit = { postId, text ->
    pulseRepository.posts.update { posts ->
        val post = posts[postId]
        if (post != null) {
            // Text is kept only while the comment input is open; otherwise the post stays
            // unchanged.
            posts + (postId to if (post.isCommenting) post.copy(commentText = text) else post)
        } else {
            // An unknown post id leaves the map as it is.
            posts
        }
    }
}
