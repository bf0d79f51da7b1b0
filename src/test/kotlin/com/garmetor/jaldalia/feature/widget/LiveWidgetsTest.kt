package com.garmetor.jaldalia.feature.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import app.belvara.BelvaRaSettings
import app.state6.ViewState
import app.trade.PendingOrdersWidgetEntryPoint
import app.ui.widgets.ServiceLocator
import app.widget.belvara.BelvaRaWidgetEntryPoint
import app.widget.openpositions.di.OpenPositionsComponent
import backend.AccountsStore
import backend.MarketStore
import backend.StandInBackend
import backend.TradesStore
import com.garmetor.jaldalia.app.SignedInApp
import com.garmetor.jaldalia.app.clickDescribed
import com.garmetor.jaldalia.app.type
import com.garmetor.jaldalia.feature.widget.ui.belvara.BelvaRaWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.openpositions.OpenPositionsWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.pendingorders.PendingOrdersWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.quotes.QuotesWidgetReceiver
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o40.QuotesWidgetEntryPoint
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widgets.WidgetReceiver

/**
 * The socket widgets follow the signed-in user's trading as the app runs, with no refresh asked
 * for: the pending orders and open positions widgets take what the socket holds when the user
 * leaves the app, and the quotes widget takes each new price; a widget's load over the socket
 * leaves the app's own prices live.
 */
