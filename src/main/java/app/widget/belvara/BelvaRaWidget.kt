/*
 * Home-screen widget that draws a chart from a snapshot store and a user-chosen symbol, both
 * obtained through ServiceLocator. provideGlance builds a first render model from the current
 * snapshot and the saved config. It then hands that model, a live flow combining both sources, and
 * a refresh-status flow to renderBelvaRa. onDelete stops the widget's periodic and immediate work
 * and releases its runtime, but only after the last instance of this widget is removed.
 */
package app.widget.belvara

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.WorkManager
import app.ui.widgets.ServiceLocator
import app.ui.widgets.withAppLocale
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import tt.SessionEntryPoint
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * Mini chart home-screen widget.
 */
class BelvaRaWidget : GlanceAppWidget() {

    /**
     * Widget state is kept in Preferences-backed Glance storage.
     */
    override val stateDefinition = PreferencesGlanceStateDefinition
    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        super.onDelete(context, glanceId)
        // Other instances still on the home screen need the shared work and runtime, so cleanup
        // stops here while any remain.
        val hasActiveGlanceWidget = GlanceAppWidgetManager(context).getGlanceIds(javaClass).isNotEmpty()
        if (hasActiveGlanceWidget) {
            return
        }
        WorkManager.getInstance(context).cancelUniqueWork("widget_mini_chart_periodic")
        WorkManager.getInstance(context).cancelUniqueWork("widget_mini_chart_immediate")

        val container = ServiceLocator.get(context, BelvaRaWidgetEntryPoint::class.java) ?: return
        val runtime = container.belvaRaRuntime() ?: return
        // NonCancellable lets release run to completion even if the deleting coroutine is
        // cancelled.
        withContext(NonCancellable) { runtime.release() }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val localeContext = context.withAppLocale()
        val container = ServiceLocator.get(context, BelvaRaWidgetEntryPoint::class.java)
        val snapshotRepository = container?.belvaRaSnapshotStore()
        val userConfigDataRepository = container?.belvaRaWidgetUserConfigDataRepository()

        // A missing container, a missing store or an empty flow falls back to a default
        // BelvaRaSnapshot.
        val snapshot = snapshotRepository?.snapshots?.firstOrNull() ?: BelvaRaSnapshot()

        // A blank saved symbol becomes null, the same as having no config at all.
        val initialRequestedSymbol = userConfigDataRepository?.loadConfig()?.symbol?.takeIf(String::isNotBlank)
        val initialRenderModel = snapshot.toRenderModel(symbol = initialRequestedSymbol)

        // Live updates need both repositories; otherwise a single-value flow supplies only the
        // initial model.
        val renderModels =
            if (snapshotRepository != null && userConfigDataRepository != null) {
                combine(
                    snapshotRepository.snapshots,
                    userConfigDataRepository.configFlow,
                ) { liveSnapshot, config ->
                    val requestedSymbol = config.symbol?.takeIf(String::isNotBlank)
                    liveSnapshot.toRenderModel(symbol = requestedSymbol)
                }
            } else {
                flowOf(initialRenderModel)
            }
        // Refresh state comes from the session status for "mini_chart"; with no provider, the flow
        // simply emits false.
        val isRefreshing = ServiceLocator.get(context, SessionEntryPoint::class.java)?.statusProvider()?.observe("mini_chart") ?: flowOf(false)

        provideContent {
            renderBelvaRa(
                context = context,
                localizedContext = localeContext,
                belvaRa = initialRenderModel,
                renderModels = renderModels,
                isRefreshing = isRefreshing,
            )
        }
    }

}
