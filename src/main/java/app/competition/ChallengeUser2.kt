/*
 * Holds one user's challenge entry, with points kept as a String and an optional avatar.
 */
package app.competition

import cache.model.UrlPath
import cache.model.UserId

/**
 * Data class for challenge user.
 */
data class ChallengeUser2(
    val clientId: UserId,
    val username: String,
    val avatar: UrlPath?,
    val points: String,
    val rating: Int
) {

    /**
     * Log text is prefixed ChallengeUser, not ChallengeUser2.
     */
    override fun toString() = "ChallengeUser(" +
        "clientId=$clientId, " +
        "username=$username, " +
        "avatar=$avatar, " +
        "points=$points, " +
        "rating=$rating" +
        ")"
}
