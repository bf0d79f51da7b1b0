/*
 * Holds an author's profile: id, username, optional avatar, subscriber and trade counts, managed
 * equity as Money, profitability as BigDecimal, about text, and flags for metrics, own profile,
 * subscription, notifications and quateVelEnabled; traderId and shareLink may be null.
 */
package app.chart.model

import cache.model.ImageUrl
import cache.model.UserId
import currency2.Money
import java.math.BigDecimal

data class PulseAuthorProfile(
    @JvmField val id: UserId,
    @JvmField val username: String,
    @JvmField val avatarUrl: ImageUrl?,
    @JvmField val avatarName: String?,
    @JvmField val subscribersCount: Int,
    @JvmField val hasMetrics: Boolean,
    @JvmField val managedEquity: Money,
    @JvmField val tradesCount: Int,
    @JvmField val profitability: BigDecimal,
    @JvmField val about: String,
    @JvmField val isOwnProfile: Boolean,
    @JvmField val isSubscribed: Boolean,
    @JvmField val notificationsEnabled: Boolean,
    @JvmField val quateVelEnabled: Boolean,
    @JvmField val traderId: UserId?,
    @JvmField val shareLink: String?,
)
