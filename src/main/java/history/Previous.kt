/*
 * Wraps a rating-info holder as one kind of history scope.
 */
package history

import app.competition.HasRatingInfo

data class Previous(
    val ranking: HasRatingInfo,
) : HistoryScope
