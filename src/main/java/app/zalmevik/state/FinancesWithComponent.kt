/*
 * Wraps a PaymentFlowViewModel as a FilterMarker and a ChildStackContext, returning it from
 * getComponentContext as the ComponentInfo; equality and the hash depend on that one component
 * only.
 */
package app.zalmevik.state

import app.cabinet.ui.PaymentFlowViewModel
import app.component.ComponentInfo
import app.navigation9.ChildStackContext

class FinancesWithComponent(val component: PaymentFlowViewModel) :
    FilterMarker,
    ChildStackContext {
    override fun getComponentContext(): ComponentInfo = component

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinancesWithComponent) return false

        if (component != other.component) return false

        return true
    }

    override fun hashCode(): Int {
        return component.hashCode()
    }

    override fun toString(): String {
        return "Finances(component=$component)"
    }
}
