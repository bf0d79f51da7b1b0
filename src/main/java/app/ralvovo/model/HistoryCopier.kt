/*
 * Immutable record of one copying history entry, pairing start and end dates and profit texts with
 * Money amounts for profit and commission.
 */
package app.ralvovo.model

import currency2.Money
import identifiers.AvatarUrl
import cache.model.UserId
import java.time.LocalDateTime

data class HistoryCopier(
  val userId: UserId,
  val copyingId: CopyingId,
  val name: String,
  val avatarUrl: AvatarUrl?,
  val avatarName: String,
  val dateStart: LocalDateTime,
  val dateEnd: LocalDateTime,
  val profitStart: String,
  val profitEnd: String,
  val profit: Money,
  val commission: Money,
  val currency: String
) {
  /**
   * Returns a copy with only the name replaced; the receiver stays unchanged.
   */
  fun withName(name: String): HistoryCopier = copy(name = name)
}
