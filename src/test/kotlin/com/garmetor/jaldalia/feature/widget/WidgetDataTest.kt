package com.garmetor.jaldalia.feature.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.AppWidgetId
import app.widget.balance.Screen
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.belvara.BelvaRaSettings
import app.trading.data.OnePairWidgetUserConfigDataRepository
import app.trading.data.onePairWidgetUserConfigStore
import com.garmetor.common.app.component.AppComponentHolder
import app.dorvarel.DorvaRelStatus
import app.store.SnapshotRepository
import app.store.StringSetStore
import app.state6.ViewState
import app.ui.widgets.ServiceLocator
import backend.AccountsStore
import backend.MarketStore
import backend.StandInBackend
import backend.TradesStore
import com.garmetor.common.app.data.storage.GeneralPreferences
import com.garmetor.common.feature.auth.data.AccountManagerSessionStore
import com.garmetor.common.feature.auth.data.AuthSessionDataRepository
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import com.garmetor.jaldalia.feature.widget.data.selrelin.entity.SelreLinAccountModel
import com.garmetor.jaldalia.feature.widget.data.selrelin.entity.SelreLinAccountsResponse
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot
import equity.BalanceEquityDefaults
import selrelin.SelreLinApi
import selrelin.SelreLinLoader
import selrelin.SelreLinUpdater
import com.garmetor.jaldalia.feature.widget.data.CabinetWidgets
import com.garmetor.jaldalia.feature.widget.di.CabinetWidgetComponent
import com.garmetor.jaldalia.feature.widget.ui.onepair.OnePairWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.belvara.BelvaRaWidgetReceiver
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot
import com.garmetor.jaldalia.feature.widget.ui.openpositions.OpenPositionsWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.quotes.QuotesWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.selrelin.SelreLinWidgetReceiver
import io.socket.engineio.client.Socket
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widgets.WidgetReceiver

