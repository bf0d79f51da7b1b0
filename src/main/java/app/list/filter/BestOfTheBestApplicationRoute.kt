/*
 * ChatLoadState value pairing a ContestInfo with an accountType string; toString prints both
 * fields.
 */
package app.list.filter

import app.competition.ContestInfo

data class BestOfTheBestApplicationRoute(
    val contestInfo: ContestInfo,
    val accountType: String
): ChatLoadState {
    override fun toString(): String = "BestOfTheBestApplication(contestInfo=$contestInfo, accountType=$accountType)"
}
