/*
 * Declares the dependency-injection subcomponent for the portfolio flow, merged into
 * PortfolioScope and typed as a FlowComponent over PortfolioFlowState with Unit as its second type
 * argument.
 */
package com.garmetor.jaldalia.feature.portfolio.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent
import com.garmetor.jaldalia.feature.portfolio.domain.di.PortfolioScope
import com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState

@Stable
@MergeSubcomponent(PortfolioScope::class)
interface PortfolioFlowComponent :
    FlowComponent<PortfolioFlowState, Unit>
