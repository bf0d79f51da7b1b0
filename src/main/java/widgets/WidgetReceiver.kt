package widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.work.WorkManager
import app.ui.widgets.WidgetRefreshScheduler

/**
 * The receiver of one kind of home-screen widget. Its content comes from [worker]; each update of
 * its app widgets also asks for fresh data under [widgetKey], the key its refresh action uses. The
 * first of its app widgets starts the periodic refresh under that key, the last one removed stops it.
 */
abstract class WidgetReceiver : GlanceAppWidgetReceiver() {
    abstract val worker: GlanceAppWidget
    abstract val widgetKey: String

    override val glanceAppWidget: GlanceAppWidget
        get() = worker

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // An update that Android sends is not one the user asked for.
        WidgetRefreshScheduler.enqueueImmediateRefresh(context, widgetKey = widgetKey, force = false)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        WidgetRefreshScheduler.enqueuePeriodicRefresh(context, widgetKey)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        WorkManager.getInstance(context).cancelUniqueWork("widget_${widgetKey}_periodic")
    }
}
