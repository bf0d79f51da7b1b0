/*
 * A flow state wrapping an AuthAction, printed as Profile(state=...).
 */
package app.flow5

import app.flow.ui.AuthAction

data class ProfileState(val state: AuthAction) : FlowState {
    override fun toString(): String = "Profile(state=$state)"
}
