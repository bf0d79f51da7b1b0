/*
 * Collects a cached post's comment ids into a set and passes it, with the raw ids and key, to the
 * cache fetcher.
 */
package app.sync.work

import app.chart.model.CommentId
import app.chart.model.PostDetail
import app.chart.model.PostId

public suspend fun CacheEntry.cacheFetch(postId: PostId, commentId: CommentId, key: String) {
    val symbol = postId.value
    val value = commentId.value
    val fetcher = repository.cacheFetcher
    // A missing detail or comments list yields a null set.
    val detail = (repository.postDetails.value as Map<*, *>)[PostId(symbol)] as PostDetail?
    val set = detail?.comments?.let { comments ->
        comments.map { comment ->
            CommentId(comment.id)
        }.toSet()
    }
    fetcher.w(symbol, value, key, set)
}
