/*
 * Sealed set of results for the trader list screen, so an exhaustive when over TradersResult must
 * handle all six cases. The object cases carry no data, and the rest carry a category, a user id
 * or a Trader.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import androidx.compose.runtime.Immutable

import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

@Immutable
sealed interface TradersResult {

    @Immutable data object MyProfile : TradersResult

    @Immutable data class Filter(val category: TradersCategory) : TradersResult

    @Immutable data class Profile(val id: UserId) : TradersResult

    @Immutable data class ConfigureCopying(val traderId: UserId) : TradersResult

    @Immutable data object ProfileSettings : TradersResult

    @Immutable data class Copy(val trader: Trader) : TradersResult
}
