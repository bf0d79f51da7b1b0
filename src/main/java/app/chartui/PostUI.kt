/*
 * Describes one post for display: who wrote it, an optional avatar and posting time, the text,
 * images, linked instruments and hashtags, and its like, comment and favorite state.
 */
package app.chartui

import app.chart.model.PostId
import cache.model.UserId
import cache.model.UrlPath
import java.time.LocalDateTime

data class PostUI(
    val id: PostId,
    val authorAvatarUrl: UrlPath?,
    val authorId: UserId,
    val authorInitials: String,
    val authorUsername: String,
    val postedAt: LocalDateTime?,
    val text: String,
    val imageUrls: List<String>,
    val instruments: List<InstrumentStat>,
    val hashtags: List<String>,
    val likesCount: Int,
    val isLiked: Boolean,
    val commentsCount: Int,
    val isFavorite: Boolean,
    val isOwnAuthor: Boolean,
)
