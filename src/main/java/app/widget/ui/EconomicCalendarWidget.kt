/*
 * Provides a home screen widget that renders the latest economic calendar snapshot together with a
 * refreshing flag, both observed as flows. provideGlance resolves the repositories through
 * ServiceLocator and falls back to fixed values when either is unavailable. It also builds an app
 * launch intent with a deep link extra and hands everything to EconomicCalendarContent.
 */
package app.widget.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import o40.EconomicCalendarEntryPoint
import app.state6.ViewState
import app.ui.widgets.ServiceLocator
import app.ui.widgets.withAppLocale
import tt.SessionEntryPoint

class EconomicCalendarWidget : GlanceAppWidget() {

    // The widgets' breakpoints: 100 x 100, 250 x 100 and 250 x 250 dp.
    override val sizeMode: SizeMode = SizeMode.Responsive(setOf(DpSize(100.dp, 100.dp), DpSize(250.dp, 100.dp), DpSize(250.dp, 250.dp)))

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Only the content receives the localized context, while both repository lookups use the
        // original context.
        val localizedContext = context.withAppLocale()
        val calendarRepository = ServiceLocator.get(context, EconomicCalendarEntryPoint::class.java)
            ?.economicCalendarRepository()
        val widgetStateRepository = ServiceLocator.get(context, SessionEntryPoint::class.java)
            ?.statusProvider()

        // Current snapshot, or an empty one when the repository is missing or has nothing yet
        val state = calendarRepository?.snapshots?.firstOrNull()
            ?: EconomicCalendarSnapshot(ViewState.Empty)
        // firstOrNull waits until snapshots emits once, or yields null if the flow completes
        // empty. That value seeds collectAsState, so the first frame already shows data. Without a
        // repository, the content collects a one-element flow of the empty snapshot and never
        // updates.
        val snapshotFlow = calendarRepository?.snapshots
            ?: flowOf(state)
        // Refreshing is observed under the key economic_calendar, and it stays false when no
        // status provider is found.
        val refreshing = if (widgetStateRepository != null) {
            widgetStateRepository.observe("economic_calendar")
        } else {
            flowOf(false)
        }
        // This is null when the package has no launch activity, and in that case null is passed on
        // to the content.
        val launchIntent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)
            ?.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(
                    "deep_link_value",
                    "dashboard_economic_calendar",
                )
            }

        provideContent {
            val snapshot by snapshotFlow.collectAsState(state)
            val isRefreshing by refreshing.collectAsState(false)
            EconomicCalendarContent(localizedContext, snapshot, isRefreshing, launchIntent)
        }
    }
}
