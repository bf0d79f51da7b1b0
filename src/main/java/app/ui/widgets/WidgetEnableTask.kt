package app.ui.widgets

import androidx.work.WorkManager
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog

object WidgetEnableTask {

    suspend fun enable(application: CabinetApplicationDelegate, entry: CabinetWidgetCatalog.Entry, enabled: Boolean) {
        if (enabled) {
            WidgetRefreshScheduler.enqueuePeriodicRefresh(application, entry.widgetId)
            // The runtime observes its data for as long as the widget stays enabled.
            entry.runtime().fetch()
        } else {
            // Cancellation matches by the unique name widget_<id>_periodic, so the periodic work
            // has to be enqueued under that name.
            WorkManager.getInstance(application).cancelUniqueWork("widget_${entry.widgetId}_periodic")
        }
    }
}
