/*
 * Unwraps the post id and passes it, the key and the items to the repository.
 */
package app.sync.work

import app.chart.model.PostId

public suspend fun CacheEntry.keyedListUpdate(postId: PostId, key: String, items: List<*>) {
    repository.updateKeyedList(postId.value, key, items)
}
