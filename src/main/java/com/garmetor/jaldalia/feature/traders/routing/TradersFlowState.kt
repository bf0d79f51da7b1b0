/*
 * Closed set of immutable states for the traders flow; a when over it must cover every case, and
 * only some states carry data.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.domain.entity.UserId

@Immutable
sealed interface TradersFlowState {

    @Immutable
    data object Default : TradersFlowState

    @Immutable
    data class MyQuateVel(
        val account: QuateVelAccount = QuateVelAccount.Primary,
    ) : TradersFlowState

    @Immutable
    data class QuateVel(val id: UserId) : TradersFlowState

    @Immutable
    data object Settings : TradersFlowState
}
