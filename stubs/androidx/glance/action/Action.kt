// Stand-in for androidx.glance.action of androidx.glance:glance (an AAR that no registry here serves):
// an Action run when the element it is attached to is clicked.
package androidx.glance.action

import android.content.Context
import androidx.glance.GlanceModifier

interface Action {
    fun run(context: Context)
}

class ActionModifier internal constructor(val action: Action) : GlanceModifier.Element

fun GlanceModifier.clickable(onClick: Action): GlanceModifier = then(ActionModifier(onClick))
