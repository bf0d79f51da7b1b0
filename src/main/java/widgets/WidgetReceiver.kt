package widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.ui.widgets.ServiceLocator
import app.ui.widgets.WidgetRefreshScheduler
import com.garmetor.jaldalia.feature.widget.di.CabinetWidgetComponent

/**
 * The receiver of one kind of home-screen widget. Its content comes from [worker]; each update of
 * its app widgets also asks for fresh data under [widgetKey], the key its refresh action uses. The
 * first of its app widgets and the last one removed tell the widgets' starter, which starts or stops
 * the periodic refresh under that key and the runtime's observer.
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
        placementChanged(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        placementChanged(context)
    }

    /** The widgets' starter enables this kind (its periodic refresh and its runtime's observer) while one is placed. */
    private fun placementChanged(context: Context) {
        ServiceLocator.find(context, CabinetWidgetComponent::class.java)?.cabinetWidgets?.presence?.changed(widgetKey)
    }
}