/** The snapshot a widget's store holds now. */
internal fun <T> Flow<T>.now(): T = runBlocking { first() }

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

    /** The debug build's base-URL setting ("api-config"), the store that this test's app has open. */
    private val Context.apiConfig by preferencesDataStore("api-config")

    @Before
    fun signIn() = runBlocking {
        // This app's own socket HTTP client, as SignedInApp gives each app (see TradingWidgetsTest).
        Socket.setDefaultOkHttpCallFactory(OkHttpClient.Builder().readTimeout(Duration.ofMinutes(1)).build())
        val nodeUrl = StandInBackend.start().removeSuffix("/")
        val token = StandInBackend.store.newToken(user)
        // The app's Retrofit calls go to the base URL that the debug build's setting holds.
        app.apiConfig.edit { it[stringPreferencesKey("url")] = StandInBackend.start() }
        AccountManagerSessionStore(app, Json).apply {
            createSession("${user.id}", token)
            updateSession("${user.id}", token, "secret-${user.id}", "")
            save("node_url", nodeUrl)
        }
        account.equity = BigDecimal("1000.00")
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
            // The widget is placed: its provider is installed and the id bound to it.
            shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(AppWidgetProviderInfo().also { it.provider = provider })
            shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true)
            AppWidgetManager.getInstance(app).bindAppWidgetIdIfAllowed(id, provider)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        } else {
            // Deleted, the widget is no longer placed.
            if (action == AppWidgetManager.ACTION_APPWIDGET_DELETED) AppWidgetManager.getInstance(app).installedProviders
                .filter { it.provider == provider }.forEach { shadowOf(AppWidgetManager.getInstance(app)).removeInstalledProvider(it) }
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        }
        receiver.onReceive(app, intent)
    }

    @Test
    fun each_widgets_update_stores_the_signed_in_users_quotes_and_positions_and_no_pair_without_a_chosen_one() {
        val widgets = widgets()
        deliver(QuotesWidgetReceiver(), 7)
        deliver(OpenPositionsWidgetReceiver(), 8)
        deliver(OnePairWidgetReceiver(), 9)
        deliver(BelvaRaWidgetReceiver(), 10)

        awaitOnMain { widgets.quotes.snapshots.now().status == ViewState.Content }
        assertEquals(listOf("USDJPY", "EURUSD"), widgets.quotes.snapshots.now().items.map { it.symbol })
        assertEquals(0, euro.bid.compareTo(widgets.quotes.snapshots.now().items[1].bid))

        awaitOnMain { widgets.openPositions.snapshots.now().status == ViewState.Content }
        assertEquals(listOf(trade.order), widgets.openPositions.snapshots.now().items.map { it.order })
        // The buy is priced at the live bid, its profit worked out again at it.
        val position = widgets.openPositions.snapshots.now().items.single()
        assertEquals(0, euro.bid.compareTo(position.currentPrice))
        assertEquals(0, trade.profit(euro).compareTo(position.profit))
        assertEquals(account.currency, widgets.openPositions.snapshots.now().currency)

        // With no instrument chosen for them, the one-pair widget and the mini chart show their
        // empty state, whatever the favourites.
        awaitOnMain { widgets.onePair.snapshots.now().updatedAtEpochMs > 0 && widgets.belvaRa.snapshots.now().updatedAtEpochMs > 0 }
        assertEquals(OnePairSnapshot(ViewState.Empty, null, widgets.onePair.snapshots.now().updatedAtEpochMs), widgets.onePair.snapshots.now())
        assertEquals(BelvaRaSnapshot(ViewState.Empty, null, null, widgets.belvaRa.snapshots.now().updatedAtEpochMs), widgets.belvaRa.snapshots.now())

    }

    @Test
    fun the_balance_widget_draws_the_primary_accounts_equity_margin_level_and_health() {
        val receiver = SelreLinWidgetReceiver()
        deliver(receiver, 10)

        awaitOnMain { widgets().selreLin.snapshots.now().status == ViewState.Content }
        val shown = widgets().selreLin.snapshots.now()
        // The equity is the account's balance with the open trade's floating result; the trade
        // holds 0.10 lots of 100,000 euros at the bid, at the account's leverage.
        val equity = account.equity + trade.profit(euro)
        val margin = BigDecimal("0.10").multiply(euro.contractSize).multiply(euro.bid).divide(account.leverage.toBigDecimal(), 2, RoundingMode.HALF_UP)
        assertEquals(0, equity.compareTo(shown.equity))
        assertEquals(0, margin.compareTo(shown.usingMargin))
        assertEquals(0, (equity - margin).compareTo(shown.freeMargin))
        assertEquals(equity.multiply(BigDecimal(100)).divide(margin, 2, RoundingMode.HALF_UP).toFloat(), shown.dorvaRelPercent)
        assertEquals(DorvaRelStatus.Healthy, shown.marginHealth)
        assertEquals(account.currency, shown.currencyCode)
        // The next update draws what the refresh stored.
        val before = receiver.glanceAppWidget.rendered(AppWidgetId(10))
        deliver(receiver, 10)
        awaitOnMain { receiver.glanceAppWidget.rendered(AppWidgetId(10)).let { it != null && it !== before } }
        // The widget's content as its update composes it shows the equity and the margin in use.
        val scene = ImageComposeScene(250, 250) {
            CompositionLocalProvider(
                LocalContext provides app,
                androidx.compose.ui.platform.LocalContext provides app,
                androidx.compose.ui.platform.LocalConfiguration provides app.resources.configuration,
                LocalSize provides DpSize(250.dp, 110.dp),
            ) { Screen(app, shown, false, null) }
        }
        scene.render()
        val digits = scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text.filter(Char::isDigit) }
        scene.close()
        for (amount in listOf(equity, margin)) assertTrue("$amount", amount.setScale(2, RoundingMode.HALF_UP).unscaledValue().toString() in digits)
    }

    @Test
    fun a_stored_snapshot_is_read_back_by_a_new_store_over_its_file() = runBlocking {
        widgets().catalog.find("balance_equity")!!.runtime().update(forceRefresh = true)
        val stored = widgets().selreLin.snapshots.first()

        // A new process opens the widget's file anew: a copy of it stands for that here.
        val file = File(app.filesDir, "datastore/widget_balance_equity.preferences_pb")
        val copy = file.copyTo(File(app.filesDir, "datastore/next_process.preferences_pb"))
        val reopened = SnapshotRepository(PreferenceDataStoreFactory.create { copy }, SelreLinSnapshot.serializer(), BalanceEquityDefaults.emptySnapshot())

        assertEquals(ViewState.Content, stored.status)
        assertEquals(stored, reopened.snapshots.first())
    }

    @Test
    fun the_margin_health_leaves_a_state_only_past_its_wider_bound_and_a_failed_load_keeps_the_last_values() = runBlocking {
        var level = BigDecimal.ZERO
        var fails = false
        val api = object : SelreLinApi {
            override suspend fun fetchAccounts(): SelreLinAccountsResponse {
                if (fails) throw IOException("offline")
                val active = Json.decodeFromString(PolymorphicValueSerializer, "true")
                return SelreLinAccountsResponse(listOf(SelreLinAccountModel(true, active, "USD", equity = level, margin = BigDecimal(100), marginCallLevel = 100f)))
            }
        }
        val sessions = AccountManagerSessionStore(app, Json)
        val loader = SelreLinLoader(sessions, api)
        suspend fun health(percent: Int, previous: DorvaRelStatus?): DorvaRelStatus? {
            level = percent.toBigDecimal()
            return loader.buildSnapshot(previous)!!.marginHealth
        }
        // With the call level at 100: Danger below it, Healthy from twice it.
        assertEquals(listOf(DorvaRelStatus.Danger, DorvaRelStatus.Warning, DorvaRelStatus.Healthy), listOf(health(90, null), health(150, null), health(200, null)))
        assertEquals(listOf(DorvaRelStatus.Warning, DorvaRelStatus.Healthy), listOf(health(210, DorvaRelStatus.Warning), health(230, DorvaRelStatus.Warning)))
        assertEquals(listOf(DorvaRelStatus.Danger, DorvaRelStatus.Warning), listOf(health(110, DorvaRelStatus.Danger), health(130, DorvaRelStatus.Danger)))
        assertEquals(DorvaRelStatus.Warning, health(50, DorvaRelStatus.Healthy))

        val store = widgets().selreLin
        val runtime = SelreLinUpdater(store, loader, widgets().refresher, StringSetStore(), sessions, AuthSessionDataRepository(sessions, GeneralPreferences(app)))
        level = BigDecimal(300)
        runtime.update(false)
        fails = true
        runtime.update(false)
        val kept = store.snapshots.first()
        assertEquals(ViewState.Error to 0, kept.status to BigDecimal(300).compareTo(kept.equity))
    }

    @Test
    fun deleting_the_last_open_positions_widget_drops_its_positions() {
        val widgets = widgets()
        deliver(OpenPositionsWidgetReceiver(), 8)
        awaitOnMain { widgets.openPositions.snapshots.now().items.size == 1 }

        deliver(OpenPositionsWidgetReceiver(), 8, AppWidgetManager.ACTION_APPWIDGET_DELETED)

        awaitOnMain { widgets.openPositions.snapshots.now().items.isEmpty() }
        assertEquals(ViewState.LoggedOut, widgets.openPositions.snapshots.now().status)
    }

    @Test
    fun the_first_widget_of_a_kind_starts_its_periodic_refresh_and_the_last_one_stops_it() {
        val widgets = widgets()
        val periodic = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("widget_quotes_periodic") }

        // Placed, the widget is updated and then enabled, as Android does for the first of a kind.
        deliver(QuotesWidgetReceiver(), 7)
        deliver(QuotesWidgetReceiver(), 7, AppWidgetManager.ACTION_APPWIDGET_ENABLED)
        awaitOnMain { widgets.quotes.snapshots.now().status == ViewState.Content && periodic().size == 1 }

        deliver(QuotesWidgetReceiver(), 7, AppWidgetManager.ACTION_APPWIDGET_DELETED)
        deliver(QuotesWidgetReceiver(), 7, AppWidgetManager.ACTION_APPWIDGET_DISABLED)
        awaitOnMain { periodic().isEmpty() }
    }

    @Test
    fun placed_pair_widgets_follow_the_pair_chosen_for_them_and_the_apps_log_out_resets_them() {
        val widgets = widgets()
        for ((receiver, id) in listOf(BelvaRaWidgetReceiver() to 10, OnePairWidgetReceiver() to 11)) {
            deliver(receiver, id)
            deliver(receiver, id, AppWidgetManager.ACTION_APPWIDGET_ENABLED)
        }
        val works = { listOf("mini_chart", "one_pair").flatMap { key -> listOf("immediate", "periodic").flatMap { WorkManager.getInstance(app).getWorkInfosForUniqueWork("widget_${key}_$it") } } }
        // Once the refresh work that placing them started has ended, only the runtimes' observers,
        // which the app's widget starter runs, see the pair chosen next.
        awaitOnMain {
            widgets.belvaRa.snapshots.now().updatedAtEpochMs > 0 && widgets.onePair.snapshots.now().updatedAtEpochMs > 0 &&
                works().size == 4 && works().none { it.state == WorkInfo.State.RUNNING }
        }
        // The day's history moves, so the pair has a chart to show.
        MarketStore.setBid("EURUSD", euro.bid + BigDecimal("0.00050"))
        runBlocking {
            BelvaRaSettings.getBelvaRaWidgetUserConfigStore(app).edit { it[BelvaRaSettings.symbolKey] = "EURUSD" }
            app.onePairWidgetUserConfigStore.edit { it[OnePairWidgetUserConfigDataRepository.symbolKey] = "EURUSD" }
        }

        try {
            awaitOnMain { widgets.belvaRa.snapshots.now().quote != null && widgets.onePair.snapshots.now().quote != null }
            assertEquals(0, euro.bid.compareTo(widgets.belvaRa.snapshots.now().quote!!.bid))
            assertEquals(0, euro.bid.compareTo(widgets.onePair.snapshots.now().quote!!.bid))

            // Signing out from the app resets the placed widgets: their logged-out state, no pair
            // chosen for the mini chart.
            runBlocking { (app as AppComponentHolder).appComponent.authSessionRepository().logout() }
            awaitOnMain { widgets.belvaRa.snapshots.now().status == ViewState.LoggedOut && widgets.onePair.snapshots.now().status == ViewState.LoggedOut }
            assertEquals(null, runBlocking { BelvaRaSettings.getBelvaRaWidgetUserConfigStore(app).data.first()[BelvaRaSettings.symbolKey] })
        } finally {
            // The chosen pairs' stores outlive the test's app.
            runBlocking {
                app.onePairWidgetUserConfigStore.edit { it.remove(OnePairWidgetUserConfigDataRepository.symbolKey) }
                BelvaRaSettings.getBelvaRaWidgetUserConfigStore(app).edit { it.remove(BelvaRaSettings.symbolKey) }
            }
        }
    }
}
