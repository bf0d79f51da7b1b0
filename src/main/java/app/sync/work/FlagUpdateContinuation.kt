/*
 * Forward a post's raw id and flag to the repository; flagUpdateResult also returns the flag
 * unchanged.
 */
package app.sync.work

import app.chart.model.PostId

public suspend fun CacheEntry.flagUpdate(postId: PostId, flag: Boolean) {
    repository.updateFlag(postId.value, flag)
}

public suspend fun CacheEntry.flagUpdateResult(postId: PostId, flag: Boolean): Boolean {
    repository.applyFlag(postId.value, flag)
    return flag
}
