/*
 * Wraps a RegistrationViewModel as a child-stack entry and exposes it as the component context.
 * Its toString labels it RegistrationFlow.
 */
package app.flows

import components.ComponentInfo
import app.navigation9.ChildStackContext
import app.registration2.RegistrationViewModel

data class RegistrationComponentFlow(
    val component: RegistrationViewModel,
) : ChatEffect, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "RegistrationFlow(component=$component)"
}
