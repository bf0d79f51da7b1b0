/*
 * Holds an AuthAction as an AccessibilityStateHolder; two instances are equal exactly when their
 * states are equal, and the hash is the state's hash.
 */
package app.zalmevik.state

import app.flow.ui.AuthAction

class Profile(
    val state: AuthAction,
) : AccessibilityStateHolder {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Profile) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "Profile(state=$state)"
    }

}
