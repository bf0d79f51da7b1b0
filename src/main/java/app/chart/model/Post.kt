/*
 * Holds one post: author avatar, id and username, a nullable posting time, text, image URLs as
 * strings, mentioned instrument symbols in a mutable list, hashtags, like and comment counts, and
 * liked and favorite flags.
 */
package app.chart.model

import cache.model.ImageUrl
import cache.model.UserId
import java.time.LocalDateTime

data class Post(
    @JvmField val id: PostId,
    @JvmField val authorAvatarUrl: ImageUrl?,
    @JvmField val authorAvatarName: String,
    @JvmField val authorId: UserId,
    @JvmField val authorUsername: String,
    @JvmField val postedAt: LocalDateTime?,
    @JvmField val text: String,
    @JvmField val imageUrls: List<String>,
    @JvmField val mentionedInstrumentSymbols: ArrayList<String>,
    @JvmField val hashtags: List<String>,
    @JvmField val likesCount: Int,
    @JvmField val isLiked: Boolean,
    @JvmField val commentsCount: Int,
    @JvmField val isFavorite: Boolean
)
