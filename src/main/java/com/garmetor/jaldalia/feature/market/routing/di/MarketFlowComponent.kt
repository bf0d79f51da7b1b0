/*
 * Declares a subcomponent that is merged into MarketScope and acts as a FlowComponent typed by
 * MarketFlowState and MarketFlowResult. It also hands out a MarketModel.
 */
package com.garmetor.jaldalia.feature.market.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent
import com.garmetor.jaldalia.feature.market.domain.MarketModel
import com.garmetor.jaldalia.feature.market.domain.di.MarketScope
import com.garmetor.jaldalia.feature.market.routing.MarketFlowResult
import com.garmetor.jaldalia.feature.market.routing.MarketFlowState

@MergeSubcomponent(scope = MarketScope::class)
@Stable
interface MarketFlowComponent : FlowComponent<MarketFlowState, MarketFlowResult> {
    /**
     * Exposes the MarketModel bound in MarketScope to whatever holds this component.
     */
    fun marketModel(): MarketModel
}
