/*
 * Maps an authorized flow component to its dashboard child component, as a stateless function
 * object.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent
import com.garmetor.jaldalia.feature.dashboard.routing.di.DashboardFlowComponent

internal object DashboardFlowSelector : (AuthorizedFlowComponent) -> DashboardFlowComponent {
    /**
     * Nothing is cached; every call reaches the component again.
     */
    override operator fun invoke(flowComponent: AuthorizedFlowComponent): DashboardFlowComponent =
        flowComponent.dashboardFlowComponent()
}
