package app.ui.widgets

import background.AppComponent
import app.widget.WidgetRegistry
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class WidgetRefresher(
    private val app: CabinetApplicationDelegate,
    private val store: AppComponent,
    private val dispatchers: WidgetRegistry
) {
    private val mutex = Mutex()

    suspend fun refreshWidget(widgetId: String) {
        // An unknown id returns before taking the lock.
        val dispatch = dispatchers.findWidget(widgetId) ?: return
        // One mutex for all widgets, so only one refresh runs at a time. Each refresh uses the
        // first screen value the store emits.
        mutex.withLock {
            withContext(Dispatchers.Main) {
                val (screen, params) = store.getWidgetScreen(dispatch.widgetId).first()
                DataRefreshCoroutine(params, dispatch).invoke(dispatch.widgetId, screen)
            }
        }
    }
}
