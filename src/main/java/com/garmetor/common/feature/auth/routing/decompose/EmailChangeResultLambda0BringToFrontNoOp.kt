/*
 * A two-list callback that ignores both lists and does nothing, matching Decompose's onComplete
 * shape.
 */
package com.garmetor.common.feature.auth.routing.decompose

internal class EmailChangeResultLambda0BringToFrontNoOp :
  (List<AuthFlowNavigationComponent.Config>, List<AuthFlowNavigationComponent.Config>) -> Unit {
  override fun invoke(p1: List<AuthFlowNavigationComponent.Config>, p2: List<AuthFlowNavigationComponent.Config>) {}
}
