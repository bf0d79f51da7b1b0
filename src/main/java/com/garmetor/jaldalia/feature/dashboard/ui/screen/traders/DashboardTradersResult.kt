/*
 * Results the traders screen can hand back: either configuring copying for a whole Trader, or
 * copying a trader known only by its id.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.traders

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader

@Immutable
public sealed interface DashboardTradersResult {
    @Immutable
    public data class ConfigureCopying(val trader: Trader) : DashboardTradersResult

    @Immutable
    public data class Copy(val traderId: UserId) : DashboardTradersResult
}
