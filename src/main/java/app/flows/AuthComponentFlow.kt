/*
 * Wraps a FlowController as a child-stack entry and exposes it as the component context. Its
 * toString labels it AuthFlow.
 */
package app.flows

import app.account.flow.FlowController
import components.ComponentInfo
import app.navigation9.ChildStackContext

data class AuthComponentFlow(
    val component: FlowController,
) : ChatEffect, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "AuthFlow(component=$component)"
}
