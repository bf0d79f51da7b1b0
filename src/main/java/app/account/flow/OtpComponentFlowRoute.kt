/*
 * Child stack entry exposing a PaymentFlowViewModel as component context. It prints as OtpFlow,
 * the same label OtpSchemeRoute uses.
 */
package app.account.flow

import app.cabinet.ui.PaymentFlowViewModel
import app.nav.stack.ComponentInfo
import app.navigation9.ChildStackContext

data class OtpComponentFlowRoute(val component: PaymentFlowViewModel) : Child, ChildStackContext {
    override fun getComponentContext(): ComponentInfo {
        return component
    }

    override fun toString(): String {
        return "OtpFlow(component=$component)"
    }
}
