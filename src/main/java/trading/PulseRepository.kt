/*
 * Keeps in-memory caches of Pulse posts, post details, author profiles and per-author topic pages
 * as state flows, filled from a remote api and kept consistent with each other after every call.
 * Load methods fetch a page or item, map it to chart models and merge it into the matching state.
 * Mutating methods call the api first, then either patch every cache in place through
 * updatePostEverywhere or updateAuthorProfile, or reload the affected page. Every post that passes
 * through a load also lands in the flat posts list via mergePosts, which later lookups by id rely
 * on. The current user id is read from the user repository whenever ownership or the user's own
 * topics matter.
 */
package trading

import app.chart.model.Comment
import app.chart.model.CommentId
import app.chart.model.Post
import app.chart.model.PostDetail
import app.chart.model.PostId
import app.chart.model.PulseAuthorProfile
import app.chart.model.PulseTopics
import app.coroutines.UserRepository
import app.mapping.hashtagRegex
import app.mapping.mapToTopics
import app.mapping.withAtPrefix
import cache.model.Symbol
import cache.model.UrlPath
import cache.model.UserId
import com.google.firebase.messaging.t_2
import com.garmetor.jaldalia.feature.trade.data.entity.PulseAuthorIdRequest
import com.garmetor.jaldalia.feature.trade.data.entity.PulseCreateTopicRequest
import com.garmetor.jaldalia.feature.trade.data.entity.PulseDeleteCommentRequest
import com.garmetor.jaldalia.feature.trade.data.entity.PulsePostDetailsResponse
import com.garmetor.jaldalia.feature.trade.data.entity.PulseSetAuthorNotificationsRequest
import com.garmetor.jaldalia.feature.trade.data.entity.PulseTopicIdRequest
import com.garmetor.jaldalia.feature.trade.data.entity.PulseUpdateTopicRequest
import currency2.CurrencyUSD
import currency2.Money
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class PulseRepository(
    private val api: PulseApi,
    userRepository: UserRepository,
) {
    /**
     * Emits the signed-in user's id and drops repeats, so consumers only see real changes; first()
     * on it suspends until the user flow emits.
     */
    private val userIdFlow: Flow<UserId> =
        userRepository
            .userFlow()
            .map { it.userId }
            .distinctUntilChanged()

    /**
     * Topic feed for the last symbol loaded through loadTopics; it is null until the first load,
     * and every other update below keeps a null feed null.
     */
    private val topicsState = MutableStateFlow<PulseTopics?>(null)
    /**
     * Each getter returns the backing MutableStateFlow instance itself, so collectors see every
     * update made below.
     */
    val topics get() = topicsState

    /**
     * Details are cached by the post id they were requested with; loadPostDetails adds entries,
     * updatePostEverywhere patches them and deleteTopic removes them.
     */
    private val postDetailsState = MutableStateFlow<Map<PostId, PostDetail>>(emptyMap())
    val postDetails get() = postDetailsState

    /**
     * Flat list of every post seen by any load, unique by id, with the latest merged posts first;
     * updateTopic searches it to find a post's author.
     */
    private val postsState = MutableStateFlow<List<Post>>(emptyList())
    val posts get() = postsState

    private val authorProfilesState = MutableStateFlow<Map<UserId, PulseAuthorProfile>>(emptyMap())
    val authorProfiles get() = authorProfilesState

    /**
     * Paged topics per author, keyed by the author id passed to loadAuthorTopics.
     */
    private val authorTopicsState = MutableStateFlow<Map<UserId, PulseTopics>>(emptyMap())
    val authorTopics get() = authorTopicsState

    /**
     * The sync object is given the api, the deduplicated user id flow, a callback that reloads one
     * post's details into these caches, and an empty insertion-ordered map.
     */
    val sync =
        t_2().apply {
            a = api
            b = userIdFlow
            c = { postId -> loadPostDetails(postId) }
            d = LinkedHashMap()
        }

    suspend fun loadTopics(
        symbol: String,
        page: Int,
    ) {
        val result = api.getTopics(symbol, page).mapToTopics()
        // Page 1 replaces the feed; later pages append and drop duplicate ids, keeping the earlier
        // copy. For example, feed [1, 2] plus page 2 returning [2, 3] gives [1, 2, 3], with post 2
        // still the old instance. Pagination always comes from the newest response.
        topicsState.update { current ->
            val mergedPosts =
                if (page == 1) {
                    result.posts
                } else {
                    (current?.posts.orEmpty() + result.posts).distinctBy { it.id }
                }
            PulseTopics(
                posts = mergedPosts,
                pagination = result.pagination,
            )
        }
        // The fetched posts also go to the flat list, where, unlike the feed, the freshly fetched
        // copy wins.
        mergePosts(result.posts)
    }

    suspend fun loadAuthorTopics(
        authorId: Long,
        page: Int,
    ) {
        // Author pages are requested ten at a time; the merge below follows the same
        // page-1-replaces rule as loadTopics but only touches this author's entry.
        val result = api.getAuthorTopics(authorId, page, 10).mapToTopics()
        authorTopicsState.update { current ->
            val existing = current[UserId(authorId)]
            val mergedPosts =
                if (page == 1) {
                    result.posts
                } else {
                    (existing?.posts.orEmpty() + result.posts).distinctBy { it.id }
                }
            current + (
                UserId(authorId) to
                    PulseTopics(
                        posts = mergedPosts,
                        pagination = result.pagination,
                    )
            )
        }
        mergePosts(result.posts)
    }

    /**
     * Refreshes one post across all caches: the flat list and the symbol feed gain it at the front
     * if it is missing, author lists only have an existing copy replaced, and the details map
     * stores the full post with its comments.
     */
    suspend fun loadPostDetails(postId: Long) {
        val details = api.getPostDetails(postId).mapToPostDetail()
        mergePosts(listOf(details.post))
        authorTopicsState.update { current ->
            current.mapValues { entry ->
                val items = entry.value.posts.map { post ->
                    if (post.id == details.post.id) details.post else post
                }
                PulseTopics(items, entry.value.pagination)
            }
        }
        // replaceAndAdd puts the post at index 0 when it is not already in the feed, but only if a
        // feed has been loaded.
        topicsState.update { current ->
            current?.let { detail ->
                val posts = detail.posts.replaceAndAdd(details.post)
                PulseTopics(
                    posts = posts,
                    pagination = detail.pagination,
                )
            }
        }
        postDetailsState.update { current ->
            current + (PostId(postId) to details)
        }
    }

    /**
     * Builds a profile from the author info response and the current user id, which is awaited
     * from userIdFlow before anything is cached.
     */
    suspend fun loadAuthorProfile(authorId: Long) {
        val response = api.getAuthorInfo(authorId)
        val currentUserId = userIdFlow.first()
        val name = withAtPrefix(response.name)
        val avatar = response.avatarUrl?.takeIf { it.isNotBlank() }
        // Blank or missing avatar names fall back to the first two characters of the name, without
        // its @ prefix and upper-cased; a name of @trader gives TR.
        val fallbackInitials = response.avatarName?.takeIf { it.isNotBlank() }
            ?: name.removePrefix("@").take(2).uppercase()
        // Trading stats count as present only when totalTrades is non-null, whereas the
        // profitability flag below is set by any one of the three stats.
        val hasQuateVelProfit = response.totalTrades != null
        val totalEquity = response.totalEquity
        val totalTrades = response.totalTrades
        val profitTrades = response.profitTrades
        val hasQuateVelProfitability =
            response.totalEquity != null ||
                response.totalTrades != null ||
                response.profitTrades != null

        val profile =
            PulseAuthorProfile(
                authorId = response.authorId,
                name = name,
                avatar = avatar,
                avatarInitials = fallbackInitials,
                followersCount = response.followersCount,
                hasQuateVelProfitability = hasQuateVelProfitability,
                quateVelProfitability =
                    if (totalEquity != null) {
                        // Missing equity becomes zero USD, and missing trade counts or profit
                        // figures become zero as well, so only the two flags tell absent stats
                        // apart from real zeros.
                        Money(totalEquity.toDouble(), CurrencyUSD)
                    } else {
                        Money(0L, CurrencyUSD)
                    },
                quateVelNumberOfTrades = totalTrades ?: 0,
                quateVelProfitPercent = profitTrades?.toBigDecimal() ?: BigDecimal.ZERO,
                aboutMe = response.about,
                isOwnProfile = UserId(response.authorId) == currentUserId,
                isSubscribed = response.isSubscribed,
                notificationsEnabled = response.notificationsEnabled,
                hasQuateVel = hasQuateVelProfit,
                quateVelId = response.totalTrades?.let { UserId(response.authorId) },
                authorShareLink = "https://broker.example/pulse/author/${response.authorId}",
            )
        // Keyed by the requested author id rather than the id in the response.
        authorProfilesState.update { current ->
            current + (UserId(authorId) to profile)
        }
    }

    suspend fun createTopicForSymbol(
        symbol: String,
        text: String,
    ) {
        api.createTopic(
            PulseCreateTopicRequest(
                topic = text,
                symbol = symbol,
            ),
        )
        // Reloading page 1 replaces the feed, so any later pages loaded before this are dropped.
        loadTopics(symbol, 1)
    }

    /**
     * Topics created without a symbol are reloaded into page 1 of the current user's author
     * topics.
     */
    suspend fun createTopic(text: String) {
        api.createTopic(PulseCreateTopicRequest(topic = text, symbol = null))
        val userId = userIdFlow.first()
        loadAuthorTopics(userId.value, 1)
    }

    suspend fun updateTopic(
        postId: Long,
        text: String,
        tags: List<Symbol>,
    ) {
        api.updateTopic(PulseUpdateTopicRequest(topicId = postId, topic = text))
        // The local edit runs first so observers update at once; loadPostDetails then overwrites
        // the post with the server copy, whose hashtags are recomputed from the text rather than
        // taken from tags.
        updatePostEverywhere(postId) { post -> post.copy(title = text, hashtags = tags) }
        loadPostDetails(postId)
        // The author is looked up in the post list, then the author topics, then the details cache
        val authorId = postsState.value.find { it.id.value == postId }?.authorId?.value
            ?: authorTopicsState.value.values
                .flatMap { it.posts }
                .find { it.id.value == postId }
                ?.authorId?.value
            ?: postDetailsState.value[PostId(postId)]?.post?.authorId?.value
        // When no cache holds the post, no author list is refreshed.
        if (authorId != null) {
            loadAuthorTopics(authorId, 1)
        }
    }

    /**
     * Removes the post from all four caches after the api call; a null feed stays null, and author
     * entries remain even if they become empty.
     */
    suspend fun deleteTopic(postId: Long) {
        api.deleteTopic(PulseTopicIdRequest(topicId = postId))
        topicsState.update { current ->
            current?.let {
                PulseTopics(
                    posts = it.posts.filterNot { post -> post.id.value == postId },
                    pagination = it.pagination,
                )
            }
        }
        authorTopicsState.update { current ->
            current.mapValues { entry ->
                PulseTopics(
                    posts = entry.value.posts.filterNot { it.id.value == postId },
                    pagination = entry.value.pagination,
                )
            }
        }
        postDetailsState.update { current ->
            current - PostId(postId)
        }
        postsState.update { current ->
            current.filterNot { it.id.value == postId }
        }
    }

    suspend fun setTopicFavorite(
        postId: Long,
        favourite: Boolean,
    ) {
        // State changes only after the api call returns, so an exception from it leaves every
        // cache unchanged.
        if (favourite) {
            api.addTopicFavorite(PulseTopicIdRequest(topicId = postId))
        } else {
            api.removeTopicFavorite(PulseTopicIdRequest(topicId = postId))
        }
        updatePostEverywhere(postId) { post -> post.copy(favorite = favourite) }
    }

    suspend fun setTopicLiked(
        postId: Long,
        liked: Boolean,
    ) {
        if (liked) {
            api.likeTopic(PulseTopicIdRequest(topicId = postId))
        } else {
            api.unlikeTopic(PulseTopicIdRequest(topicId = postId))
        }
        updatePostEverywhere(postId) { post ->
            val delta = if (liked == post.liked) 0 else if (liked) 1 else -1
            post.copy(
                liked = liked,
                like = (post.like + delta).coerceAtLeast(0),
            )
        }
    }

    suspend fun addAuthorFavorite(authorId: Long) {
        api.addAuthorFavorite(PulseAuthorIdRequest(authorId))
        // The api call is made regardless, but only a profile that is already loaded is changed
        // locally.
        updateAuthorProfile(authorId) { profile -> profile.copy(isSubscribed = true) }
    }

    suspend fun removeAuthorFavorite(authorId: Long) {
        api.removeAuthorFavorite(PulseAuthorIdRequest(authorId))
        updateAuthorProfile(authorId) { profile -> profile.copy(isSubscribed = false) }
    }

    suspend fun toggleAuthorNotifications(profileAuthorId: Long) {
        // The profile must be loaded and must not be the user's own; otherwise no request is sent.
        // The new value negates the cached flag, so a stale cache flips from the stale value.
        val profile = authorProfilesState.value[UserId(profileAuthorId)] ?: return
        if (profile.isOwnProfile) return

        val enabled = !profile.notificationsEnabled
        api.setAuthorNotifications(
            PulseSetAuthorNotificationsRequest(
                authorId = profileAuthorId,
                enabled = enabled,
            ),
        )

        updateAuthorProfile(profileAuthorId) {
            it.copy(notificationsEnabled = enabled)
        }
    }

    suspend fun deleteComment(
        postId: Long,
        commentId: Long,
    ) {
        api.deleteComment(PulseDeleteCommentRequest(commentId = commentId))
        // The whole post detail is reloaded instead of removing the comment locally, which also
        // brings in the server's comment count.
        loadPostDetails(postId)
    }

    /**
     * Flow update may run its lambda more than once under contention, so transform must have no
     * side effects. Returning current leaves the state unchanged when the author is absent.
     */
    private fun updateAuthorProfile(
        authorId: Long,
        transform: (PulseAuthorProfile) -> PulseAuthorProfile,
    ) {
        authorProfilesState.update { current ->
            val profile = current[UserId(authorId)] ?: return@update current
            current + (UserId(authorId) to transform(profile))
        }
    }

    /**
     * Applies the same transform to the post in every cache that holds it; caches without the id
     * are left as they are, so nothing is added.
     */
    private fun updatePostEverywhere(
        postId: Long,
        transform: (Post) -> Post,
    ) {
        topicsState.update { current ->
            current?.let {
                PulseTopics(
                    posts = it.posts.map { post ->
                        if (post.id.value == postId) transform(post) else post
                    },
                    pagination = it.pagination,
                )
            }
        }
        authorTopicsState.update { current ->
            current.mapValues { entry ->
                PulseTopics(
                    posts = entry.value.posts.map { post ->
                        if (post.id.value == postId) transform(post) else post
                    },
                    pagination = entry.value.pagination,
                )
            }
        }
        postDetailsState.update { current ->
            val existing = current[PostId(postId)] ?: return@update current
            current + (
                PostId(postId) to
                    PostDetail(
                        post = transform(existing.post),
                        comments = existing.comments,
                    )
            )
        }
        // The flat list is only touched when it already holds the post, in which case
        // replaceAndAdd swaps it in place.
        postsState.update { current ->
            current.replaceAndAdd(transform(current.find { it.id.value == postId } ?: return@update current))
        }
    }

    /**
     * Maps the details response, preferring the nested author model and falling back to the plain
     * user field for the name, initials and id.
     */
    private fun PulsePostDetailsResponse.mapToPostDetail(): PostDetail {
        val author = author
        val authorName =
            author?.username
                ?: withAtPrefix(this.user)
        val fallbackInitials =
            author?.avatarName
                ?: authorName.removePrefix("@").take(2).uppercase()
        // Without an author model the id is parsed from the user name, or derived from its hash
        val authorId =
            author?.authorId
                ?: this.user?.takeIf { it.isNotBlank() }?.let { raw ->
                    raw.toLongOrNull() ?: raw.hashCode().toLong()
                } ?: 0L

        // Hashtags are extracted from the topic text with hashtagRegex and deduplicated in
        // first-seen order.
        val topic = this.topic
        val post =
            Post(
                id = PostId(id),
                avatar = author?.avatarUrl,
                avatarInitials = fallbackInitials,
                authorId = UserId(authorId),
                name = authorName,
                time = date,
                title = topic,
                postImage = postImages.map { UrlPath(it) },
                postInstruments = mentionedInstrumentsSymbols.map { Symbol(it) },
                hashtags = hashtagRegex.findAll(topic).map { Symbol(it.value) }.distinct().toList(),
                like = likesCount,
                liked = liked,
                comments = commentsCount,
                favorite = favorite,
            )

        val comments =
            this.comments.map { comment ->
                val commentator = comment.commentator
                val commentatorName =
                    commentator?.commentatorUsername
                        ?: withAtPrefix(comment.username)
                val commentatorAvatar =
                    commentator?.avatarUrl ?: comment.image
                // Same fallback as for the post author: a numeric username such as 12345 becomes
                // id 12345, any other non-blank name becomes its String hashCode as a Long, and a
                // missing or blank one becomes 0.
                val commentatorId =
                    commentator?.commentatorId
                        ?: comment.username?.takeIf { it.isNotBlank() }?.let { raw ->
                            raw.toLongOrNull() ?: raw.hashCode().toLong()
                        } ?: 0L
                val initials =
                    commentator?.avatarName ?: commentatorName.removePrefix("@").take(2).uppercase()

                Comment(
                    postId = comment.postId,
                    commentAuthorId = UserId(commentatorId),
                    commentAuthor = commentatorName,
                    commentInitials = initials,
                    comment = comment.comment,
                    time = comment.date,
                    avatar = commentatorAvatar,
                    repliedCommentId = comment.replyCommentId?.let { CommentId(it) },
                )
            }

        return PostDetail(
            post = post,
            comments = comments,
        )
    }

    /**
     * Replaces the first post with the same id in place, keeping its position, or inserts the post
     * at the front when none matches; the receiver list itself is not changed.
     */
    private fun List<Post>.replaceAndAdd(post: Post): List<Post> {
        val updated = toMutableList()
        val index = updated.indexOfFirst { it.id.value == post.id.value }
        if (index >= 0) {
            updated[index] = post
        } else {
            updated.add(0, post)
        }
        return updated
    }

    /**
     * New posts are placed first so distinctBy keeps their copies: current [A, B] merged with [A',
     * C] gives [A', C, B].
     */
    private fun mergePosts(newPosts: List<Post>) {
        postsState.update { current ->
            (newPosts + current).distinctBy { it.id }
        }
    }
}
