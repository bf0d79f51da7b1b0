package com.garmetor.common.feature.auth.routing.decompose

// Removes configurations of the same type and puts the given one on top of the stack.
internal class ProviderLoginResultLambda1BringToFrontFilter(
  private val configuration: AuthFlowNavigationComponent.Config
) : (List<AuthFlowNavigationComponent.Config>) -> List<AuthFlowNavigationComponent.Config> {
  /**
   * Matches by runtime class, not equals: [A, B(x), C] with B(y) gives [A, C, B(y)]; an empty list
   * gives [B(y)].
   */
  override fun invoke(it: List<AuthFlowNavigationComponent.Config>) =
        it.filterNot { it::class == configuration::class } + configuration
}
