/*
 * Defines a closed set of immutable results, each carrying only the data one follow-up action
 * needs: a trader, a trader id, a statistics tab or an opened trade. A `when` over ProfileResult
 * must cover every case.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab

@Immutable
sealed interface ProfileResult {
  @Immutable
  data class Copy(
    val trader: Trader,
  ) : ProfileResult
  @Immutable
  data class ConfigureCopying(
    val traderId: UserId,
  ) : ProfileResult
  /**
   * Holds no data, so a single shared instance serves every use.
   */
  @Immutable
  data object Chart : ProfileResult
  /**
   * clearButtonEnabled is carried as given; nothing here derives it from type or trader.
   */
  @Immutable
  data class SetCopyLimits(
    val trader: Trader,
    val type: CopyLimit.Type,
    val clearButtonEnabled: Boolean,
  ) : ProfileResult
  @Immutable
  data class Statistics(
    val tab: StatisticTab,
  ) : ProfileResult
  @Immutable
  data class ChangeTrade(
    val trade: ActiveTrade.Instrument.Opened,
    val group: String
  ) : ProfileResult
  @Immutable
  data class OpenTradeDetails(
    val trade: ActiveTrade.Instrument.Opened,
    val group: String
  ) : ProfileResult
  @Immutable
  data class CloseTrade(
    val trade: ActiveTrade.Instrument.Opened,
  ) : ProfileResult
}
