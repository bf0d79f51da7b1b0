/*
 * Unwraps the post and comment ids and forwards both raw values to the repository.
 */
package app.sync.work

import app.chart.model.CommentId
import app.chart.model.PostId

public suspend fun CacheEntry.pairUpdate(postId: PostId, commentId: CommentId) {
    repository.updatePair(postId.value, commentId.value)
}
