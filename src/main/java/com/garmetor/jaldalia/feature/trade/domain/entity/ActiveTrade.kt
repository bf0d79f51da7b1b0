/*
 * Models active positions: the sealed ActiveTrade covers Copying entries and instrument trades.
 * Instrument trades are split into opened trades and pending orders that share one Instrument
 * contract. Each instrument trade reports a Mode, so code can branch between Trade and Order.
 * Volume increment helpers sit alongside: a default list and an extension that shifts increments
 * to a volume step's decimal places.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * All values have scale 0, including the negative step of one; updateVolumeIncrements shifts them
 * when the step has decimals.
 */
val defaultVolumeIncrements = listOf(
    -BigDecimal.ONE,
    BigDecimal.ONE,
    BigDecimal(5),
    BigDecimal(10),
    BigDecimal(25),
    BigDecimal(50),
)

// Rescales all increments to the step's scale if any of them differs from it.
fun List<BigDecimal>.updateVolumeIncrements(
    step: BigDecimal,
): List<BigDecimal> {
    // Because also is inline, the return inside it exits the whole function. movePointLeft divides
    // by ten to the step's scale: with step 0.01 (scale 2), the defaults become -0.01, 0.01, 0.05,
    // 0.10, 0.25 and 0.50. With step 1 (scale 0) every scale already matches, so the list comes
    // back unchanged, as an empty list also does.
    firstOrNull { it.scale() != step.scale() }?.also {
        return map { it.movePointLeft(step.scale()) }
    }
    return this
}

/**
 * Compose treats instances as unchanging, so equal values let it skip recomposition.
 */
@Immutable
sealed interface ActiveTrade {

  val accountId: AccountId

  /**
   * Holds stop loss and take profit as Money, whereas Instrument holds them as BigDecimal prices.
   */
  @Immutable
  data class Copying(
    override val accountId: AccountId,
    val userId: UserId,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val openTime: LocalDateTime,
    val username: String,
    val detaching: Boolean,
    val volume: Money,
    val profit: Money,
    val profitPercent: BigDecimal,
    val entryPointPercent: BigDecimal,
    val currentPointPercent: BigDecimal,
    val stopLoss: Money?,
    val takeProfit: Money?,
    val isPause: Boolean,
  ) : ActiveTrade

  @Immutable
  sealed interface Instrument : ActiveTrade {

    val order: TradeOrder
    val symbol: Symbol
    val symbolOriginal: SymbolOriginal?
    val direction: Direction
    val volume: BigDecimal
    val icon: InstrumentIcon?
    val openTime: LocalDateTime
    val openPrice: BigDecimal
    val currentPrice: BigDecimal
    val stopLoss: BigDecimal?
    val takeProfit: BigDecimal?
    val profit: Money
    val swaps: Money
    val commission: Money
    val fullProfit: Money
    val digits: Int?

    val mode: Mode get() = if (this is Pending) Mode.Order else Mode.Trade

    /**
     * The default getter maps Pending to Order and everything else to Trade; Opened and Pending
     * also override it with the same constants.
     */
    enum class Mode {
      Trade,
      Order,
    }

    enum class Direction {
      Selling,
      Buying,
    }

    @Immutable
    data class Opened(
      override val accountId: AccountId,
      override val profit: Money,
      override val order: TradeOrder,
      override val icon: InstrumentIcon?,
      override val symbol: Symbol,
      override val symbolOriginal: SymbolOriginal?,
      override val direction: Direction,
      override val volume: BigDecimal,
      override val openTime: LocalDateTime,
      override val openPrice: BigDecimal,
      override val currentPrice: BigDecimal,
      override val stopLoss: BigDecimal?,
      override val takeProfit: BigDecimal?,
      override val swaps: Money,
      override val commission: Money,
      override val digits: Int?,
      val profitPercent: BigDecimal?,
      val trailingStop: TrailingStop?,
    ) : Instrument {
      /**
       * Computed once in the class body rather than the constructor, so it is left out of equals,
       * hashCode and toString; copy recalculates it.
       */
      override val fullProfit: Money = profit + swaps + commission

      /**
       * An opened trade is always in the Trade mode.
       */
      override val mode: Mode get() = Mode.Trade
    }

    /**
     * Pending takes profit after takeProfit, while Opened takes it second, so positional arguments
     * cannot be moved between the two constructors.
     */
    @Immutable
    data class Pending(
      override val accountId: AccountId,
      override val order: TradeOrder,
      override val icon: InstrumentIcon?,
      override val symbol: Symbol,
      override val symbolOriginal: SymbolOriginal?,
      override val direction: Direction,
      override val volume: BigDecimal,
      override val openTime: LocalDateTime,
      override val openPrice: BigDecimal,
      override val currentPrice: BigDecimal,
      override val stopLoss: BigDecimal?,
      override val takeProfit: BigDecimal?,
      override val profit: Money,
      override val swaps: Money,
      override val commission: Money,
      override val digits: Int?,
      val type: Type,
    ) : Instrument {
      override val fullProfit: Money = profit + swaps + commission

      /**
       * A pending trade is always an Order.
       */
      override val mode: Mode get() = Mode.Order

      enum class Type {
        Limit,
        Stop,
      }
    }
  }
}
