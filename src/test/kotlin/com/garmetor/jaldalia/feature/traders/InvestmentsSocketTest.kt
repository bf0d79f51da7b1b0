package com.garmetor.jaldalia.feature.traders

import android.os.Looper
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import backend.AccountsStore
import backend.BackendStore
import backend.MarketStore
import backend.MoreStore
import backend.StandInBackend
import backend.TradersStore
import backend.TradesStore
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.domain.entity.SocketConnectCredentials
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.account.data.AccountsDataRepository
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.trade.data.TradeDatabase
import com.garmetor.jaldalia.feature.traders.data.TradersApi
import com.garmetor.jaldalia.feature.traders.data.TradersRepositoryImpl
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyType
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Investments, balance operations, popularity and partners of the stand-in backend, read through the program's socket client and repositories. */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class InvestmentsSocketTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val json = Json { ignoreUnknownKeys = true }
    private val base = StandInBackend.start()
    private val sockets = mutableListOf<WebSocketDispatcher>()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        sockets.forEach { it.disconnect(dropCache = true) }
        scope.cancel()
        Dispatchers.resetMain()
    }

    private fun user(name: String) = "$name${System.nanoTime()}".let { StandInBackend.store.addUser(it, "$it@example.com", "pw") }
        .also { StandInBackend.store.newToken(it) }

    private suspend fun signedIn(user: BackendStore.User) = WebSocketDispatcher(json).apply {
        sockets += this
        init(scope)
        connect(base.removeSuffix("/"), SocketConnectCredentials(UserId(user.id), "secret-${user.id}"))
        ready.first()
        sendEvent("trading_init")
        tradingInit.first()
    }

    private fun client(user: BackendStore.User) = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val token = StandInBackend.store.tokensOf(user).last()
        chain.proceed(request.newBuilder().header("token", token).build())
    }.build()

    private fun api(user: BackendStore.User): TradersApi = Retrofit.Builder().baseUrl(base).client(client(user))
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build().create(TradersApi::class.java)

    private fun repository(user: BackendStore.User, socket: WebSocketDispatcher) = TradersRepositoryImpl(
        api(user), fake(), fake(), socket, InstrumentIconCreator(baseUrlProvider),
        TradeDatabase(AndroidSqliteDriver(TradeDatabase.Schema, RuntimeEnvironment.getApplication(), null)),
    )

    private val baseUrlProvider = BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), fake())

    private fun WebSocketDispatcher.trade(event: String, vararg fields: Pair<String, Any>) = runBlocking {
        val account = tradingInit.first().account
        sendEvent(event, JSONObject(mapOf("server" to "${account.server}", "login" to "${account.login}") + fields))
    }

    private suspend fun <T> await(read: () -> T, until: (T) -> Boolean): T = withTimeout(20_000) {
        // Whatever the program posts to the main looper runs while waiting.
        while (!until(read())) { shadowOf(Looper.getMainLooper()).idle(); delay(20) }
        read()
    }

    private fun same(expected: String, actual: BigDecimal?) = assertEquals(0, BigDecimal(expected).compareTo(actual))

    @Test
    fun `a closed trade's profit and a transfer out reach the balance of the accounts model`() = runBlocking<Unit> {
        val user = user("saver")
        val socket = signedIn(user)
        val accounts = AccountsModel(fake(), AccountsDataRepository(fake(), fake(), socket, fake(), fake()), fake(), fake(), scope)
        socket.trade("position_open", "symbol" to "EURUSD", "volume" to "1.00", "cmd" to 0)
        val trade = withTimeout(20_000) { socket.tradingInit.first { it.account.trades.isNotEmpty() } }.account.trades.single()
        val bid = trade.openPrice + BigDecimal("0.00100")
        MarketStore.setBid("EURUSD", bid)
        socket.trade("position_close", "order" to "${trade.order}")
        val profit = (bid - trade.openPrice).multiply(BigDecimal(100000)).setScale(2, RoundingMode.HALF_UP)
        withTimeout(20_000) { accounts.balance.first { it.creditBalance.value.toBigDecimal().compareTo(profit) == 0 } }

        val primary = AccountsStore.of(user.id).first { it.isPrimary }
        val other = AccountsStore.open(user.id, true, "mt5_ecn")!!
        client(user).newCall(Request.Builder().url("${base}v3/mt/internal-transfer").post(FormBody.Builder()
            .add("account_from", "${primary.login}").add("account_to", "${other.login}").add("amount", "40").build()).build()).execute().close()
        withTimeout(20_000) { accounts.balance.first { it.creditBalance.value.toBigDecimal().compareTo(profit - BigDecimal(40)) == 0 } }
    }

    @Test
    fun `a copy mirrors the trader's trade at its share and books its closed profit less the trader's sharing`() = runBlocking<Unit> {
        val trader = user("lead")
        val copier = user("follower")
        AccountsStore.traderAccount(trader.id, AccountsStore.of(trader.id).first().apply { equity = BigDecimal("1000") })
        TradersStore.profileOf(trader.id).profitSharing = 20
        TradersStore.copiesOf(copier.id) += TradersStore.Copy(trader.id, BigDecimal("100"), 4, null, null, false, "8${copier.id}")
        val lead = signedIn(trader)
        val follower = signedIn(copier)

        lead.trade("position_open", "symbol" to "GBPUSD", "volume" to "1.00", "cmd" to 0)
        val mirrored = withTimeout(20_000) { follower.investments.first { it.single().trades.isNotEmpty() } }.single().trades.single()
        same("0.10", mirrored.volume)
        val bid = mirrored.openPrice + BigDecimal("0.00200")
        MarketStore.setBid("GBPUSD", bid)
        lead.trade("position_close", "order" to "${mirrored.order}")

        val profit = (bid - mirrored.openPrice).multiply(BigDecimal(10000)).setScale(2, RoundingMode.HALF_UP)
        val paid = profit.multiply(BigDecimal("0.20")).setScale(2, RoundingMode.HALF_UP)
        val investment = withTimeout(20_000) { follower.investments.first { it.single().trades.isEmpty() } }.single()
        same((profit - paid).toPlainString(), investment.profitClosed)
        same((BigDecimal(100) + profit - paid).toPlainString(), investment.balance)
        // The trader's account books its own trade's profit and the sharing.
        val own = (bid - mirrored.openPrice).multiply(BigDecimal(100000)).setScale(2, RoundingMode.HALF_UP)
        withTimeout(20_000) { lead.tradingInit.first { it.account.balance.compareTo(BigDecimal(1000) + own + paid) == 0 } }
    }

    @Test
    fun `a trader's popularity counts the traded symbols and the partners are those who brought the copiers`() = runBlocking<Unit> {
        val trader = user("star")
        val copier = user("fan")
        val partner = user("agent")
        val account = AccountsStore.of(trader.id).first()
        AccountsStore.traderAccount(trader.id, account)
        listOf("EURUSD", "EURUSD", "XAUUSD").forEach { symbol ->
            val instrument = MarketStore.find(symbol)!!
            TradesStore.open(account, symbol, 1, BigDecimal("0.10"), instrument.bid + BigDecimal.ONE, BigDecimal.ZERO, BigDecimal.ZERO)
        }
        TradersStore.copiesOf(copier.id) += TradersStore.Copy(trader.id, BigDecimal("60"), 4, null, null, true, "8${copier.id}")
        MoreStore.referralsOf(partner.id) += MoreStore.Referral(copier.login, LocalDateTime.now(), true, true, BigDecimal.TEN)

        val popularity = api(trader).getUserAbout().result.trades.popularity
        assertEquals(listOf("EURUSD" to "2", "XAUUSD" to "1"), popularity.map { it.symbol to it.count })
        // Sells opened above the bid are winning.
        assertEquals(100f, popularity.first().positive)

        val partners = api(trader).getCopiersPartner().result.partners
        assertEquals(partner.login, partners.single().userName)
        val referral = partners.single().investors.single()
        assertEquals(UserId(copier.id), referral.userId)
        assertEquals(true, referral.pause)
        assertEquals(60.0, referral.amountAcc, 0.0)
    }
}
