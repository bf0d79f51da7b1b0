/*
 * Holds one contest participant's nickname, account, trading figures, balances, optional avatar
 * and optional prize for a rating list.
 */
package app.competition

import cache.model.UrlPath
import currency2.Money

data class Participant(
    val nickname: String,
    val accountNumber: AccountNumber,
    val profit: Double,
    val risk: Long,
    val leverage: Long,
    val equity: Money,
    val balance: Money,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val prize: Money?
) {

    /**
     * Lists all ten properties in declared order; a new property shows in logs only once it is
     * added here.
     */
    override fun toString() = "Participant(" +
        "nickname=$nickname, " +
        "accountNumber=$accountNumber, " +
        "profit=$profit, " +
        "risk=$risk, " +
        "leverage=$leverage, " +
        "equity=$equity, " +
        "balance=$balance, " +
        "avatarUrl=$avatarUrl, " +
        "avatarName=$avatarName, " +
        "prize=$prize" +
        ")"
}
