package com.garmetor.common.feature.auth.routing.decompose

class OnEmailChangeResultBringToFront0(val configuration: AuthFlowNavigationComponent.Config) : (List<AuthFlowNavigationComponent.Config>) -> (List<AuthFlowNavigationComponent.Config>) {
    /**
     * Matching is by class, not equality, so [A, B(1), C] with B(2) gives [A, C, B(2)], and an
     * empty stack gives [B(2)].
     */
    override fun invoke(stack: List<AuthFlowNavigationComponent.Config>) =
        stack
            .filterNot { it::class == configuration::class }
            .plus(configuration)
}
