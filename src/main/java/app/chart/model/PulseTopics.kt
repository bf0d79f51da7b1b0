/*
 * Pairs a list of posts of any type with the pagination info for that list.
 */
package app.chart.model

import app.pagination.PaginationInfo

data class PulseTopics(
    val posts: List<@JvmSuppressWildcards Any>,
    val pagination: PaginationInfo
)
