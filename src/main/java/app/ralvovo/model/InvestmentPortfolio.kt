/*
 * Captures one copying portfolio: owner identity, Money totals and profit, optional stop-loss and
 * take-profit, strategy, point percents, trades and pause state.
 */
package app.ralvovo.model

import cache.model.AccountId
import cache.model.AvatarUrl
import cache.model.UserId
import currency2.Money
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * trades is a mutable ArrayList, so equality and hashing follow its current contents.
 */
data class InvestmentPortfolio(
    val accountId: AccountId,
    val group: String,
    val userId: UserId,
    val avatarUrl: AvatarUrl?,
    val avatarName: String?,
    val username: String,
    val volume: Money,
    val initialDeposit: Money,
    val detaching: Boolean,
    val profit: Money,
    val profitPercent: BigDecimal,
    val stopLoss: Money?,
    val takeProfit: Money?,
    val openTime: LocalDateTime,
    val copyingType: VolumeStrategy,
    val entryPointPercent: BigDecimal,
    val currentPointPercent: BigDecimal,
    val trades: ArrayList<Trade>,
    val isPause: Boolean
)
