/*
 * Describes one referred user: registration time, optional avatar, deposit and trading flags, and
 * an amount.
 */
package app.competition

import java.time.LocalDateTime

import currency2.Money

data class Referral(
    val regDate: LocalDateTime,
    val avatarUrl: String?,
    val avatarName: String?,
    val userName: String,
    val isDeposited: Boolean,
    val isTrading: Boolean,
    val amount: Money
)
