package com.garmetor.jaldalia.feature.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.glance.appwidget.AppWidgetId
import androidx.work.WorkManager
import com.garmetor.jaldalia.feature.widget.ui.economiccalendar.EconomicCalendarWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.onepair.OnePairWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.openpositions.OpenPositionsWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.quotes.QuotesWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.selrelin.SelreLinWidgetReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widgets.WidgetReceiver

/**
 * Each widget receiver, handed APPWIDGET_UPDATE as Android hands it, draws its widget (without the
 * app component, from its empty snapshot) and asks for fresh data under its own key.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetUpdateTest {

    private fun deliverUpdate(receiver: WidgetReceiver, widgetKey: String) {
        val context = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, receiver.javaClass)
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        manager.bindAppWidgetIdIfAllowed(7, provider)

        receiver.onReceive(
            context,
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)),
        )
        // The widget composes off the main thread, beside the app's own start-up work.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
        } while (receiver.glanceAppWidget.rendered(AppWidgetId(7)) == null &&
            System.currentTimeMillis() < deadline && Thread.sleep(20) == Unit)

        assertNotNull(receiver.glanceAppWidget.rendered(AppWidgetId(7)))
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("widget_${widgetKey}_immediate")
        assertEquals(1, work.size)
    }

    @Test
    fun quotes() = deliverUpdate(QuotesWidgetReceiver(), "quotes")

    @Test
    fun openPositions() = deliverUpdate(OpenPositionsWidgetReceiver(), "open_positions")

    @Test
    fun onePair() = deliverUpdate(OnePairWidgetReceiver(), "one_pair")

    @Test
    fun balanceEquity() = deliverUpdate(SelreLinWidgetReceiver(), "balance_equity")

    @Test
    fun economicCalendar() = deliverUpdate(EconomicCalendarWidgetReceiver(), "economic_calendar")
}
