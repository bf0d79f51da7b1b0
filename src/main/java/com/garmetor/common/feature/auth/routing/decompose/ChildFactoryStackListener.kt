package com.garmetor.common.feature.auth.routing.decompose

/**
 * Called with the stacks before and after a change; leaves both unchanged.
 */
class ChildFactoryStackListener : (List<AuthFlowNavigationComponent.Config>, List<AuthFlowNavigationComponent.Config>) -> Unit {
    override fun invoke(
        old: List<AuthFlowNavigationComponent.Config>,
        new: List<AuthFlowNavigationComponent.Config>
    ) {
        old.size
        new.size
    }
}
