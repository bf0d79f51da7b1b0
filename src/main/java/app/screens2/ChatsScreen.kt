/*
 * Wraps a PaymentFlowViewModel as an OverviewAction and returns that same object, read on each
 * access, as its ChildStackContext componentContext.
 */
package app.screens2

import app.cabinet.ui.PaymentFlowViewModel
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class ChatsScreen(val component: PaymentFlowViewModel) : OverviewAction,
    ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "Chats(component=$component)"
}
