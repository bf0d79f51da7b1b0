package com.garmetor.jaldalia.feature.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.work.WorkManager
import app.state6.ViewState
import app.ui.widgets.ServiceLocator
import backend.AccountsStore
import backend.MarketStore
import backend.StandInBackend
import backend.TradesStore
import com.garmetor.common.feature.auth.data.AccountManagerSessionStore
import com.garmetor.jaldalia.feature.widget.data.CabinetWidgets
import com.garmetor.jaldalia.feature.widget.di.CabinetWidgetComponent
import com.garmetor.jaldalia.feature.widget.ui.onepair.OnePairWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.openpositions.OpenPositionsWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.quotes.QuotesWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.selrelin.SelreLinWidgetReceiver
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widgets.WidgetReceiver

/**
 * The widgets signed in on the stand-in backend: each receiver's update queues the refresh work,
 * which reads the user's trading data over the socket into the store its widget draws from; the
 * first widget of a kind starts its periodic refresh, the last one stops it; the last open positions
 * widget's deletion drops its positions.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetDataTest {
    private val app = RuntimeEnvironment.getApplication()
    private val user = StandInBackend.store.addUser("widgets${System.nanoTime()}", "w${System.nanoTime()}@example.com", "pw")
    private val account = AccountsStore.of(user.id).first { it.isPrimary }
    private val euro = MarketStore.find("EURUSD")!!
    private lateinit var trade: TradesStore.Trade

    @Before
    fun signIn() = runBlocking {
        val nodeUrl = StandInBackend.start().removeSuffix("/")
        val token = StandInBackend.store.newToken(user)
        AccountManagerSessionStore(app, Json).apply {
            createSession("${user.id}", token)
            updateSession("${user.id}", token, "secret-${user.id}", "")
            save("node_url", nodeUrl)
        }
        // An unknown favourite is skipped; a pending order is no open position.
        MarketStore.favorites(user.id) += listOf("NOPE", "USDJPY", "EURUSD")
        trade = TradesStore.open(account, "EURUSD", 0, BigDecimal("0.10"), euro.ask, BigDecimal.ZERO, BigDecimal.ZERO)
        TradesStore.open(account, "EURUSD", 2, BigDecimal("0.10"), euro.bid, BigDecimal.ZERO, BigDecimal.ZERO)
        Unit
    }

    private fun widgets(): CabinetWidgets = ServiceLocator.find(app, CabinetWidgetComponent::class.java)!!.cabinetWidgets

    private fun awaitOnMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(done())
    }

    private fun deliver(receiver: WidgetReceiver, id: Int, action: String = AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
        val provider = ComponentName(app, receiver.javaClass)
        val intent = Intent(action).setComponent(provider)
        if (action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true)
            AppWidgetManager.getInstance(app).bindAppWidgetIdIfAllowed(id, provider)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        } else {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        }
        receiver.onReceive(app, intent)
    }

    @Test
    fun each_widgets_update_stores_the_signed_in_users_quotes_positions_pair_and_balance() {
        val widgets = widgets()
        deliver(QuotesWidgetReceiver(), 7)
        deliver(OpenPositionsWidgetReceiver(), 8)
        deliver(OnePairWidgetReceiver(), 9)
        deliver(SelreLinWidgetReceiver(), 10)

        awaitOnMain { widgets.quotes.snapshots.value.status == ViewState.Content }
        assertEquals(listOf("USDJPY", "EURUSD"), widgets.quotes.snapshots.value.items.map { it.symbol })
        assertEquals(0, euro.bid.compareTo(widgets.quotes.snapshots.value.items[1].bid))

        awaitOnMain { widgets.openPositions.snapshots.value.status == ViewState.Content }
        assertEquals(listOf(trade.order), widgets.openPositions.snapshots.value.items.map { it.order })
        assertEquals(account.currency, widgets.openPositions.snapshots.value.currency)

        awaitOnMain { widgets.onePair.snapshots.value.status == ViewState.Content }
        val pair = widgets.onePair.snapshots.value.quote!!
        assertEquals("USDJPY", pair.symbol)
        assertEquals(0, MarketStore.find("USDJPY")!!.ask.compareTo(pair.ask))

        awaitOnMain { widgets.selreLin.snapshots.value.status == ViewState.Content }
        // The equity is the account's balance with the open trade's floating result.
        assertEquals(0, (account.equity + trade.profit(euro)).compareTo(widgets.selreLin.snapshots.value.equity))
        assertEquals(account.currency, widgets.selreLin.snapshots.value.currencyCode)
    }

    @Test
    fun deleting_the_last_open_positions_widget_drops_its_positions() {
        val widgets = widgets()
        runBlocking { widgets.catalog.find("open_positions")!!.runtime().update(fromUser = true) }
        assertEquals(1, widgets.openPositions.snapshots.value.items.size)

        deliver(OpenPositionsWidgetReceiver(), 8, AppWidgetManager.ACTION_APPWIDGET_DELETED)

        awaitOnMain { widgets.openPositions.snapshots.value.items.isEmpty() }
        assertEquals(ViewState.LoggedOut, widgets.openPositions.snapshots.value.status)
    }

    @Test
    fun the_first_widget_of_a_kind_starts_its_periodic_refresh_and_the_last_one_stops_it() {
        val widgets = widgets()
        val periodic = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("widget_quotes_periodic") }

        deliver(QuotesWidgetReceiver(), 7, AppWidgetManager.ACTION_APPWIDGET_ENABLED)
        awaitOnMain { widgets.quotes.snapshots.value.status == ViewState.Content }
        assertEquals(1, periodic().size)

        deliver(QuotesWidgetReceiver(), 7, AppWidgetManager.ACTION_APPWIDGET_DISABLED)
        assertTrue(periodic().isEmpty())
    }
}
