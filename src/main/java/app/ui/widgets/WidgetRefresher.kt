package app.ui.widgets

import android.content.Context
import androidx.glance.appwidget.updateAll
import com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WidgetRefresher(
    private val app: Context,
    private val dispatchers: CabinetWidgetCatalog
) {
    private val mutex = Mutex()

    suspend fun refreshWidget(widgetId: String) {
        // An unknown id returns before taking the lock.
        val dispatch = dispatchers.find(widgetId) ?: return
        // One mutex for all widgets, so only one refresh runs at a time. Each placed widget of
        // the kind is drawn again from its stored snapshot.
        mutex.withLock {
            dispatch.widget().updateAll(app)
        }
    }
}
