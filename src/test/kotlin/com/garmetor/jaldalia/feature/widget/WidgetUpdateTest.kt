package com.garmetor.jaldalia.feature.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.glance.appwidget.AppWidgetId
import androidx.work.WorkManager
import app.state6.ViewState
import app.profitloss.di.ProfitLossBinding
import app.ui.widgets.ServiceLocator
import app.widget.balance.SelreLinWidgetEntryPoint
import app.widget.onepair.OnePairWidgetEntryPoint
import app.widget.openpositions.di.OpenPositionsComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import o40.EconomicCalendarEntryPoint
import o40.QuotesWidgetEntryPoint
import com.garmetor.jaldalia.feature.widget.ui.economiccalendar.EconomicCalendarWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.onepair.OnePairWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.openpositions.OpenPositionsWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.profitloss.ProfitLossWidgetReceiver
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
 * Each widget receiver, handed APPWIDGET_UPDATE as Android hands it, draws its widget and asks for
 * fresh data under its own key; the refresh work stores what the app's session gives (signed out
 * here: the logged-out snapshot, not the empty one) in the store the widget draws from.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetUpdateTest {

    private fun deliverUpdate(receiver: WidgetReceiver, widgetKey: String, status: suspend (android.content.Context) -> ViewState?) {
        val context = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, receiver.javaClass)
        // The widget is placed: its provider is installed and the id bound to it.
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().also { it.provider = provider })
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        manager.bindAppWidgetIdIfAllowed(7, provider)

        receiver.onReceive(
            context,
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)),
        )
        // The widget composes off the main thread, beside the app's own start-up work.
        val deadline = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
        } while (receiver.glanceAppWidget.rendered(AppWidgetId(7)) == null &&
            System.currentTimeMillis() < deadline && Thread.sleep(20) == Unit)

        assertNotNull(receiver.glanceAppWidget.rendered(AppWidgetId(7)))
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("widget_${widgetKey}_immediate")
        assertEquals(1, work.size)
        val stored = runBlocking {
            withTimeoutOrNull(20_000) { while (status(context) != ViewState.LoggedOut) delay(20) }
            status(context)
        }
        assertEquals(ViewState.LoggedOut, stored)
    }

    @Test
    fun quotes() = deliverUpdate(QuotesWidgetReceiver(), "quotes") {
        ServiceLocator.find(it, QuotesWidgetEntryPoint::class.java)?.quotesRepository()?.snapshots?.first()?.status
    }

    @Test
    fun openPositions() = deliverUpdate(OpenPositionsWidgetReceiver(), "open_positions") {
        ServiceLocator.find(it, OpenPositionsComponent::class.java)?.openPositionsSnapshots()?.snapshots?.first()?.status
    }

    @Test
    fun onePair() = deliverUpdate(OnePairWidgetReceiver(), "one_pair") {
        ServiceLocator.find(it, OnePairWidgetEntryPoint::class.java)?.onePairSnapshots()?.snapshots?.first()?.status
    }

    @Test
    fun balanceEquity() = deliverUpdate(SelreLinWidgetReceiver(), "balance_equity") {
        ServiceLocator.find(it, SelreLinWidgetEntryPoint::class.java)?.selreLinSnapshots()?.snapshots?.first()?.status
    }

    @Test
    fun economicCalendar() = deliverUpdate(EconomicCalendarWidgetReceiver(), "economic_calendar") {
        ServiceLocator.find(it, EconomicCalendarEntryPoint::class.java)?.economicCalendarRepository()?.snapshots?.first()?.status
    }

    @Test
    fun profitLoss() = deliverUpdate(ProfitLossWidgetReceiver(), "profit_loss") {
        ServiceLocator.find(it, ProfitLossBinding::class.java)?.profitLossSnapshots()?.snapshots?.first()?.state
    }
}
