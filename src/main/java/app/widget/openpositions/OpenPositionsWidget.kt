/*
 * Renders the open positions home-screen widget with Glance and cancels its background work when
 * the last instance is removed. provideGlance reads a first snapshot and cached icons before
 * composition so the first frame has data, then collects the snapshot and in-flight flows inside
 * provideContent. When the service locator lacks an entry, it falls back to an empty snapshot, a
 * false refresh flag and no icons.
 */
package app.widget.openpositions

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.work.WorkManager
import app.state6.ViewState
import app.ui.widgets.ServiceLocator
import app.ui.widgets.withAppLocale
import app.widget.openpositions.di.OpenPositionsComponent
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import f50.WidgetIconsEntryPoint
import tt.SessionEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class OpenPositionsWidget : GlanceAppWidget() {
    /**
     * Exact mode composes content for each instance's actual size rather than a fixed set of
     * sizes.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    /**
     * Stops the open positions work and clears synced data once no open positions widget is left.
     */
    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        super.onDelete(context, glanceId)
        // If any instance of this widget is still listed, the work below keeps running for it.
        if (GlanceAppWidgetManager(context).getGlanceIds(javaClass).isNotEmpty()) return
        WorkManager.getInstance(context).cancelUniqueWork("widget_open_positions_periodic")
        WorkManager.getInstance(context).cancelUniqueWork("widget_open_positions_immediate")
        // Without the component, cleanup stops here and leaves the synced data in place.
        val component = ServiceLocator.find(context, OpenPositionsComponent::class.java) ?: return
        val syncer = component.openPositionsSyncer() ?: return
        withContext(Dispatchers.IO) {
            syncer.submit()
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val localizedContext = context.withAppLocale()
        val component = ServiceLocator.find(context, OpenPositionsComponent::class.java)
        val snapshotStore = component?.openPositionsSnapshots()
        val inFlightFeature = ServiceLocator.find(context, SessionEntryPoint::class.java)?.statusProvider()
        // first() suspends until the store emits; with no store, an Empty-status snapshot is used.
        val snapshot = snapshotStore?.snapshots?.first() ?: OpenPositionsSnapshot(ViewState.Empty)
        val snapshots = snapshotStore?.snapshots ?: flowOf(snapshot)
        val inFlight = inFlightFeature?.observe("open_positions") ?: flowOf(false)
        val iconsLoader = ServiceLocator.find(context, WidgetIconsEntryPoint::class.java)?.widgetInstrumentIcons()
        // Null when no icon loader is found, and the composition then starts from an empty map.
        val instrumentIcons = iconsLoader?.let { collectItemStatuses(snapshot.items, it::cached) }
        // May be null if the package has no launch activity; otherwise it opens the portfolio deep
        // link in a new or cleared task.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("deep_link_value", "portfolio")
        }
        provideContent {
            // Starting from the pre-read snapshot avoids an empty frame before the flow's first
            // emission.
            val currentSnapshot by snapshots.collectAsState(snapshot)
            val refreshing by inFlight.collectAsState(false)
            // Icons are loaded again for each new snapshot.
            val icons by produceState(instrumentIcons ?: emptyMap(), currentSnapshot) {
                if (iconsLoader != null) value = collectItemStatuses(currentSnapshot.items, iconsLoader::cached)
            }
            renderWidget(localizedContext, currentSnapshot, icons, refreshing, launchIntent)
        }
    }
}
