// Stand-in for androidx.glance.action.ActionParameters of androidx.glance:glance (an AAR that no
// registry here serves): the values handed to an action callback.
package androidx.glance.action

class ActionParameters internal constructor(private val values: Map<String, Any>) {
    fun asMap(): Map<String, Any> = values
}

fun actionParametersOf(vararg pairs: Pair<String, Any>): ActionParameters = ActionParameters(pairs.toMap())
