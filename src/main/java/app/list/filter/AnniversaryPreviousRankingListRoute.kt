/*
 * ChatLoadState value holding only an AnniversaryChallenge; prints as
 * AnniversaryPreviousRankingList.
 */
package app.list.filter

import challenge.AnniversaryChallenge

data class AnniversaryPreviousRankingListRoute(val challenge: AnniversaryChallenge): ChatLoadState {
    override fun toString(): String = "AnniversaryPreviousRankingList(challenge=$challenge)"
}
