package app.ui.widgets

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object WidgetRefreshRoutine {

    /**
     * Started once, with the app: a log-out resets every widget, and each kind of widget is enabled
     * while one is placed. This version's feature list holds no widget toggles, so placement alone
     * decides.
     */
    fun start(deps: WidgetRefreshDeps) {
        if (!deps.started.compareAndSet(false, true)) return
        deps.logger.logoutEvents.onEach { refreshAll(deps) }.launchIn(deps.scope)
        for (entry in deps.dispatcher.entries) {
            deps.scope.launch {
                deps.worker.getOrCreateWidgetFlow(entry.widgetId).collectLatest { placed ->
                    WidgetEnableTask.enable(deps.application, entry, placed)
                }
            }
        }
    }

    suspend fun refreshAll(deps: WidgetRefreshDeps) {
        // Every widget's stored snapshot is dropped; a placed one stores its logged-out state, and
        // each is drawn again.
        deps.dispatcher.entries.forEach { entry ->
            deps.preferences.registry.getStorage(entry.widgetId).edit { it.clear() }
            if (deps.worker.isWidgetActive(entry.widgetId)) {
                entry.runtime().submit()
            }
            deps.scheduler.refreshWidget(entry.widgetId)
        }
    }
}
