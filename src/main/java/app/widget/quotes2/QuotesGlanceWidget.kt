/*
 * Supplies a Glance home-screen widget that shows quotes. Before composing, it looks up the quotes
 * repository, session status provider and icon loader through ServiceLocator. Any of these may be
 * missing, and each is then replaced by a fixed flow or by no icons. It waits for one snapshot so
 * the first render already has data and cached icons. It then collects the snapshot and refresh
 * flows inside provideContent, so later emissions recompose QuotesWidgetContent.
 */
package app.widget.quotes2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import f50.WidgetIconsEntryPoint
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import o40.QuotesWidgetEntryPoint
import app.state6.ViewState
import app.ui.widgets.ServiceLocator
import app.ui.widgets.withAppLocale
import tt.SessionEntryPoint

class QuotesGlanceWidget : GlanceAppWidget() {

    override val sizeMode: SizeMode = SizeMode.Single

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val localizedContext = context.withAppLocale()
        val quotesRepository = ServiceLocator.find(context, QuotesWidgetEntryPoint::class.java)
            ?.quotesRepository()
        val statusProvider = ServiceLocator.find(context, SessionEntryPoint::class.java)
            ?.statusProvider()

        // firstOrNull waits for the first emitted snapshot; a missing repository, or a flow that
        // completes without emitting, leaves the Empty state.
        val snapshot = quotesRepository?.snapshots?.firstOrNull()
            ?: QuotesSnapshot(ViewState.Empty)
        // Without a repository, the single fallback snapshot is emitted once, so the collection
        // below still has a source.
        val snapshots = quotesRepository?.snapshots ?: flowOf(snapshot)

        // With no status provider, the widget never shows a refresh as running.
        val refreshing = statusProvider?.observe("quotes") ?: flowOf(false)

        val iconLoader = ServiceLocator.find(context, WidgetIconsEntryPoint::class.java)
            ?.widgetInstrumentIcons()
        // Icons for the first snapshot are loaded up front; with no loader the map is empty and
        // stays empty, because the producer below also skips loading.
        val icons = if (iconLoader != null) {
            loadIcons(snapshot.items, iconLoader::cached)
        } else {
            null
        } ?: emptyMap()

        // Null when the package has no launch activity, in which case the content gets no click
        // action.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }

        provideContent {
            // Seeded with the pre-read snapshot so the first frame matches the preloaded icons.
            val currentSnapshot by snapshots.collectAsState(snapshot)
            val isRefreshing by refreshing.collectAsState(false)
            // Icons are reloaded whenever a new snapshot arrives.
            val currentIcons by produceState(icons, currentSnapshot) {
                if (iconLoader != null) {
                    value = loadIcons(currentSnapshot.items, iconLoader::cached)
                }
            }
            QuotesWidgetContent(
                localizedContext,
                currentSnapshot,
                currentIcons,
                isRefreshing,
                intent,
            )
        }
    }
}
