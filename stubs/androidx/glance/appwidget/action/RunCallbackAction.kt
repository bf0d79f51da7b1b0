// Stand-in for androidx.glance.appwidget.action.actionRunCallback of androidx.glance:glance-appwidget
// (an AAR that no registry here serves): an action that, when clicked, creates the callback and runs
// its onAction (the stand-in's click carries no widget id, so the callback gets an invalid one).
package androidx.glance.appwidget.action

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.AppWidgetId
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

inline fun <reified T : ActionCallback> actionRunCallback(parameters: ActionParameters = object : ActionParameters() {}): Action =
    actionRunCallback(T::class.java, parameters)

fun <T : ActionCallback> actionRunCallback(callbackClass: Class<T>, parameters: ActionParameters): Action = object : Action {
    override fun run(context: Context) {
        val callback = callbackClass.getDeclaredConstructor().newInstance()
        MainScope().launch { callback.onAction(context, AppWidgetId(AppWidgetManager.INVALID_APPWIDGET_ID), parameters) }
    }
}
