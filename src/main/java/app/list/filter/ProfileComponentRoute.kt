/*
 * Wraps a FlowController as a ZalmeVikSettings ChildStackContext, returning it as
 * componentContext.
 */
package app.list.filter

import app.account.flow.FlowController
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class ProfileComponentRoute(val component: FlowController): ZalmeVikSettings,
    ChildStackContext {
    override val componentContext: ComponentInfo get() = component

    /**
     * Prints as Profile, like ProfileStateRoute; only the field name component tells the two apart
     * in logs.
     */
    override fun toString(): String = "Profile(component=$component)"
}
