package app.widget.openpositions

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.work.WorkManager
import app.di.AppContainer
import app.di.AppContainerFactory
import app.ui.widgets.LocaleUtils
import app.ui.widgets.ServiceLocator
import app.widget.icons.ScreenLambdaFactory
import app.widget.openpositions.di.OpenPositionsComponent
import app.widget.openpositions.model.defaultOpenPositionsSnapshot
import app.widget.openpositions.model.openPositionSymbols
import app.widget.registry.WidgetRegistry
import com.garmetor.jaldalia.feature.widget.ui.quotes.WidgetInstrumentIcons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

internal class OpenPositionsWidget : GlanceAppWidget() {
    override val sizeMode: SizeMode = SizeMode.Exact

    /**
     * Stops the open positions work and clears synced data once no open positions widget is left.
     */
    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        super.onDelete(context, glanceId)
        // Without the registry or component, cleanup stops at that point and leaves the rest in
        // place.
        val registry = ServiceLocator.find(context, WidgetRegistry::class.java) ?: return
        val widgetInstances = (registry as AppContainer).widgetInstances()
        // Another open positions widget is still active, so the shared work and synced data are
        // kept.
        if (widgetInstances.hasActive("open_positions")) return
        // Both the periodic and the immediate unique work are cancelled, so neither can write data
        // again after it is cleared.
        WorkManager.getInstance(context).cancelUniqueWork("widget_open_positions_periodic")
        WorkManager.getInstance(context).cancelUniqueWork("widget_open_positions_immediate")
        val component = ServiceLocator.find(context, OpenPositionsComponent::class.java) ?: return
        val syncer = (component as AppContainer).openPositionsSyncer() ?: return
        withContext(Dispatchers.IO) {
            syncer.clear()
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val locale = LocaleUtils.withAppLocale(context)
        val component = ServiceLocator.find(context, OpenPositionsComponent::class.java)
        val snapshotStore = (component as AppContainer?)?.openPositionsSnapshots()
        val widgetRegistry = ServiceLocator.find(context, WidgetRegistry::class.java)
        val inFlightFeature = (widgetRegistry as AppContainer?)?.widgetInFlightFeature()
        // The store is read once here to seed the content and pick icon symbols. Without a store,
        // a default snapshot is shown and never changes.
        val snapshot = snapshotStore?.snapshots?.first() ?: defaultOpenPositionsSnapshot()
        val snapshots = snapshotStore?.snapshots ?: flowOf(snapshot)
        // Without the in-flight feature the widget never shows a refresh as running.
        val inFlight = inFlightFeature?.inFlight("open_positions") ?: flowOf(false)
        // Instrument icons are a scoped instance of the application container.
        val iconsContainer = ServiceLocator.find(context, ScreenLambdaFactory::class.java) as AppContainer?
        val iconsLoader = iconsContainer?.scopedInstances?.getOrPut(
            "com.garmetor.jaldalia.feature.widget.ui.quotes.WidgetInstrumentIcons",
            AppContainerFactory(iconsContainer, 11)
        ) as WidgetInstrumentIcons?
        val instrumentIcons = iconsLoader?.let { loadPositionIcons(openPositionSymbols(snapshot), it::cached) }
        // This is null when the package has no launch activity. NEW_TASK is needed to start an
        // activity from a widget context, and CLEAR_TOP reuses an existing instance of it.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("deep_link_value", "portfolio")
        }
        provideContent {
            OpenPositionsWidgetContent(
                locale,
                snapshots,
                snapshot,
                inFlight,
                instrumentIcons ?: emptyMap(),
                iconsLoader,
                launchIntent
            )
        }
    }
}
