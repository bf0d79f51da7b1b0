package app.ui.widgets

import androidx.compose.foundation.interaction.Interaction
import androidx.work.WorkManager
import app.ui.interaction.InteractionSourcePair
import widget2.WidgetEntry
import com.garmetor.jaldalia.app.CabinetApplicationDelegate

object WidgetEnableTask {

    suspend fun enable(application: CabinetApplicationDelegate, entry: WidgetEntry, enabled: Boolean) {
        if (enabled) {
            WidgetRefreshScheduler.enqueuePeriodicRefresh(application, entry)
            // The first fetch runs at once rather than waiting for the scheduled work.
            entry.runtime().fetch()
        } else {
            // Cancellation matches by the unique name widget_<id>_periodic, so the periodic work
            // has to be enqueued under that name.
            WorkManager.getInstance(application).cancelUniqueWork("widget_${entry.widgetId}_periodic")
        }
    }

    suspend fun emitInteraction(sources: InteractionSourcePair, primary: Boolean, interaction: Interaction) {
        val source = if (primary) sources.primary else sources.secondary
        source.emit(interaction)
    }
}
