/*
 * Child stack entry exposing its FlowController as component context; toString prints the shorter
 * label AuthFlow.
 */
package app.account.flow

import app.nav.stack.ComponentInfo
import app.navigation9.ChildStackContext

data class AuthFlowRoute(val component: FlowController) : Child, ChildStackContext {
    override fun getComponentContext(): ComponentInfo {
        return component
    }

    override fun toString(): String {
        return "AuthFlow(component=$component)"
    }
}
