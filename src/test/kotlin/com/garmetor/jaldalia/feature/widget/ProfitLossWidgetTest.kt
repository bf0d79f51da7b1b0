package com.garmetor.jaldalia.feature.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.AppWidgetId
import app.profitloss.ProfitLossContentState
import app.profitloss.di.ProfitLossBinding
import app.profitloss.periodOf
import app.profitloss.resolveProfitLossState
import app.state6.ViewState
import app.ui.widgets.ServiceLocator
import app.widget.profitloss2.mapToSeries
import app.widget.profitloss2.mergeErrorSeries
import backend.AccountsStore
import backend.ClosedTrades
import backend.StandInBackend
import com.garmetor.common.feature.auth.data.AccountManagerSessionStore
import com.garmetor.jaldalia.feature.widget.di.CabinetWidgetComponent
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossPoint
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import com.garmetor.jaldalia.feature.widget.ui.profitloss.ProfitLossWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.profitloss.action.NextProfitLossPeriodAction
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import profitloss.AccountKey
import profitloss.LoadStatus

/**
 * The profit/loss widget: its data from the user's closed trades through its runtime, its failed
 * load, its period button and its state rules.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfitLossWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val receiver = ProfitLossWidgetReceiver()

    /** The debug build's base-URL setting ("api-config"), the store that this test's app has open. */
    private val Context.apiConfig by preferencesDataStore("api-config")

    /** A user signed in with a primary account of 1000 that lost 40 three days ago and won 25 an hour ago. */
    private fun signIn(baseUrl: String) = runBlocking {
        val user = StandInBackend.store.addUser("pl${System.nanoTime()}", "pl${System.nanoTime()}@example.com", "Pass12345")
        val account = AccountsStore.of(user.id).first { it.isPrimary }
        val now = System.currentTimeMillis() / 1000
        account.equity = BigDecimal("1000.00")
        ClosedTrades.book(account, BigDecimal("-40"), closeTime = now - 3 * 86_400)
        ClosedTrades.book(account, BigDecimal("25"), closeTime = now - 3_600)
        AccountManagerSessionStore(app, Json { ignoreUnknownKeys = true }).createSession(user.email, StandInBackend.store.newToken(user))
        app.apiConfig.edit { it[stringPreferencesKey("url")] = baseUrl }
    }

    /** The widget with [id], placed as Android places it, is handed APPWIDGET_UPDATE. */
    private fun update(id: Int) {
        val provider = ComponentName(app, receiver.javaClass)
        val manager = AppWidgetManager.getInstance(app)
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().also { it.provider = provider })
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        manager.bindAppWidgetIdIfAllowed(id, provider)
        receiver.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    }

    private fun awaitOnMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(done())
    }

    private fun widgets() = ServiceLocator.find(app, CabinetWidgetComponent::class.java)!!.cabinetWidgets

    @Test
    fun a_signed_in_update_stores_each_periods_profit_from_the_closed_trades_and_the_widget_draws_it() {
        signIn(StandInBackend.start())
        val store = widgets().profitLoss

        update(3)

        // The refresh work stores what the runtime loaded; the next update draws it.
        awaitOnMain { store.snapshots.now().seriesFor(AccountKey.Week)?.profit != null }
        val snapshot = store.snapshots.now()
        // The day holds the last trade (25 on 960), the week both (-15 on 1000).
        assertEquals(BigDecimal("25.00") to BigDecimal("2.60"), snapshot.seriesFor(AccountKey.Day)!!.run { profit to percent })
        assertEquals(BigDecimal("-15.00") to BigDecimal("-1.50"), snapshot.seriesFor(AccountKey.Week)!!.run { profit to percent })
        assertEquals(ProfitLossContentState.Content, resolveProfitLossState(snapshot, AccountKey.Week, false))
        val before = receiver.glanceAppWidget.rendered(AppWidgetId(3))
        update(3)
        // The day's chart beside the header.
        awaitOnMain { receiver.glanceAppWidget.rendered(AppWidgetId(3)).let { it != null && it !== before && chartPixels(it) > 30 } }
        receiver.glanceAppWidget.writePng(AppWidgetId(3), File("target/widgets/profit_loss.png").apply { parentFile.mkdirs() })
    }

    @Test
    fun a_failed_load_keeps_the_stored_profit_marked_as_an_error_and_reports_it() = runBlocking {
        // The backend knows no accounts list under this base URL: the load fails with its error.
        signIn(StandInBackend.start() + "gone/")
        val widgets = widgets()
        val loaded = ProfitLossSnapshot(ViewState.Content, 5, "1:2", series = listOf(ProfitLossSeries(AccountKey.Day, ViewState.Content, profit = BigDecimal.TEN)))
        widgets.profitLoss.save(loaded)
        val provider = ComponentName(app, receiver.javaClass)
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(AppWidgetProviderInfo().also { it.provider = provider })
        shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true)
        AppWidgetManager.getInstance(app).bindAppWidgetIdIfAllowed(4, provider)

        val failure = runCatching { widgets.catalog.find("profit_loss")!!.runtime().update(forceRefresh = false) }.exceptionOrNull()

        assertEquals("P&L snapshot unavailable", (failure as IOException).message)
        assertEquals(loaded.copy(state = ViewState.Error), widgets.profitLoss.snapshots.now())
        assertFalse(widgets.refreshState.observe("profit_loss").first())
    }

    @Test
    fun the_period_button_steps_the_widgets_period_day_week_month_and_round() = runBlocking {
        val configs = ServiceLocator.find(app, ProfitLossBinding::class.java)!!.profitLossRepository().configs
        val periods = List(3) {
            NextProfitLossPeriodAction().onAction(app, AppWidgetId(9), object : ActionParameters() {})
            configs.first().periodOf(9)
        }
        assertEquals(listOf(AccountKey.Week, AccountKey.Month, AccountKey.Day), periods)
        // Another widget keeps the default period.
        assertEquals(AccountKey.Day, configs.first().periodOf(10))
    }

    @Test
    fun a_series_needs_values_at_both_ends_and_a_failed_one_keeps_the_last_loaded_profit() {
        val points = listOf(ProfitLossPoint(1, BigDecimal("200")), ProfitLossPoint(2, null), ProfitLossPoint(3, BigDecimal("250.5")))
        val series = mapToSeries(AccountKey.Day, points, 5)
        assertEquals(BigDecimal("50.50") to BigDecimal("25.25"), series.profit to series.percent)
        assertNull(mapToSeries(AccountKey.Day, points.take(2), 5).profit)
        assertNull(mapToSeries(AccountKey.Day, listOf(ProfitLossPoint(1, BigDecimal.ZERO), ProfitLossPoint(2, BigDecimal.ONE)), 5).percent)

        val failed = ProfitLossSnapshot(series = listOf(ProfitLossSeries(AccountKey.Day, ViewState.Error, failure = LoadStatus.NoConnection)), key = "1:2")
        val merged = failed.mergeErrorSeries(ProfitLossSnapshot(series = listOf(series), key = "1:2")).seriesFor(AccountKey.Day)!!
        assertEquals(BigDecimal("50.50") to LoadStatus.NoConnection, merged.profit to merged.failure)
        // Another account's series are never taken over.
        assertEquals(failed, failed.mergeErrorSeries(ProfitLossSnapshot(series = listOf(series), key = "1:3")))
        val loadError = failed.copy(series = listOf(ProfitLossSeries(AccountKey.Day, ViewState.Error, failure = LoadStatus.LoadError)))
        assertEquals(ProfitLossContentState.LoadError, resolveProfitLossState(loadError, AccountKey.Day, true))
        assertEquals(ProfitLossContentState.LoggedOut, resolveProfitLossState(ProfitLossSnapshot(ViewState.LoggedOut, series = listOf(series)), AccountKey.Day, false))
        assertEquals(ProfitLossContentState.Loading, resolveProfitLossState(ProfitLossSnapshot(), AccountKey.Day, true))
        assertEquals(ProfitLossContentState.Empty, resolveProfitLossState(ProfitLossSnapshot(updatedAt = 5), AccountKey.Day, false))
    }
}
