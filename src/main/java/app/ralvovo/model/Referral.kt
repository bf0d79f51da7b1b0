/*
 * Describes one referral as a data class implementing TradeRecord, overriding the same fourteen
 * properties as CopierNow.
 */
package app.ralvovo.model

import currency2.Money
import java.time.LocalDateTime
import user.AvatarUrl
import cache.model.UserId

/**
 * It adds isTrader, refId and partnerId, which take part in generated equals, hashCode and copy
 * along with the overridden properties.
 */
data class Referral(
    override val id: UserId,
    override val account: String,
    override val name: String,
    override val startCopyingTrading: LocalDateTime,
    override val avatarUrl: AvatarUrl?,
    override val avatarName: String?,
    override val durationDays: Int,
    override val commission: Money,
    override val amountToCopy: Money,
    override val tradingResult: Money,
    override val profitSharing: Double,
    override val copyingPaused: Boolean,
    override val copyType: String,
    override val floatingAcc: Money?,
    val isTrader: Boolean,
    val refId: RefId,
    val partnerId: PartnerId
) : TradeRecord
