package com.garmetor.jaldalia.feature.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.glance.appwidget.AppWidgetId
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.belvara.BelvaRaSettings
import app.state6.ViewState
import app.trade.PendingOrdersWidgetEntryPoint
import app.ui.widgets.ServiceLocator
import app.widget.belvara.BelvaRaWidgetEntryPoint
import app.widget.belvara.toRenderModel
import backend.AccountsStore
import backend.MarketStore
import backend.StandInBackend
import backend.TradesStore
import com.garmetor.common.feature.auth.data.AccountManagerSessionStore
import com.garmetor.jaldalia.feature.widget.di.CabinetWidgetComponent
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote
import com.garmetor.jaldalia.feature.widget.ui.belvara.BelvaRaWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.pendingorders.PendingOrdersWidgetReceiver
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widgets.WidgetReceiver

/**
 * The pending-orders and mini-chart widgets, updated as Android updates them, for a user signed in
 * on the stand-in backend: their refresh reads the user's trading data over the socket and the
 * widget is drawn from it.
 */
@RunWith(RobolectricTestRunner::class)
class TradingWidgetsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val user = StandInBackend.store.addUser("widgets${System.nanoTime()}", "w${System.nanoTime()}@example.com", "pw")
    private val account = AccountsStore.of(user.id).first { it.isPrimary }

    init {
        val nodeUrl = StandInBackend.start().removeSuffix("/")
        val token = StandInBackend.store.newToken(user)
        AccountManagerSessionStore(context, Json).run {
            createSession("${user.id}", token)
            updateSession("${user.id}", token, "secret-${user.id}", "0")
            runBlocking { save("node_url", nodeUrl) }
        }
    }

    /** Updates the widget as Android does until its refresh has stored data, then once more: that update draws it. */
    private fun <T> update(receiver: WidgetReceiver, key: String, stored: suspend () -> T?): T? {
        val provider = ComponentName(context, receiver.javaClass)
        val manager = AppWidgetManager.getInstance(context)
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        manager.bindAppWidgetIdIfAllowed(7, provider)
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7))
        fun drawn(after: Any?) = runBlocking {
            withTimeoutOrNull(20_000) {
                while (receiver.glanceAppWidget.rendered(AppWidgetId(7)).let { it == null || it === after }) {
                    shadowOf(Looper.getMainLooper()).idle()
                    delay(20)
                }
            }
            receiver.glanceAppWidget.rendered(AppWidgetId(7))
        }
        receiver.onReceive(context, intent)
        val first = drawn(null)
        val found = runBlocking { withTimeoutOrNull(20_000) { while (stored() == null) delay(20) }; stored() }
        val work = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("widget_${key}_immediate").single() }
        repeat(1000) { if (!work().state.isFinished) Thread.sleep(20) }
        assertEquals(WorkInfo.State.SUCCEEDED, work().state)
        receiver.onReceive(context, intent)
        assertNotNull(drawn(first)?.takeIf { it !== first })
        return found
    }

    @Test
    fun the_pending_orders_widget_shows_the_users_buy_limit() {
        val order = TradesStore.open(account, "EURUSD", 2, BigDecimal("0.10"), BigDecimal("1.01000"), BigDecimal.ZERO, BigDecimal.ZERO)

        val shown = update(PendingOrdersWidgetReceiver(), "pending_orders") {
            ServiceLocator.find(context, PendingOrdersWidgetEntryPoint::class.java)!!.pendingOrdersSnapshots().snapshots.first()
                .takeIf { it.status == ViewState.Content }
        }

        val item = shown!!.items.single()
        assertEquals(order.order, item.order)
        assertEquals(0, BigDecimal("1.01000").compareTo(item.openPrice))
        assertEquals("${account.login}", shown.accountLogin)
    }

    @Test
    fun the_mini_chart_shows_the_chosen_pairs_quote_and_price_history() {
        runBlocking { BelvaRaSettings.getBelvaRaWidgetUserConfigStore(context).edit { it[BelvaRaSettings.symbolKey] = "EURUSD" } }
        val euro = MarketStore.find("EURUSD")!!
        MarketStore.setBid("EURUSD", euro.bid + BigDecimal("0.00050"))

        val shown = update(BelvaRaWidgetReceiver(), "mini_chart") {
            ServiceLocator.find(context, BelvaRaWidgetEntryPoint::class.java)!!.belvaRaSnapshotStore().snapshots.first().quote
        }

        assertEquals(0, euro.bid.compareTo(shown!!.bid))
        assertEquals(synchronized(MarketStore) { euro.history.map { it.toDouble() } }, shown.chartPoints)
    }

    @Test
    fun signed_in_without_a_trading_node_the_pending_orders_show_the_empty_state() = runBlocking {
        AccountManagerSessionStore(context, Json).save("node_url", null)
        val widgets = ServiceLocator.find(context, CabinetWidgetComponent::class.java)!!.cabinetWidgets

        widgets.catalog.find("pending_orders")!!.runtime().update(fromUser = true)

        assertEquals(ViewState.Empty, widgets.pendingOrders.snapshots.now().status)
    }

    @Test
    fun a_chart_fetched_for_the_symbol_chosen_before_is_not_drawn_for_a_new_one() {
        val quote = OnePairQuote("EURUSD", "EURUSD", 5, BigDecimal.ONE, BigDecimal.ONE)
        val snapshot = BelvaRaSnapshot(ViewState.Content, "EURUSD", quote, 5)

        assertNull(snapshot.toRenderModel(symbol = "USDJPY").quote)
        assertEquals(quote, snapshot.toRenderModel(symbol = null).quote)
    }
}
