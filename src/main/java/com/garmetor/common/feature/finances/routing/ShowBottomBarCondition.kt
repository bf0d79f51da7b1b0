/*
 * Boolean condition that is evaluated against the finances flow component's target app on each
 * invoke.
 */
package com.garmetor.common.feature.finances.routing

import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent

internal class ShowBottomBarCondition(
    private val flowComponent: FinancesFlowComponent,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // Only TargetApp.Affiliate yields true, and every other target yields false.
        return flowComponent.targetApp() == TargetApp.Affiliate
    }
}
