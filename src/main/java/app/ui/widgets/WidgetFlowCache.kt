package app.ui.widgets

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import java.util.concurrent.ConcurrentHashMap

class WidgetFlowCache(
    private val context: Context,
    private val serviceLocator: CabinetWidgetCatalog
) {
    // One trigger flow per widget id, shared by all observers of that id.
    private val flowsByKey = ConcurrentHashMap<String, MutableSharedFlow<Unit>>()

    fun getOrCreateWidgetFlow(key: String): Flow<Boolean> {
        // The one-slot buffer holds a trigger for a slow collector without suspending the emitter.
        val updates = flowsByKey.getOrPut(key) { MutableSharedFlow(extraBufferCapacity = 1) }
        // Each new collector checks once it is subscribed, so a trigger sent meanwhile is not lost,
        // and distinctUntilChanged emits only when the active state flips.
        return updates
            .onSubscription { emit(Unit) }
            .map { isWidgetActive(key) }
            .distinctUntilChanged()
    }

    /** Asks the observers of [key] to check again whether a widget of that kind is placed. */
    fun changed(key: String) {
        flowsByKey[key]?.tryEmit(Unit)
    }

    suspend fun isWidgetActive(widgetId: String): Boolean {
        // An unknown id counts as inactive. Otherwise the widget is active when at least one
        // placed instance of its class exists.
        val entry = serviceLocator.find(widgetId) ?: return false
        val manager = GlanceAppWidgetManager(context)
        val widgetClass = entry.widget()::class.java
        return manager.getGlanceIds(widgetClass).isNotEmpty()
    }
}
