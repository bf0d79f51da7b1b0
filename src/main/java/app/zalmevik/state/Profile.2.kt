/*
 * Wraps a flow controller and hands it back as the component context for this child-stack entry.
 */
package app.zalmevik.state

import app.account.flow.FlowController
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class Profile(
    val component: FlowController,
) : ChildStackContext, FilterMarker {

    override fun getComponentContext(): ComponentInfo = component
}
