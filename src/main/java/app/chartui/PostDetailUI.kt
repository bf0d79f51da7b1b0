/*
 * Pairs a post with its comments, and each comment uses the same PostUI shape.
 */
package app.chartui

data class PostDetailUI(
    val post: PostUI,
    val comments: List<PostUI>,
)
