/*
 * Stores one investment as a data class that does not implement TradeRecord; money values are bare
 * BigDecimal with a separate Currency2 instead of Money.
 */
package app.ralvovo.model

import currency2.Currency2
import java.math.BigDecimal
import java.time.LocalDateTime
import user.AvatarUrl
import cache.model.UserId

/**
 * stopLoss and takeProfit are nullable, so callers must handle an unset limit.
 */
data class Investment(
    val userId: UserId,
    val username: String,
    val avatarUrl: AvatarUrl?,
    val avatarName: String?,
    val openTime: LocalDateTime,
    val profitOpen: BigDecimal,
    val profitCurrent: BigDecimal,
    val status:AccountState,
    val stopLoss: BigDecimal?,
    val takeProfit: BigDecimal?,
    val copyType: CopyType,
    val copyValue: BigDecimal,
    val amount: BigDecimal,
    val profitClosed: BigDecimal,
    val profitPercent: BigDecimal,
    val profit: BigDecimal,
    val currency: Currency2,
    val volume: BigDecimal,
    val isPause: Boolean,
)
