/*
 * Action entry that exposes its flow controller as the child-stack component context.
 */
package app.account.flow

import app.component.ComponentInfo
import app.navigation9.ChildStackContext

internal data class GoogleAuthenticatorFlow(val component: FlowController) : ActionContract, ChildStackContext {
    override val componentContext: ComponentInfo get() = component
}
