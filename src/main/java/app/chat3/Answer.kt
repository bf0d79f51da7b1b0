/*
 * Holds one user's reply: sender id, text, display name, optional avatar and image.
 */
package app.chat3

import app.core.Url
import cache.model.UserId

data class Answer(
    val userId: UserId,
    val message: String,
    val username: String,
    val avatarUrl: Url?,
    val avatarName: String?,
    val image: Image?,
)
