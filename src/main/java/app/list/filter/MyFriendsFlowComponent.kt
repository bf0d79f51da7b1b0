/*
 * Wraps a FlowController as a ZalmeVikSettings ChildStackContext, with no view model of its own.
 */
package app.list.filter

import app.account.flow.FlowController
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class MyFriendsFlowComponent(val component: FlowController): ZalmeVikSettings,
    ChildStackContext {
    /**
     * Computed on each access, it returns the wrapped FlowController itself as the ComponentInfo.
     */
    override val componentContext: ComponentInfo get() = component

    override fun toString(): String = "MyFriendsFlow(component=$component)"
}
