package com.garmetor.jaldalia.feature.widget

import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.AppWidgetId
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garmetor.jaldalia.feature.widget.ui.quotes.action.RefreshQuotesAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetRefreshTest {

    @Test
    fun refresh_action_runs_the_widget_refresh_work_through_the_app_components_widget_catalogue() = runBlocking {
        val context = RuntimeEnvironment.getApplication()

        RefreshQuotesAction().onAction(context, AppWidgetId(1), object : ActionParameters() {})

        // The app's component is the widget registry: the quotes runtime refreshes its snapshot.
        val workManager = WorkManager.getInstance(context)
        val work = { workManager.getWorkInfosForUniqueWork("widget_quotes_immediate").single() }
        repeat(1000) { if (!work().state.isFinished) Thread.sleep(20) }
        assertEquals(WorkInfo.State.SUCCEEDED, work().state)
    }
}
