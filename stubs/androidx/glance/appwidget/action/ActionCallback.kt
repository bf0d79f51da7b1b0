// Stand-in for androidx.glance.appwidget.action.ActionCallback of androidx.glance:glance-appwidget (an
// AAR that no registry here serves): the work that a widget runs when one of its actions is taken.
package androidx.glance.appwidget.action

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters

interface ActionCallback {
    suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters)
}
