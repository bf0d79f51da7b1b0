/*
 * Wraps a PaymentFlowViewModel as a child-stack entry and exposes it as the component context. Its
 * toString prints it as ChatsFlow.
 */
package app.flows

import app.cabinet.ui.PaymentFlowViewModel
import components.ComponentInfo
import app.navigation9.ChildStackContext

data class ChatsComponentFlow(
    val component: PaymentFlowViewModel,
) : ChatEffect, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "ChatsFlow(component=$component)"
}
