package com.garmetor.jaldalia.feature.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.AppWidgetId
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.belvara.BelvaRaSettings
import app.trading.data.OnePairWidgetUserConfigDataRepository
import app.trading.data.onePairWidgetUserConfigStore
import app.state6.ViewState
import app.trade.PendingOrdersWidget
import app.trade.PendingOrdersWidgetEntryPoint
import app.ui.widgets.ServiceLocator
import app.ui.widgets.WidgetChartColors
import app.ui.widgets.WidgetTheme
import androidx.compose.ui.graphics.toArgb
import app.widget.belvara.BelvaRaWidgetEntryPoint
import app.widget.belvara.toRenderModel
import backend.AccountsStore
import backend.MarketStore
import backend.StandInBackend
import backend.TradesStore
import com.garmetor.common.feature.auth.data.AccountManagerSessionStore
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote
import app.widget.onepair.OnePairWidgetEntryPoint
import com.garmetor.jaldalia.feature.widget.ui.belvara.BelvaRaWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.onepair.OnePairWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.openpositions.OpenPositionsWidgetReceiver
import app.widget.openpositions.di.OpenPositionsComponent
import app.calendar.calendarConfigKey
import app.calendar.dataStore
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPeriod
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarWidgetUserConfig
import com.garmetor.jaldalia.feature.widget.ui.economiccalendar.EconomicCalendarWidgetReceiver
import o40.EconomicCalendarEntryPoint
import com.garmetor.jaldalia.feature.widget.ui.pendingorders.PendingOrdersWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.quotes.QuotesWidgetReceiver
import o40.QuotesWidgetEntryPoint
import io.socket.engineio.client.Socket
import java.io.File
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import widgets.WidgetReceiver
import org.jetbrains.skia.Bitmap as SkiaBitmap
import org.jetbrains.skia.Image as SkiaImage

