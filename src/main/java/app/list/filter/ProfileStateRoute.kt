/*
 * ChatLoadState value holding an AuthAction; it prints as Profile with a state field.
 */
package app.list.filter

import app.flow.ui.AuthAction

data class ProfileStateRoute(val state: AuthAction): ChatLoadState {
    override fun toString(): String = "Profile(state=$state)"
}
