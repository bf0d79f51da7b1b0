/*
 * One subscription task with its type, closed and current-week flags, title, points and completion
 * state.
 */
package app.competition

data class Subscription(
    val type: String,
    val isClose: Boolean,
    val isCurrentWeek: Boolean,
    val title: String,
    val points: Int,
    val status: CompletionState
) {
    override fun toString(): String =
        "Subscribe(type=$type, isClose=$isClose, isCurrentWeek=$isCurrentWeek, title=$title, " +
            "points=$points, status=$status)"
}
