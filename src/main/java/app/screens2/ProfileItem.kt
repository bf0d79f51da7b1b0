/*
 * Wraps a FlowController as an OverviewAction, returning it on every componentContext read; it
 * prints as Profile(component=...).
 */
package app.screens2

import app.account.flow.FlowController
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class ProfileItem(val component: FlowController) : OverviewAction, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "Profile(component=$component)"
}
