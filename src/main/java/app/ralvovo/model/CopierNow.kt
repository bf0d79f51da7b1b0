/*
 * Describes one copier as a data class implementing TradeRecord, so code that handles TradeRecord
 * can read it alongside Referral.
 */
package app.ralvovo.model

import currency2.Money
import java.time.LocalDateTime
import user.AvatarUrl
import cache.model.UserId

/**
 * Only currency is its own field, kept as a String, yet generated equals and hashCode still
 * include it.
 */
data class CopierNow(
    override val id: UserId,
    override val commission: Money,
    override val account: String,
    override val avatarUrl: AvatarUrl?,
    override val avatarName: String?,
    override val durationDays: Int,
    override val copyType: String,
    override val profitSharing: Double,
    override val name: String,
    override val startCopyingTrading: LocalDateTime,
    override val floatingAcc: Money?,
    override val tradingResult: Money,
    override val copyingPaused: Boolean,
    override val amountToCopy: Money,
    val currency: String
) : TradeRecord
