// Stand-in for androidx.glance.appwidget.action.actionStartActivity of androidx.glance:glance-appwidget
// (an AAR that no registry here serves): an action that starts an activity with the given intent.
package androidx.glance.appwidget.action

import android.content.Context
import android.content.Intent
import androidx.glance.action.Action

fun actionStartActivity(intent: Intent): Action = object : Action {
    override fun run(context: Context) {
        context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
