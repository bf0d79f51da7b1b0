/*
 * Wraps a challenge's data as one kind of history scope.
 */
package history

import oz.ChallengeData

data class AllPrevious(
    val challenge: ChallengeData,
) : HistoryScope
