/*
 * Glance widget that shows profit/loss snapshots and keeps a per-widget config entry in step with
 * widget placements. provideGlance resolves the bindings and updates the config store through
 * ProfitLossConfigMapper for this widget id. It then reads one value from each flow as the first
 * frame and hands the live snapshot, config and refresh-state flows to ProfitLossWidgetContent.
 * onDelete updates the config through the same mapper with a different argument. Once no instance
 * of this widget remains, it cancels both unique jobs and runs a final check. Missing bindings
 * fall back to a default config and snapshot.
 */
package app.profitloss

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.work.WorkManager
import app.ui.widgets.ServiceLocator
import app.ui.widgets.withAppLocale
import app.navigation3.ProfitLossConfigMapper
import app.profitloss.di.ProfitLossBinding
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.widget.profitloss.runProfitLossCheck
import tt.SessionEntryPoint

class ProfitLossWidgetWorker : GlanceAppWidget() {
    /**
     * Single mode composes the content for one size only, not once for each size the host reports.
     */
    override val sizeMode: SizeMode = SizeMode.Single

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val localizedContext = context.withAppLocale()
        val binding = ServiceLocator.find(context, ProfitLossBinding::class.java)
        val store = binding?.profitLossSnapshots()
        val widgetRepository = binding?.profitLossRepository()
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        // The update runs before the first config read, so initialConfig already includes this
        // widget id; with no binding, the update is skipped.
        widgetRepository?.store?.updateConfig { ProfitLossConfigMapper(appWidgetId, 3).invoke(it) as ProfitLossConfig }
        val initialConfig = widgetRepository?.store?.configFlow?.firstOrNull()
            ?: ProfitLossConfig()

        // firstOrNull waits for the first emitted snapshot; an empty flow or a missing store gives
        // a default ProfitLossSnapshot instead.
        val initialSnapshot = store?.snapshots?.firstOrNull()
            ?: ProfitLossSnapshot()

        // Without a store, a one-value flow of the initial snapshot still gives the content
        // something to collect.
        val snapshotFlow = store?.snapshots
            ?: flowOf(initialSnapshot)
        val configFlow = widgetRepository?.configs
            ?: flowOf(initialConfig)

        // Without the refresh state, the widget never shows a refresh as running.
        val refreshing = ServiceLocator.find(context, SessionEntryPoint::class.java)?.statusProvider()?.observe("profit_loss")
            ?: flowOf(false)

        provideContent {
            ProfitLossWidgetContent(snapshotFlow, initialSnapshot, configFlow, initialConfig, refreshing, localizedContext, appWidgetId)
        }
    }

    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        super.onDelete(context, glanceId)
        // Without the binding, onDelete returns here, so neither the config nor the scheduled work
        // is touched.
        val binding = ServiceLocator.find(context, ProfitLossBinding::class.java) ?: return
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)

        binding.profitLossRepository().store.updateConfig { ProfitLossConfigMapper(appWidgetId, 1).invoke(it) as ProfitLossConfig }

        // Background updates keep running while a profit/loss widget is still placed
        if (GlanceAppWidgetManager(context).getGlanceIds(javaClass).isNotEmpty()) return
        // Both unique jobs are cancelled only after the check above finds no placed profit_loss
        // widget.
        WorkManager.getInstance(context).cancelUniqueWork("widget_profit_loss_periodic")
        WorkManager.getInstance(context).cancelUniqueWork("widget_profit_loss_immediate")

        // With no widget left, the runtime drops the stored snapshot; onDelete returns once it has.
        withContext(NonCancellable) { binding.profitLossRuntime().runProfitLossCheck() }
    }

}
