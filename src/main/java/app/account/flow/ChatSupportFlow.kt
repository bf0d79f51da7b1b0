/*
 * Action entry that hands its payment flow view model out as the child-stack component context.
 */
package app.account.flow

import app.cabinet.ui.PaymentFlowViewModel
import app.component.ComponentInfo
import app.navigation9.ChildStackContext

data class ChatSupportFlow(val component: PaymentFlowViewModel) : ActionContract, ChildStackContext {
    override val componentContext: ComponentInfo get() = component
}
