package com.garmetor.jaldalia.feature.widget

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import app.profitloss.ProfitLossContentState
import app.profitloss.ProfitLossWidget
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
import com.garmetor.jaldalia.feature.widget.ui.profitloss.action.NextProfitLossPeriodAction
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import profitloss.AccountKey
import profitloss.LoadStatus

/** The profit/loss widget: its data from the user's closed trades, its period button and its state rules. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfitLossWidgetTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The debug build's base-URL setting ("api-config"), the store that this test's app has open. */
    private val Context.apiConfig by preferencesDataStore("api-config")

    @Test
    fun a_signed_in_refresh_stores_each_periods_profit_from_the_closed_trades_and_the_widget_draws_it() = runBlocking {
        val json = Json { ignoreUnknownKeys = true }
        val user = StandInBackend.store.addUser("pl", "pl@example.com", "Pass12345")
        val token = StandInBackend.store.newToken(user)
        val account = AccountsStore.of(user.id).first()
        val now = System.currentTimeMillis() / 1000
        account.equity = BigDecimal("1000.00")
        ClosedTrades.book(account, BigDecimal("-40"), closeTime = now - 3 * 86_400)
        ClosedTrades.book(account, BigDecimal("25"), closeTime = now - 3_600)
        AccountManagerSessionStore(app, json).createSession("pl@example.com", token)
        app.apiConfig.edit { it[stringPreferencesKey("url")] = StandInBackend.start() }
        val widgets = ServiceLocator.find(app, CabinetWidgetComponent::class.java)!!.cabinetWidgets

        widgets.catalog.find("profit_loss")!!.runtime().update(fromUser = true)

        val snapshot = widgets.profitLoss.snapshots.now()
        // The day holds the last trade (25 on 960), the week both (-15 on 1000).
        assertEquals(BigDecimal("25.00") to BigDecimal("2.60"), snapshot.seriesFor(AccountKey.Day)!!.run { profit to percent })
        assertEquals(BigDecimal("-15.00") to BigDecimal("-1.50"), snapshot.seriesFor(AccountKey.Week)!!.run { profit to percent })
        assertEquals(ProfitLossContentState.Content, resolveProfitLossState(snapshot, AccountKey.Week, false))
        val card = object : GlanceAppWidget() {
            override suspend fun provideGlance(context: Context, id: GlanceId) = provideContent { ProfitLossWidget(app, snapshot, AccountKey.Day, false) }
        }
        card.update(app, AppWidgetId(3))
        card.writePng(AppWidgetId(3), File("target/widgets/profit_loss.png").apply { parentFile.mkdirs() })
        // The day's chart beside the header.
        assertTrue(chartPixels(card.rendered(AppWidgetId(3))!!) > 30)
    }

    @Test
    fun the_period_button_steps_the_widgets_period_day_week_month_and_round() = runBlocking {
        val config = ServiceLocator.find(app, ProfitLossBinding::class.java)!!.profitLossConfig()
        val periods = List(3) {
            NextProfitLossPeriodAction().onAction(app, AppWidgetId(9), object : ActionParameters() {})
            config.value.periodOf(9)
        }
        assertEquals(listOf(AccountKey.Week, AccountKey.Month, AccountKey.Day), periods)
        // Another widget keeps the default period.
        assertEquals(AccountKey.Day, config.value.periodOf(10))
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
