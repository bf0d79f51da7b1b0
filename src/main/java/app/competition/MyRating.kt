/*
 * Carries the same fields as Participant plus a nullable Long rating and its ContestTypeTime; a
 * missing avatar, rating or prize stays null.
 */
package app.competition

import cache.model.UrlPath
import currency2.Money

data class MyRating(
    val nickname: String,
    val accountNumber: AccountNumber,
    val profit: Double,
    val risk: Long,
    val leverage: Long,
    val equity: Money,
    val balance: Money,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val rating: Long?,
    val ratingTypeTime: ContestTypeTime?,
    val prize: Money?,
)
