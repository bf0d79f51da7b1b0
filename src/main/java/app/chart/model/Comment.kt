/*
 * Holds one comment with its author's id and username, an optional avatar and initials, the text,
 * an optional posting time and an optional reply comment id.
 */
package app.chart.model

import cache.model.AvatarUrl
import cache.model.UserId
import java.time.LocalDateTime

data class Comment(
    val id: CommentId,
    val authorId: UserId,
    val commentatorAvatarUrl: AvatarUrl?,
    val authorInitials: String?,
    val authorUsername: String,
    val text: String,
    val postedAt: LocalDateTime?,
    val replyCommentId: CommentId?
)
