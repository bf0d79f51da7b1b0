/*
 * A closed set of result values, each carrying only the user id, account, account id or trades it
 * needs. Because the interface is sealed, a `when` over it must cover all nine cases unless it
 * adds an else branch.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade

@Immutable
sealed interface PortfolioResult {
  @Immutable
  data class CopyingConfiguration(
    val traderId: UserId
  ) : PortfolioResult

  @Immutable
  data class Profitability(
    val account: QuateVelAccount
  ) : PortfolioResult

  @Immutable
  data class StopCopyingAll(
    val ids: List<UserId>
  ) : PortfolioResult

  /**
   * Typed to Opened instruments, so pending trades cannot enter this list; CloseAllPendingTrades
   * holds those.
   */
  @Immutable
  data class CloseAllTrades(
    val trades: List<ActiveTrade.Instrument.Opened>
  ) : PortfolioResult

  @Immutable
  data class CloseAllPendingTrades(
    val trades: List<ActiveTrade.Instrument.Pending>
  ) : PortfolioResult

  @Immutable
  data class CloseTrade(
    val trade: ActiveTrade.Instrument
  ) : PortfolioResult

  @Immutable
  data class ChangeTrade(
    val trade: ActiveTrade.Instrument
  ) : PortfolioResult

  @Immutable
  data class TradeDetails(
    val trade: ActiveTrade.Instrument
  ) : PortfolioResult

  @Immutable
  data class TradingHistory(
    val accountId: AccountId
  ) : PortfolioResult
}
