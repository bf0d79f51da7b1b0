/*
 * UiText pointing at a string resource id together with its format arguments.
 */
package resource2

import androidx.annotation.StringRes

data class Res(@StringRes val resId: Int, val formatArgs: List<Any>) : UiText() {
    override fun toString(): String = "Res(id=$resId, formatArgs=$formatArgs)"
}