/**
 * The pending-orders, open-positions, quotes, mini-chart, one-pair and calendar widgets, updated as
 * Android updates them, for a user signed in on the stand-in backend: their refresh reads the user's
 * data (trading data over the socket) and the widget is drawn from it (its picture saved under
 * target/widgets).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TradingWidgetsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val user = StandInBackend.store.addUser("widgets${System.nanoTime()}", "w${System.nanoTime()}@example.com", "pw")
    private val account = AccountsStore.of(user.id).first { it.isPrimary }

    /** The debug build's base-URL setting ("api-config"), the store that this test's app has open. */
    private val Context.apiConfig by preferencesDataStore("api-config")

    init {
        // This app's own socket HTTP client, as SignedInApp gives each app: the sockets of earlier
        // tests' widgets still poll, and one client polls at most five sockets of a host at a time.
        Socket.setDefaultOkHttpCallFactory(OkHttpClient.Builder().readTimeout(Duration.ofMinutes(1)).build())
        val nodeUrl = StandInBackend.start().removeSuffix("/")
        val token = StandInBackend.store.newToken(user)
        // The instruments' icons come from the base URL that the debug build's setting holds.
        runBlocking { context.apiConfig.edit { it[stringPreferencesKey("url")] = StandInBackend.start() } }
        AccountManagerSessionStore(context, Json).run {
            createSession("${user.id}", token)
            updateSession("${user.id}", token, "secret-${user.id}", "0")
            runBlocking { save("node_url", nodeUrl) }
        }
    }

    /**
     * Updates the widget (at [minSizeDp] when given) as Android does until its refresh has stored
     * data, then once more: that update draws it.
     */
    private fun <T> update(receiver: WidgetReceiver, key: String, minSizeDp: Int? = null, stored: suspend () -> T?): T? {
        val provider = ComponentName(context, receiver.javaClass)
        val manager = AppWidgetManager.getInstance(context)
        // The widget is placed: its provider is installed and the id bound to it.
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().also { it.provider = provider })
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        manager.bindAppWidgetIdIfAllowed(7, provider)
        if (minSizeDp != null) {
            manager.updateAppWidgetOptions(7, bundleOf(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH to minSizeDp, AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT to minSizeDp))
        }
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
        // The socket's model runs on the main looper, which this wait lets run.
        val found = runBlocking { withTimeoutOrNull(20_000) { while (stored() == null) { shadowOf(Looper.getMainLooper()).idle(); delay(20) } }; stored() }
        val work = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("widget_${key}_immediate").single() }
        repeat(1000) { if (!work().state.isFinished) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(WorkInfo.State.SUCCEEDED, work().state)
        receiver.onReceive(context, intent)
        assertNotNull(drawn(first)?.takeIf { it !== first })
        receiver.glanceAppWidget.writePng(AppWidgetId(7), File("target/widgets/$key.png").apply { parentFile.mkdirs() })
        return found
    }

    /**
     * Signs out once the refresh of the update before has ended (an update that finds one running
     * skips), updates the widget again and waits until [stored] gives its signed-out snapshot (the
     * socket's model runs on the main looper, which the waits let run).
     */
    private fun <T> signOutAndUpdate(receiver: WidgetReceiver, key: String, stored: suspend () -> T?): T? {
        val work = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("widget_${key}_immediate").single() }
        repeat(1000) { if (!work().state.isFinished) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val sessions = AccountManagerSessionStore(context, Json)
        sessions.clearSession()
        // The account manager removes the account on a thread of its own.
        runBlocking { withTimeoutOrNull(20_000) { while (sessions.sessionExists()) { shadowOf(Looper.getMainLooper()).idle(); delay(20) } } }
        receiver.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(context, receiver.javaClass)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        return runBlocking {
            withTimeoutOrNull(20_000) { while (stored() == null) { shadowOf(Looper.getMainLooper()).idle(); delay(20) } }
            stored()
        }
    }

    @Test
    fun the_pending_orders_widget_shows_the_users_buy_limit_and_its_row_opens_the_portfolio() {
        val order = TradesStore.open(account, "EURUSD", 2, BigDecimal("0.10"), BigDecimal("1.01000"), BigDecimal.ZERO, BigDecimal.ZERO)

        val receiver = PendingOrdersWidgetReceiver()
        val shown = update(receiver, "pending_orders") {
            ServiceLocator.find(context, PendingOrdersWidgetEntryPoint::class.java)!!.pendingOrdersSnapshots().snapshots.first()
                .takeIf { it.status == ViewState.Content }
        }

        val item = shown!!.items.single()
        assertEquals(order.order, item.order)
        assertEquals(0, BigDecimal("1.01000").compareTo(item.openPrice))
        // A buying order is priced at the live bid.
        assertEquals(0, MarketStore.find("EURUSD")!!.bid.compareTo(item.currentPrice))
        assertEquals("${account.login}", shown.accountLogin)
        // The pair's icon: the quote currency's badge (the base one's is about as dark as the text).
        assertTrue(pixelsNear(receiver.glanceAppWidget.rendered(AppWidgetId(7))!!, badge("USD")) > 20)
        // The widget's content as its update composes it, read and tapped: the row shows the symbol
        // and the side (a buy limit is a purchase) with the prices, and opens the app on the portfolio.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val scene = ImageComposeScene(250, 250) {
            CompositionLocalProvider(
                LocalContext provides context,
                androidx.compose.ui.platform.LocalContext provides context,
                androidx.compose.ui.platform.LocalConfiguration provides context.resources.configuration,
                LocalSize provides DpSize(250.dp, 250.dp),
            ) {
                PendingOrdersWidget(context, shown, shown.items, emptyMap(), false, launch)
            }
        }
        scene.render()
        val row = scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
            .single { SemanticsActions.OnClick in it.config && "EURUSD" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertEquals(listOf("EURUSD", "Purchase", "1.01000"), row.config[SemanticsProperties.Text].map { it.text }.take(3))
        row.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("portfolio", shadowOf(context).nextStartedActivity.getStringExtra("deep_link_value"))
        scene.close()

        // Signed out, the next update stores the widget's logged-out state in place of the orders.
        val store = ServiceLocator.find(context, PendingOrdersWidgetEntryPoint::class.java)!!.pendingOrdersSnapshots()
        val signedOut = signOutAndUpdate(receiver, "pending_orders") { store.snapshots.first().takeIf { it.status == ViewState.LoggedOut } }
        assertEquals(ViewState.LoggedOut to emptyList<Any>(), signedOut?.status to signedOut?.items)
    }

    @Test
    fun the_open_positions_widget_draws_the_users_open_trade() {
        val trade = TradesStore.open(account, "EURUSD", 0, BigDecimal("0.10"), MarketStore.find("EURUSD")!!.ask, BigDecimal.ZERO, BigDecimal.ZERO)

        val receiver = OpenPositionsWidgetReceiver()
        val shown = update(receiver, "open_positions", minSizeDp = 300) {
            ServiceLocator.find(context, OpenPositionsComponent::class.java)!!.openPositionsSnapshots().snapshots.first()
                .takeIf { it.status == ViewState.Content }
        }

        assertEquals(listOf(trade.order), shown!!.items.map { it.order })
        // The position's row, its side a purchase, in the widgets' colour for a rise.
        assertTrue(pixelsNear(receiver.glanceAppWidget.rendered(AppWidgetId(7))!!, WidgetTheme.colors.positive.getColor(context).toArgb()) > 10)
    }

    @Test
    fun the_mini_chart_shows_the_chosen_pairs_quote_and_price_history() {
        runBlocking { BelvaRaSettings.getBelvaRaWidgetUserConfigStore(context).edit { it[BelvaRaSettings.symbolKey] = "EURUSD" } }
        val euro = MarketStore.find("EURUSD")!!

        val receiver = BelvaRaWidgetReceiver()
        val shown = update(receiver, "mini_chart") {
            ServiceLocator.find(context, BelvaRaWidgetEntryPoint::class.java)!!.belvaRaSnapshotStore().snapshots.first().quote
        }

        assertEquals(0, euro.bid.compareTo(shown!!.bid))
        assertTrue(shown.chartPoints.size >= 2)
        assertTrue(chartPixels(receiver.glanceAppWidget.rendered(AppWidgetId(7))!!) > 100)

        // Signed out, the next update stores the logged-out state and forgets the chosen pair.
        val store = ServiceLocator.find(context, BelvaRaWidgetEntryPoint::class.java)!!.belvaRaSnapshotStore()
        val signedOut = signOutAndUpdate(receiver, "mini_chart") { store.snapshots.first().takeIf { it.status == ViewState.LoggedOut } }
        assertEquals(BelvaRaSnapshot(ViewState.LoggedOut), signedOut)
        assertNull(runBlocking { BelvaRaSettings.getBelvaRaWidgetUserConfigStore(context).data.first()[BelvaRaSettings.symbolKey] })
    }

    @Test
    fun the_quotes_widget_draws_each_rows_instrument_icon() {
        MarketStore.favorites(user.id) += "EURUSD"

        val receiver = QuotesWidgetReceiver()
        val shown = update(receiver, "quotes") {
            ServiceLocator.find(context, QuotesWidgetEntryPoint::class.java)!!.quotesRepository().snapshots.first().items.takeIf { it.isNotEmpty() }
        }

        assertEquals(listOf("EURUSD"), shown!!.map { it.symbol })
        // The stand-in's round badges of the pair's two currencies, each in a colour of its own.
        val picture = receiver.glanceAppWidget.rendered(AppWidgetId(7))!!
        for (currency in listOf("EUR", "USD")) assertTrue(currency, pixelsNear(picture, badge(currency)) > 20)
    }

    @Test
    fun the_large_one_pair_widget_draws_the_chosen_pairs_price_chart() {
        runBlocking { context.onePairWidgetUserConfigStore.edit { it[OnePairWidgetUserConfigDataRepository.symbolKey] = "EURUSD" } }
        // The day's history moves, so the chart has a line to draw.
        MarketStore.setBid("EURUSD", MarketStore.find("EURUSD")!!.bid + BigDecimal("0.00050"))

        val receiver = OnePairWidgetReceiver()
        val shown = update(receiver, "one_pair", minSizeDp = 300) {
            ServiceLocator.find(context, OnePairWidgetEntryPoint::class.java)!!.onePairSnapshots().snapshots.first().quote
        }

        assertEquals("EURUSD", shown!!.symbol)
        assertTrue(shown.chartPoints.size >= 2)
        assertTrue(chartPixels(receiver.glanceAppWidget.rendered(AppWidgetId(7))!!) > 100)
        // Its change from the day's start, a rise, in the widgets' colour for a rise.
        assertTrue(pixelsNear(receiver.glanceAppWidget.rendered(AppWidgetId(7))!!, WidgetTheme.colors.positive.getColor(context).toArgb()) > 10)
    }

    @Test
    fun the_calendar_widget_draws_the_chosen_periods_events_with_their_priorities() {
        val config = EconomicCalendarWidgetUserConfig(period = CalendarPeriod.NextWeek)
        runBlocking { context.dataStore.edit { it[calendarConfigKey] = Json.encodeToString(EconomicCalendarWidgetUserConfig.serializer(), config) } }
        try {
            val receiver = EconomicCalendarWidgetReceiver()
            val shown = update(receiver, "economic_calendar") {
                ServiceLocator.find(context, EconomicCalendarEntryPoint::class.java)!!.economicCalendarRepository().snapshots.first().events.takeIf { it.isNotEmpty() }
            }

            // The first event's row draws its priority's icon (a plain square of its own colour).
            val icon = listOf("low", "medium", "high")[shown!!.first().priority.coerceIn(1, 3) - 1]
            val id = context.resources.getIdentifier("widget_calendar_priority_${icon}_16", "drawable", context.packageName)
            val colour = android.graphics.BitmapFactory.decodeResource(context.resources, id).getPixel(8, 8)
            assertTrue(pixelsNear(receiver.glanceAppWidget.rendered(AppWidgetId(7))!!, colour) > 20)
        } finally {
            // The calendar's settings store outlives the test's app.
            runBlocking { context.dataStore.edit { it.remove(calendarConfigKey) } }
        }
    }

    @Test
    fun a_chart_fetched_for_the_symbol_chosen_before_is_not_drawn_for_a_new_one() {
        val quote = OnePairQuote("EURUSD", "EURUSD", 5, BigDecimal.ONE, BigDecimal.ONE)
        val snapshot = BelvaRaSnapshot(ViewState.Content, "EURUSD", quote, 5)

        assertNull(snapshot.toRenderModel(symbol = "USDJPY").quote)
        assertEquals(quote, snapshot.toRenderModel(symbol = null).quote)
    }
}

/** How many pixels of the picture are drawn in the charts' line colour (the theme's accent), which nothing else in the widgets uses. */
internal fun chartPixels(picture: SkiaImage): Int = pixelsNear(picture, WidgetChartColors.light.contentAccent)

/** The colour of the stand-in backend's icon badge for [code]. */
private fun badge(code: String): Int = 0xFF000000.toInt() or (code.hashCode() and 0x7f7f7f)

/** How many pixels of the picture are drawn in about the colour [argb]. */
internal fun pixelsNear(picture: SkiaImage, argb: Int): Int {
    val bitmap = SkiaBitmap.makeFromImage(picture)
    fun near(pixel: Int, shift: Int) = kotlin.math.abs((pixel shr shift and 0xFF) - (argb shr shift and 0xFF)) <= 24
    return (0 until bitmap.width).sumOf { x -> (0 until bitmap.height).count { y -> bitmap.getColor(x, y).let { near(it, 16) && near(it, 8) && near(it, 0) } } }
}
