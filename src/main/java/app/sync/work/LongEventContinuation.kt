/*
 * Each function unwraps a post or user id to its raw value and forwards it to a matching
 * repository event method, doing nothing else.
 */
package app.sync.work

import app.chart.model.PostId
import cache.model.UserId

public suspend fun CacheEntry.longEventPost(postId: PostId) {
    repository.postEvent(postId.value)
}

public suspend fun CacheEntry.longEventUserSwitch(userId: UserId) {
    // Unlike the other event calls, this one also passes a fixed second argument of 1.
    repository.userSwitchEvent(userId.value, 1)
}

public suspend fun CacheEntry.longEventUserSecond(userId: UserId) {
    repository.secondUserEvent(userId.value)
}

public suspend fun CacheEntry.longEventPostSecond(postId: PostId) {
    repository.secondPostEvent(postId.value)
}

public suspend fun CacheEntry.longEventUserThird(userId: UserId) {
    repository.thirdUserEvent(userId.value)
}

public suspend fun CacheEntry.longEventUserFourth(userId: UserId) {
    repository.fourthUserEvent(userId.value)
}

public suspend fun CacheEntry.longEventUserFifth(userId: UserId) {
    repository.fifthUserEvent(userId.value)
}
