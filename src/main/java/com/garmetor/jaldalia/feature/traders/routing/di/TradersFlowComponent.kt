/*
 * Declares the dependency graph for the traders flow: a subcomponent tied to TradersScope that
 * acts as a FlowComponent for TradersFlowState and TradersFlowResult. It hands out the flow's
 * TradersModel and the components for the profile and finances flows reached from traders.
 */
package com.garmetor.jaldalia.feature.traders.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowResult
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState

@MergeSubcomponent(
    scope = TradersScope::class,
)
@Stable
interface TradersFlowComponent : FlowComponent<TradersFlowState, TradersFlowResult> {
    fun tradersModel(): TradersModel

    fun profileFlowComponent(): ProfileFlowComponent

    fun financesFlowComponent(): FinancesFlowComponent
}
