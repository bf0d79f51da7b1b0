package app.widget.belvara

import android.content.Context
import app.coroutine2.WidgetWorker
import app.coroutine2.WorkerFactory
import app.coroutine2.WorkerParams
import app.di7.AppContainer
import app.positions.PositionsComponent
import app.ui.widgets.LocaleUtils
import app.ui.widgets.ServiceLocator
import app.ui2.provideContent
import app.widget.WidgetRegistry
import app.work.WidgetUpdater
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * Mini chart home-screen widget.
 */
class BelvaRaWidget : WidgetWorker() {

    override val stateDefinition = WorkerFactory
    override suspend fun provideGlance(context: Context, params: WorkerParams) {
        super.provideGlance(context, params)
        val legacyManager = ServiceLocator.get(context, WidgetRegistry::class.java) ?: return
        val presenceProvider = (legacyManager as AppContainer).glanceWidgetPresence
        val hasActiveGlanceWidget = presenceProvider.isWidgetActive("mini_chart")
        // An active widget instance still needs its scheduled work and runtime, so cleanup runs
        // only after the last mini chart widget is gone.
        if (hasActiveGlanceWidget) {
            return
        }
        // Both unique works are cancelled, so neither periodic nor immediate updates run for a
        // removed widget.
        WidgetUpdater.workManager(context).cancelUniqueWork("widget_mini_chart_periodic")
        WidgetUpdater.workManager(context).cancelUniqueWork("widget_mini_chart_immediate")

        val container = ServiceLocator.get(context, PositionsComponent::class.java) ?: return
        // The factory may refer back to the runtime it creates.
        var runtime: BelvaRaRuntime? = null
        runtime = (container as AppContainer).runtimeCache.getOrCreate(
            "com.garmetor.jaldalia.feature.widget.`data`.belvara.BelvaRaRuntimeImpl",
        ) { container.createBelvaRaRuntime { runtime } }
        // A null result leaves nothing to release.
        val activeRuntime = runtime ?: return
        // NonCancellable lets release finish even when the calling coroutine is being cancelled.
        withContext(NonCancellable) { activeRuntime.release() }
    }

    override suspend fun render(context: Context, params: WorkerParams) {
        val localeContext = LocaleUtils.withAppLocale(context)
        val container = ServiceLocator.get(context, PositionsComponent::class.java) as AppContainer?
        val snapshotRepository = container?.belvaRaSnapshotStore
        val userConfigDataRepository = container?.belvaRaWidgetUserConfigDataRepository

        // Falls back to an empty snapshot when the store is missing or its flow ends without
        // emitting.
        val snapshot = snapshotRepository?.snapshotFlow?.firstOrNull() ?: BelvaRaSnapshot()

        // A blank symbol counts as no symbol.
        val initialRequestedSymbol = userConfigDataRepository?.loadConfig()?.symbol?.takeIf(String::isNotBlank)
        val initialRenderModel = snapshot.toRenderModel(symbol = initialRequestedSymbol)

        val renderModel =
            if (snapshotRepository != null && userConfigDataRepository != null) {
                combine(
                    snapshotRepository.snapshotFlow,
                    userConfigDataRepository.configFlow,
                ) { liveSnapshot, config ->
                    val requestedSymbol = config.symbol?.takeIf(String::isNotBlank)
                    liveSnapshot.toRenderModel(symbol = requestedSymbol)
                }
            } else {
                flowOf(initialRenderModel)
            }
        val legacyManager = ServiceLocator.get(context, WidgetRegistry::class.java) as AppContainer?
        val isRefreshing = legacyManager?.inMemoryWidgetRefreshState?.observe("mini_chart") ?: flowOf(false)

        provideContent {
            renderBelvaRa(
                context = context,
                localizedContext = localeContext,
                belvaRa = initialRenderModel,
                renderModels = renderModel,
                isRefreshing = isRefreshing,
            )
        }
    }

}
