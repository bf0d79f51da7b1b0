/*
 * Wraps a HomeComponent as a child-stack entry and exposes it as the component context. Its
 * toString labels it AuthorizedFlow.
 */
package app.flows

import components.ComponentInfo
import app.screens2.HomeComponent
import app.navigation9.ChildStackContext

data class AuthorizedComponentFlow(
    val component: HomeComponent,
) : ChatEffect, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "AuthorizedFlow(component=$component)"
}
