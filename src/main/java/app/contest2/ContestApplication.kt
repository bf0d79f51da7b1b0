/*
 * A value object that pairs contest info with an account type; equality, hash and text form are
 * written out over both properties.
 */
package app.contest2

import app.competition.ContestInfo

data class ContestApplication(
    val contestInfo: ContestInfo,
    val accountType: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContestApplication) return false
        if (contestInfo != other.contestInfo) return false
        if (accountType != other.accountType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contestInfo.hashCode()
        // Uses the usual 31-multiplier combination, so the result is 31 times the contestInfo hash
        // plus the accountType hash.
        result = 31 * result + accountType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Application(contestInfo=$contestInfo, accountType=$accountType)"
    }
}
