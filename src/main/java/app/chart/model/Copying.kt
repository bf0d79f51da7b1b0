/*
 * Bundles account and user ids, an optional avatar, a username, an open time, two flags, Money
 * amounts and percentages into one immutable value. Its equals, hashCode and toString are written
 * by hand and each reads all fifteen constructor properties, so instances work as map or set keys
 * and print fully in logs.
 */
package app.chart.model

import cache.model.AccountId
import cache.model.UrlPath
import cache.model.UserId
import currency2.Money
import java.math.BigDecimal
import java.time.LocalDateTime

class Copying(val accountId: AccountId, val userId: UserId, val avatarUrl: UrlPath?,
              val avatarName: String?, val openTime: LocalDateTime, val username: String,
              val detaching: Boolean, val volume: Money, val profit: Money, val profitPercent: BigDecimal,
              val entryPointPercent: BigDecimal, val currentPointPercent: BigDecimal, val stopLoss: Money?,
              val takeProfit: Money?, val isPause: Boolean) : HasSymbol {
  /**
   * Identity returns true at once; otherwise the class must match and every field must be equal.
   * BigDecimal equality counts scale, so profitPercent 1.0 against 1.00 makes two otherwise
   * identical instances unequal.
   */
  override fun equals(other: Any?) = this === other || other is Copying && accountId == other.accountId && userId == other.userId && avatarUrl == other.avatarUrl && avatarName == other.avatarName && openTime == other.openTime && username == other.username && detaching == other.detaching && volume == other.volume && profit == other.profit && profitPercent == other.profitPercent && entryPointPercent == other.entryPointPercent && currentPointPercent == other.currentPointPercent && stopLoss == other.stopLoss && takeProfit == other.takeProfit && isPause == other.isPause

  /**
   * Fields are folded in declaration order as result = 31 * result + field hash, and a null
   * nullable field adds 0. Int overflow wraps silently, which is harmless here. The hash stays
   * consistent with equals because both read the same fields.
   */
  override fun hashCode(): Int {
    var result = accountId.hashCode()
    result = 31 * result + userId.hashCode()
    result = 31 * result + (avatarUrl?.hashCode() ?: 0)
    result = 31 * result + (avatarName?.hashCode() ?: 0)
    result = 31 * result + openTime.hashCode()
    result = 31 * result + username.hashCode()
    result = 31 * result + detaching.hashCode()
    result = 31 * result + volume.hashCode()
    result = 31 * result + profit.hashCode()
    result = 31 * result + profitPercent.hashCode()
    result = 31 * result + entryPointPercent.hashCode()
    result = 31 * result + currentPointPercent.hashCode()
    result = 31 * result + (stopLoss?.hashCode() ?: 0)
    result = 31 * result + (takeProfit?.hashCode() ?: 0)
    result = 31 * result + isPause.hashCode()
    return result
  }

  /**
   * Each property is concatenated through its own toString, and null optional fields print as
   * "null".
   */
  override fun toString() = "Copying(accountId=" + accountId + ", userId=" + userId + ", avatarUrl=" +
    avatarUrl + ", avatarName=" + avatarName + ", openTime=" + openTime + ", username=" + username + ", detaching=" + detaching + ", volume=" + volume + ", profit=" + profit + ", profitPercent=" + profitPercent + ", entryPointPercent=" + entryPointPercent + ", currentPointPercent=" + currentPointPercent + ", stopLoss=" + stopLoss + ", takeProfit=" + takeProfit + ", isPause=" + isPause + ")"
}
