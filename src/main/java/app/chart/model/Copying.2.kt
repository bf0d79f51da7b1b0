/*
 * Describes one copying record with open and close times, profit, volume, opening and closing
 * profit percents, and optional stop loss and take profit.
 */
package app.chart.model

import cache.model.AvatarUrl
import cache.model.UserId
import currency2.Currency2
import currency2.Money
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * As a data class, equality and copy cover all thirteen constructor fields, while the two
 * overrides read only profit and closeTime.
 */
data class Copying(
    val openTime: LocalDateTime,
    val closeTime: LocalDateTime,
    val profit: Money,
    val currency: Currency2,
    val userId: UserId,
    val username: String,
    val avatarUrl: AvatarUrl?,
    val avatarName: String?,
    val volume: Money,
    val openProfitPercent: BigDecimal,
    val closeProfitPercent: BigDecimal,
    val stopLoss: BigDecimal?,
    val takeProfit: BigDecimal?
) : InternalTransferOption {
    /**
     * Returns profit as the InternalTransferOption account money, not volume.
     */
    override fun account(): Money =
        profit

    override fun openedAt(): LocalDateTime =
        closeTime
}
