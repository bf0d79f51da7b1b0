package com.garmetor.common.feature.auth.routing.decompose

class OnCredentialsResultStackListener0 : (List<AuthFlowNavigationComponent.Config>, List<AuthFlowNavigationComponent.Config>) -> Unit  {
    /**
     * Receives the stacks before and after a change and does nothing.
     */
    override fun invoke(
        old: List<AuthFlowNavigationComponent.Config>,
        new: List<AuthFlowNavigationComponent.Config>
    ) {
    }
}