@RunWith(RobolectricTestRunner::class)
class LiveWidgetsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val user = StandInBackend.store.addUser("live${System.nanoTime()}", "live${System.nanoTime()}@example.com", "pw")
    /** The demo user's funded account, on which the app trades. */
    private val account = AccountsStore.of(StandInBackend.store.findUser("demo")!!.id).single { it.isPrimary }

    /** Places a widget of [receiver]'s kind on the home screen: Android updates it, then enables its kind. */
    private fun place(receiver: WidgetReceiver) {
        val provider = ComponentName(context, receiver.javaClass)
        val manager = AppWidgetManager.getInstance(context)
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().also { it.provider = provider })
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        manager.bindAppWidgetIdIfAllowed(7, provider)
        for (action in listOf(AppWidgetManager.ACTION_APPWIDGET_UPDATE, AppWidgetManager.ACTION_APPWIDGET_ENABLED)) {
            receiver.onReceive(context, Intent(action).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        }
    }

    /** Removes the widget that [place] placed: it is no longer placed, then deleted and its kind disabled. */
    private fun remove(receiver: WidgetReceiver) {
        val provider = ComponentName(context, receiver.javaClass)
        val manager = AppWidgetManager.getInstance(context)
        manager.installedProviders.filter { it.provider == provider }.forEach { shadowOf(manager).removeInstalledProvider(it) }
        for (action in listOf(AppWidgetManager.ACTION_APPWIDGET_DELETED, AppWidgetManager.ACTION_APPWIDGET_DISABLED)) {
            receiver.onReceive(context, Intent(action).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7))
        }
    }

    /**
     * Waits until [done] has held for five frames (a screen that has just come in takes its clicks
     * once its transition has run), the app's feedback prompt put off when it shows.
     */
    private fun SignedInApp.shows(what: String, done: () -> Boolean) {
        var frames = 0
        val held = settle {
            clickable("Later button")?.let { click("Later button") }
            frames = if (done()) frames + 1 else 0
            frames == 5
        }
        assertTrue("$what; the screen shows ${texts()}", held)
    }

    private fun SignedInApp.stored(what: String, done: suspend () -> Boolean) = shows(what) { runBlocking { done() } }

    private fun SignedInApp.clickLast(text: String) = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }.last { node ->
        SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /** Opens EURUSD's order screen from the Market tab with its [side] button. */
    private fun SignedInApp.order(side: String) {
        click("Market")
        shows("the market") { clickable("EURUSD") != null }
        click("EURUSD")
        shows("the details") { clickable(side) != null }
        click(side)
        shows("the order screen") { clickable("Pending order") != null }
    }

    private fun SignedInApp.leaveAndComeBack(what: String, done: suspend () -> Boolean) {
        controller.pause().stop()
        stored(what, done)
        controller.restart().resume()
    }

    @After
    fun removeTheTrades() = TradesStore.of(account).forEach(TradesStore::remove)

    @Test
    fun a_pending_order_placed_and_cancelled_in_the_app_shows_in_the_widget_and_leaves_it() = with(SignedInApp()) {
        place(PendingOrdersWidgetReceiver())
        val store = ServiceLocator.find(context, PendingOrdersWidgetEntryPoint::class.java)!!.pendingOrdersSnapshots()
        order("Buy button")
        click("Pending order")
        shows("the pending order's price") { "Opening price" in texts() }
        type(0, "1.08000")
        type(1, "0.03")
        clickLast("Buy button")
        shows("the order in the instrument's portfolio") { texts().any { it.startsWith("Pending order max limit 1.08") } }
        val placed = TradesStore.of(account).single().order
        leaveAndComeBack("the order in the widget") { store.snapshots.first().items.map { it.order } == listOf(placed) }

        clickDescribed("Back")
        shows("the market again") { clickable("Portfolio") != null }
        click("Portfolio")
        shows("the order in the portfolio") { clickable("Cancel verb") != null }
        click("Cancel verb")
        shows("the cancel's question") { clickable("Order close alert action button") != null }
        clickLast("Close")
        shows("the order cancelled") { clickable("Cancel verb") == null && TradesStore.of(account).isEmpty() }
        leaveAndComeBack("the widget without orders") { store.snapshots.first().let { it.status == ViewState.Empty && it.items.isEmpty() } }
    }

    @Test
    fun a_trade_bought_in_the_app_shows_in_the_open_positions_widget() = with(SignedInApp()) {
        place(OpenPositionsWidgetReceiver())
        val store = ServiceLocator.find(context, OpenPositionsComponent::class.java)!!.openPositionsSnapshots()
        order("Buy button")
        type(0, "0.05")
        shows("the typed volume") { "0.05" in texts() }
        clickLast("Buy button")
        shows("the trade in the instrument's portfolio") { "Purchase 0.05 Lots" in texts() }
        val bought = TradesStore.of(account).single().order
        leaveAndComeBack("the trade in the widget") { store.snapshots.first().items.map { it.order } == listOf(bought) }
    }

    @Test
    fun the_quotes_widget_takes_each_new_price_of_a_favourite() {
        MarketStore.favorites(user.id) += "GBPUSD"
        val price = MarketStore.find("GBPUSD")!!.bid
        with(SignedInApp(login = user.login)) {
            place(QuotesWidgetReceiver())
            val store = ServiceLocator.find(context, QuotesWidgetEntryPoint::class.java)!!.quotesRepository()
            stored("the favourite in the widget") { store.snapshots.first().items.any { it.symbol == "GBPUSD" } }
            MarketStore.setBid("GBPUSD", price + BigDecimal("0.00100"))
            stored("its new price in the widget") {
                store.snapshots.first().items.single { it.symbol == "GBPUSD" }.bid.compareTo(price + BigDecimal("0.00100")) == 0
            }
        }
        MarketStore.setBid("GBPUSD", price)
    }

    @Test
    fun the_app_keeps_its_live_prices_after_a_widgets_load_over_the_socket() = with(SignedInApp()) {
        val euro = MarketStore.find("EURUSD")!!.bid
        click("Market")
        shows("the market") { clickable("EURUSD") != null }
        click("EURUSD")
        shows("the details") { clickable("Buy button") != null }
        // The mini chart set to EURUSD loads the day's chart under the socket's lease; then the widget is removed.
        val config = BelvaRaSettings.getBelvaRaWidgetUserConfigStore(context)
        runBlocking { config.edit { it[BelvaRaSettings.symbolKey] = "EURUSD" } }
        try {
            place(BelvaRaWidgetReceiver())
            val store = ServiceLocator.find(context, BelvaRaWidgetEntryPoint::class.java)!!.belvaRaSnapshotStore()
            stored("the mini chart's EURUSD chart") { store.snapshots.first().status == ViewState.Content }
            remove(BelvaRaWidgetReceiver())
            MarketStore.setBid("EURUSD", BigDecimal("1.09230"))
            shows("the new price in the app") { texts().any { it.startsWith("1.0923") } }
            shows("its change from the day's start, 1.0845") { "+0.008 ∙ 0.72%" in texts() }
        } finally {
            MarketStore.setBid("EURUSD", euro)
            runBlocking { config.edit { it.remove(BelvaRaSettings.symbolKey) } }
        }
    }
}
