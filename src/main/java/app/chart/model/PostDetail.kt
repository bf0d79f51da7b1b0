/*
 * Pairs a Post with its comments, typed only as a list of nullable Any.
 */
package app.chart.model

data class PostDetail(
    @JvmField val post: Post,
    @JvmField val comments: List<Any?>
)
