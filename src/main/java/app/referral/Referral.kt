/*
 * One referred user: registration time, optional avatar, deposit and trading flags, and amount.
 */
package app.referral

import currency2.Money
import java.time.LocalDateTime

data class Referral(
    val regDate: LocalDateTime,
    val avatarUrl: String?,
    val avatarName: String?,
    val userName: String,
    val isDeposited: Boolean,
    val isTrading: Boolean,
    val amount: Money
)
