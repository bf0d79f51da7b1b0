package app.profitloss

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.work.WorkManager
import app.ui.widgets.LocaleUtils
import app.ui.widgets.ServiceLocator
import app.di.AccountKind
import app.di7.ComponentFactory2
import app.di.FlowStepResult
import app.navigation3.ProfitLossConfigMapper
import app.widget.profitloss.ProfitLossWidgetUpdater
import app.widget.profitloss.SnapshotSyncAction
import app.profitloss.di.ProfitLossBinding
import app.widget.registry.WidgetRegistry
import app.store.SnapshotRepository
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import app.coroutine.state.x1
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class ProfitLossWidgetWorker : GlanceAppWidget() {
    override val sizeMode: SizeMode = SizeMode.Single

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val localizedContext = LocaleUtils.localize(context)
        // Either lookup may yield null. Each value below then falls back to a default, so the
        // widget still renders.
        val binding = ServiceLocator.find(context, ProfitLossBinding::class.java)
        val component = binding as AccountKind?
        val store = component?.cache?.getOrCreate(
            "com.garmetor.common.feature.widget.domain.WidgetSnapshotStore<com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot>",
            ComponentFactory2(component, 27)
        ) as SnapshotRepository?
        val widgetRepository = component?.profitLossRepository()
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        widgetRepository?.store?.updateConfig(ProfitLossConfigMapper(appWidgetId, 3))
        // The first config emission is read only after the updateConfig call above.
        val preferences = widgetRepository?.store?.configFlow?.firstOrNull()
            ?: ProfitLossConfig()

        // Taken once before provideContent so the first frame has data. Falls back when the store
        // is missing or the flow ends without emitting.
        val initialSnapshot = store?.snapshotFlow?.firstOrNull()
            ?: ProfitLossSnapshot(255, 0L)

        // With no store, content gets a one-item flow and never updates.
        val snapshotFlow = store?.snapshotFlow
            ?: flowOf(initialSnapshot)
        val configFlow = widgetRepository?.configs
            ?: flowOf(preferences)

        val widgetRegistry = ServiceLocator.find(context, WidgetRegistry::class.java)
        // With no registry, the widget is treated as inactive.
        val isWidgetActive = (widgetRegistry as AccountKind?)?.widgetStateObserver()?.observe("profit_loss")
            ?: flowOf(false)

        provideContent {
            ProfitLossWidgetContent(snapshotFlow, initialSnapshot, configFlow, preferences, isWidgetActive, localizedContext, appWidgetId)
        }
    }

    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        super.onDelete(context, glanceId)
        // Returns quietly when no binding exists, so none of the cleanup below runs.
        val binding = ServiceLocator.find(context, ProfitLossBinding::class.java) ?: return
        val component = binding as AccountKind
        val widgetRepository = component.profitLossRepository()
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)

        widgetRepository.store.updateConfig(ProfitLossConfigMapper(appWidgetId, 1))

        val widgetRegistry = ServiceLocator.find(context, WidgetRegistry::class.java) ?: return
        // Background updates keep running while the widget is still active
        if ((widgetRegistry as AccountKind).widgetStateReader().isWidgetActive("profit_loss")) return
        // Both unique jobs are cancelled only after the check above finds no active profit_loss
        // widget.
        WorkManager.getInstance(context).cancelUniqueWork("widget_profit_loss_periodic")
        WorkManager.getInstance(context).cancelUniqueWork("widget_profit_loss_immediate")

        val runtime = component.cache.getOrCreate(
            "com.garmetor.jaldalia.feature.widget.`data`.profitloss.ProfitLossRuntimeImpl",
            FlowStepResult(component, 7)
        ) as ProfitLossWidgetUpdater
        // Suspends until the final sync finishes, so onDelete does not return before it completes.
        withContext(x1.b, SnapshotSyncAction(runtime, null, 1))
    }

}
