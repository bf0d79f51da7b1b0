package com.garmetor.common.feature.finances

import backend.AccountsStore
import backend.MoreStore
import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.data.UserApi
import com.garmetor.common.data.VerificationApi
import com.garmetor.common.feature.finances.data.FinancesApi
import com.garmetor.common.feature.finances.data.FinancesDataRepository
import com.garmetor.common.websocket.data.WebSocketEventSource
import backend.StandInBackend
import com.garmetor.common.feature.finances.ui.cardscanner.ScanState
import com.garmetor.common.feature.finances.domain.cardscanner.entity.RecognizedCard
import com.garmetor.common.feature.finances.ui.cardscanner.ScanInfo
import com.garmetor.common.feature.finances.ui.cardscanner.CardScanManager
import com.garmetor.common.feature.finances.ui.cardscanner.CardScanViewModel
import com.garmetor.common.feature.finances.ui.deposit.AccountReplenishmentViewModel
import com.garmetor.common.feature.finances.ui.deposit.ReplenishmentResult
import com.garmetor.common.feature.finances.ui.withdrawal.AccountWithdrawalResult
import com.garmetor.common.feature.finances.ui.withdrawal.AccountWithdrawalViewModel
import com.garmetor.common.feature.finances.ui.root.FinancesResult
import com.garmetor.common.feature.finances.ui.root.FinancesRootViewModel
import com.garmetor.common.feature.finances.ui.root.entity.RootAction
import com.garmetor.common.data.mappers.userMapper
import com.garmetor.core.data.storage.SessionStore
import kotlinx.coroutines.flow.flowOf
import com.garmetor.common.feature.permission.PermissionAdapter
import ru.evlarex.analytics.AnalyticsEngine
import org.robolectric.Robolectric
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.common.feature.finances.data.AffiliateTransferDataRepository
import com.garmetor.common.feature.finances.data.AffiliateTransferApi
import com.garmetor.common.feature.finances.domain.transfer.affiliate.AffiliateTransferModel
import com.garmetor.common.feature.finances.ui.transfer.affiliate.AffiliateTransferViewModel
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.common.feature.finances.ui.deposit.demo.DemoAccountReplenishmentViewModel
import com.garmetor.common.feature.finances.domain.wallet.mappers.asDeposit
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.FinancesModel
import com.garmetor.common.feature.finances.ui.navigation.FinancesFlowEvent
import com.garmetor.common.feature.finances.ui.transfer.result.TransferResultViewModel
import com.garmetor.common.app.component.mediators.AppUiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.common.feature.finances.data.InternalTransferDataRepository
import com.garmetor.common.feature.finances.data.InternalTransferApi
import com.garmetor.common.feature.finances.domain.transfer.internal.InternalTransferModel
import com.garmetor.common.feature.finances.ui.transfer.internal.InternalTransferViewModel
import com.garmetor.common.feature.finances.ui.wallets.details.WalletDetailsViewModel
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.Flow
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.common.feature.toggle.config.DefaultFeatureConfiguration
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.feedback.domain.FeedbackRepository
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.finances.data.WithdrawalDataRepository
import com.garmetor.common.feature.finances.data.WithdrawalApi
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel
import com.garmetor.common.feature.finances.ui.withdrawal.method.WithdrawalMethodSelectionViewModel
import com.garmetor.common.feature.finances.ui.wallets.WalletsResult
import com.garmetor.common.feature.finances.ui.wallets.WalletsViewModel
import com.garmetor.core.domain.AppLauncher
import com.garmetor.common.feature.finances.ui.deposit.result.crypto.CryptoDepositViewModel
import com.garmetor.common.feature.finances.ui.mediator.entity.BottomSheetContent
import com.garmetor.common.feature.finances.ui.transaction.history.TransactionHistoryResult
import com.garmetor.common.feature.finances.ui.transaction.history.TransactionHistoryViewModel
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.finances.data.CardScanStorageImpl
import com.garmetor.common.feature.finances.data.DepositApi
import com.garmetor.common.feature.finances.data.DepositDataRepository
import com.garmetor.common.feature.finances.data.TransactionHistoryApi
import com.garmetor.common.feature.finances.data.TransactionHistoryDataRepository
import com.garmetor.common.feature.finances.data.WalletsApi
import com.garmetor.common.feature.finances.data.WalletsDataRepository
import com.garmetor.common.feature.finances.domain.FinancesRepository
import com.garmetor.common.feature.finances.domain.TransactionHistoryModel
import com.garmetor.common.feature.finances.domain.deposit.DepositModel
import com.garmetor.common.feature.finances.domain.common.API_ERROR_RETRIES
import com.garmetor.common.feature.finances.domain.deposit.DepositRepository
import com.garmetor.common.feature.finances.domain.deposit.entity.GetDepositInfoParams
import com.garmetor.common.feature.finances.domain.deposit.entity.ReplenishmentInfo
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.model.jobResults
import com.github.michaelbull.result.getError
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.ui.root.DepositItemContent
import com.garmetor.jaldalia.feature.widget.pixelsNear
import com.garmetor.uikit.theme.AppTheme
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import org.robolectric.Shadows.shadowOf
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultId
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultType
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.common.feature.finances.ui.deposit.method.DepositMethodSelectionViewModel
import com.garmetor.common.feature.finances.ui.deposit.result.webview.DepositWebViewResult
import com.garmetor.common.feature.finances.ui.deposit.result.webview.DepositWebViewResultViewModel
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.finances.ui.transaction.details.TransactionDetailsViewModel
import com.garmetor.common.feature.finances.ui.transaction.history.filter.TransactionHistoryFilterViewModel
import com.garmetor.core.ui.events.FlowEventSink
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import com.garmetor.core.domain.entity.CacheStrategy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import ru.evlarex.analytics.Analytics
import ru.evlarex.analytics.entity.AnalyticsEvent
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.mvi.event.ViewEvent

/** The finance view models over their real models and repositories, against the stand-in backend. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class FinancesViewModelsTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        // The models' work that a test leaves running would use Dispatchers.Main while the next test sets it.
        scope.cancel()
        Dispatchers.resetMain()
    }

    private val store = StandInBackend.store
    private val user = store.addUser("finvm${System.nanoTime()}", "v${System.nanoTime()}@example.com", "Secret123")
    private val scope = CoroutineScope(UnconfinedTestDispatcher())
    private val context get() = RuntimeEnvironment.getApplication()

    private fun <T> api(type: Class<T>, token: String = store.newToken(user)): T {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().header("token", token).build())
        }.build()
        return Retrofit.Builder().baseUrl(StandInBackend.start()).client(client)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(type)
    }

    /** A dependency that the path under test never calls. */
    private fun <T> unused(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    private val deposits by lazy { DepositDataRepository(context, api(DepositApi::class.java)) }
    private val wallets by lazy { WalletsDataRepository(context, api(WalletsApi::class.java)) }
    private fun depositModel() = DepositModel(deposits, CardScanStorageImpl(), unused(CommonRepository::class.java), TargetApp.Cabinet, scope)
    private fun historyModel() = TransactionHistoryModel(
        unused(CommonRepository::class.java), TransactionHistoryDataRepository(api(TransactionHistoryApi::class.java)),
        deposits, unused(FinancesRepository::class.java), wallets, TargetApp.Cabinet, scope,
    )

    /** A dependency whose flows stay empty and whose suspending calls never return. */
    private fun <T> idle(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        when {
            Flow::class.java.isAssignableFrom(method.returnType) -> emptyFlow<Any>()
            args?.lastOrNull() is Continuation<*> -> COROUTINE_SUSPENDED
            else -> null
        }
    })

    private fun withdrawalModel() = WithdrawalModel(
        WithdrawalDataRepository(api(WithdrawalApi::class.java)), idle(CommonRepository::class.java), deposits, TargetApp.Cabinet,
        FeedbackModel(idle(FeedbackRepository::class.java), idle(CommonRepository::class.java), featureManager(), scope), scope,
    )

    private fun featureManager() = FeatureManager(FeatureConfigurationManager(listOf(DefaultFeatureConfiguration)))

    private fun BaseViewModel<*, *, *>.screenEventsSeen() = mutableListOf<ScreenEvent>().also { seen ->
        screenEvents.onEach { seen += it }.launchIn(viewModelScope)
    }

    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    /** One operation in the user's history: a top-up of a demo account made the primary one. */
    private fun demoTopUp(amount: String) {
        synchronized(AccountsStore) { AccountsStore.open(user.id, real = false, type = "Classic")!!.also { demo -> AccountsStore.of(user.id).forEach { it.isPrimary = it === demo } } }
        runBlocking { deposits.demoAccountDeposit(BigDecimal(amount)) }
    }

    @Test
    fun `the history filter offers the user's types and counts the one picked`() {
        demoTopUp("300")
        val model = TransactionHistoryFilterViewModel(historyModel())
        val events = model.screenEventsSeen()
        model.attach()

        assertEquals(listOf("deposit"), await { model.state.form }.transactionType?.map { it.key })
        model.intents.selectType("withdrawal")
        assertEquals(0, await { model.state.count })
        assertTrue(model.state.filterChanged)

        model.intents.reset()
        assertEquals(1, await { model.state.count?.takeIf { it == 1 } })
        assertEquals(false, model.state.filterChanged)
        model.intents.applyFilter()
        assertEquals(listOf<ScreenEvent>(NavigateBack), await { events.toList().ifEmpty { null } })
    }

    @Test
    fun `deposit methods load by group, back leaves a picked group first, and a picked method ends the screen`() {
        val sent = mutableListOf<AnalyticsEvent>()
        val analytics = Analytics::class.java.cast(Proxy.newProxyInstance(Analytics::class.java.classLoader, arrayOf(Analytics::class.java)) { _, method, args ->
            if (method.name == "sendEvent") sent += args[0] as AnalyticsEvent
            null
        })
        val model = DepositMethodSelectionViewModel(depositModel(), WalletsModel(wallets, scope), analytics)
        val events = model.screenEventsSeen()
        model.attach()

        val crypto = await { model.state.methods }.allTypes.first { it.id == "crypto" }
        model.intents.selectMethodType(crypto)
        model.intents.navigateBack()
        assertEquals(null, model.state.selectedMethodType)
        assertEquals(emptyList<ScreenEvent>(), events)

        model.intents.selectMethod(crypto.methods.single())
        assertEquals(listOf<ScreenEvent>(ScreenResult(Unit)), await { events.toList().ifEmpty { null } })
        assertEquals(1, await { sent.size.takeIf { it > 0 } })
    }

    @Test
    fun `a payment page's redirect is read for its payment id and result type`() {
        val model = DepositWebViewResultViewModel(depositModel(), BottomSheetMediator())
        val events = model.screenEventsSeen()
        model.attach()

        model.intents.handleRedirect("https://my.brokerone.example/deposit/result?id=7-42")
        val result = model.state.paymentResultState!!
        assertEquals(PaymentResultId("7-42") to PaymentResultType.Success, result.id to result.type)

        model.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(ScreenResult(DepositWebViewResult.Canceled)), await { events.toList().ifEmpty { null } })
    }

    @Test
    fun `a transaction of a wallet that allows deposits can be repeated, and cancelling asks first`() {
        runBlocking { api(WalletsApi::class.java).postAddWallet("usdt", mapOf("number" to "TGdiC5XPzB")) }
        val walletId = runBlocking { wallets.fetchWallets(CacheStrategy.SkipCache); wallets.wallets.first().single().id }
        val transaction = Transaction(
            Transaction.Id("7"), null, LocalDateTime.now(), Money(BigDecimal("50"), Currency.USD), "50 USD",
            Transaction.Status(Transaction.Status.Type.Successful, null), Transaction.Type.Deposit, "", walletId, null,
            null, "1001", cancelable = true, repeatable = true, method = "usdt", methodName = null, methodType = Transaction.MethodType.Crypto,
        )
        val model = TransactionDetailsViewModel(
            transaction, historyModel(), WalletsModel(wallets, scope), depositModel(), BottomSheetMediator(), unused(FlowEventSink::class.java),
        )
        val viewEvents = mutableListOf<ViewEvent>()
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        assertEquals(true, await { model.state.repeatActionIsAvailable.takeIf { it } })
        assertEquals(walletId, await { model.state.wallet }.id)
        model.intents.cancelTransaction(transaction.id)
        assertEquals(1, await { viewEvents.size.takeIf { it > 0 } })
    }
    @Test
    fun `the history lists the user's operations, opens one in the sheet and asks for the filter`() {
        demoTopUp("120")
        val sheet = BottomSheetMediator()
        val model = TransactionHistoryViewModel(historyModel(), WalletsModel(wallets, scope), sheet)
        val events = model.screenEventsSeen()
        model.attach()

        val transaction = await { model.state.transactions.flatMap { it.items }.singleOrNull() }
        assertEquals(Transaction.Type.Deposit, transaction.type)
        model.intents.navigateToDetails(transaction)
        assertEquals(BottomSheetMediator.State.Visible(BottomSheetContent.TransactionDetails(transaction)), await { sheet.state.value.takeIf { it is BottomSheetMediator.State.Visible } })
        model.intents.navigateToFilter()
        assertEquals(listOf<ScreenEvent>(ScreenResult(TransactionHistoryResult.Filter)), await { events.toList().ifEmpty { null } })
    }

    @Test
    fun `the crypto deposit is titled by the chosen method and copies its address`() {
        val copied = mutableListOf<Any?>()
        val launcher = AppLauncher::class.java.cast(Proxy.newProxyInstance(AppLauncher::class.java.classLoader, arrayOf(AppLauncher::class.java)) { _, method, args ->
            if (method.name == "copyToClipboard") copied += args[0]
            null
        })
        val deposit = depositModel()
        val model = CryptoDepositViewModel(deposit, launcher)
        val events = model.screenEventsSeen()
        model.attach()

        runBlocking { deposit.fetchMethods.start(CacheStrategy.SkipCache).join() }
        deposit.selectSourceMethod.start(await { runBlocking { deposit.methods.first() } }.allTypes.first { it.id == "crypto" }.methods.single())
        assertEquals("Tether USDT", await { model.state.title.takeIf { it.isNotEmpty() } })
        model.intents.copyAddress()
        assertEquals(1, await { copied.size.takeIf { it > 0 } })
        model.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(ScreenResult(Unit)), await { events.toList().ifEmpty { null } })
    }
    @Test
    fun `wallets show the user's wallets, flag an unverified card and offer adding one`() {
        runBlocking { api(WalletsApi::class.java).postAddWallet("card", mapOf("number" to "4111 1111 1111 1234")) }
        val model = WalletsViewModel(WalletsModel(wallets, scope), withdrawalModel(), featureManager())
        val events = model.screenEventsSeen()
        model.attach()

        assertEquals(listOf("Bank card 1234"), await { model.state.wallets.takeIf { it.isNotEmpty() } }.map { it.name })
        assertEquals(true, await { model.state.hasUnverifiedWallets.takeIf { it } })
        assertEquals(true, await { model.state.addButtonVisible.takeIf { it } })
        model.intents.addWallet()
        assertEquals(listOf("card", "crypto", "electronic", "bank"), ((await { events.toList().ifEmpty { null } }.single() as ScreenResult).result as WalletsResult.Add).methods.map { it.id })
    }

    @Test
    fun `withdrawal methods list the verified wallets and a picked method is the screen's result`() {
        runBlocking { api(WalletsApi::class.java).postAddWallet("usdt", mapOf("number" to "TGdiC5XPzB")) }
        val model = WithdrawalMethodSelectionViewModel(withdrawalModel(), idle(Analytics::class.java), WalletsModel(wallets, scope), depositModel())
        val events = model.screenEventsSeen()
        model.attach()

        val wallet = await { model.state.wallets.singleOrNull() }
        assertEquals("usdt" to Withdrawal.Type.Crypto, wallet.method to wallet.methodType)
        val bank = await { model.state.methods }.allTypes.first { it.id == "bank" }
        model.intents.selectMethod(bank.methods.single())
        assertEquals(listOf<ScreenEvent>(ScreenResult(bank.methods.single())), await { events.toList().ifEmpty { null } })
    }
    @Test
    fun `a wallet is removed only once confirmed, and the screen then closes`() {
        runBlocking { api(WalletsApi::class.java).postAddWallet("usdt", mapOf("number" to "TGdiC5XPzB")) }
        val wallet = runBlocking { wallets.fetchWallets(CacheStrategy.SkipCache); wallets.wallets.first().single() }
        val model = WalletDetailsViewModel(
            wallet, WalletsModel(wallets, scope), depositModel(), withdrawalModel(), historyModel(), BottomSheetMediator(),
        )
        val events = model.screenEventsSeen()
        val viewEvents = mutableListOf<ViewEvent>()
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.removeWallet()
        assertEquals(1, await { viewEvents.size.takeIf { it > 0 } })
        assertEquals(1, runBlocking { wallets.fetchWallets(CacheStrategy.SkipCache); wallets.wallets.first().size })
        model.intents.confirmRemoveWallet()
        assertEquals(NavigateBack, await { events.lastOrNull() })
        assertEquals(0, runBlocking { wallets.fetchWallets(CacheStrategy.SkipCache); wallets.wallets.first().size })
    }
    @Test
    fun `an internal transfer offers the user's real accounts on both sides and hands support to the app`() {
        val second = AccountsStore.open(user.id, real = true, type = "mt5_ecn")!!
        val mediator = AppUiActionsMediator()
        val model = InternalTransferViewModel(
            InternalTransferModel(InternalTransferDataRepository(api(InternalTransferApi::class.java)), scope), BottomSheetMediator(), mediator,
        )
        val actions = mutableListOf<UiMessage.Action>()
        mediator.actions.onEach { actions += it }.launchIn(model.viewModelScope)
        model.attach()

        val logins = AccountsStore.of(user.id).map { it.login.toString() }
        assertEquals(logins, await { model.state.source }.customValues.map { it.id.value })
        assertEquals(logins, await { model.state.destination }.customValues.map { it.id.value })
        assertTrue(second.login.toString() in logins)
        model.intents.contactSupport()
        assertEquals(listOf<UiMessage.Action>(UiMessage.Action.Support), await { actions.toList().ifEmpty { null } })
    }
    @Test
    fun `a deposit's result shows its comment and sends the paying wallet to verification`() {
        runBlocking { api(WalletsApi::class.java).postAddWallet("card", mapOf("number" to "4111 1111 1111 1234")) }
        val wallet = runBlocking { wallets.fetchWallets(CacheStrategy.SkipCache); wallets.wallets.first().single() }
        val data = TransferResultData.Deposit.Message(
            "Pay at the counter", wallet.asDeposit(), "1001", Money(BigDecimal("75"), Currency.USD),
        )
        val sent = mutableListOf<Any?>()
        val flowEvents = FlowEventSink::class.java.cast(Proxy.newProxyInstance(FlowEventSink::class.java.classLoader, arrayOf(FlowEventSink::class.java)) { _, _, args ->
            sent += args[0]
            null
        })
        val sheet = BottomSheetMediator().apply { showTransferResult(data) }
        val model = TransferResultViewModel(
            data, WalletsModel(wallets, scope), depositModel(), FinancesModel(idle(FinancesRepository::class.java), idle(CommonRepository::class.java), scope),
            sheet, flowEvents, FeedbackModel(idle(FeedbackRepository::class.java), idle(CommonRepository::class.java), featureManager(), scope),
        )
        model.attach()

        assertEquals("Pay at the counter", model.state.comment)
        assertEquals(wallet, await { model.state.wallet })
        model.intents.verifyWallet()
        assertEquals(listOf<Any?>(FinancesFlowEvent.VerifyRequested(wallet)), await { sent.toList().ifEmpty { null } })
        assertEquals(BottomSheetMediator.State.Hidden, await { sheet.state.value.takeIf { it == BottomSheetMediator.State.Hidden } })
    }
    @Test
    fun `an affiliate transfer whose form cannot be read shows the error and still reaches support`() {
        val mediator = AppUiActionsMediator()
        val model = AffiliateTransferViewModel(
            AffiliateTransferModel(AffiliateTransferDataRepository(api(AffiliateTransferApi::class.java, token = "expired"), TargetApp.Affiliate), scope),
            BottomSheetMediator(), mediator,
        )
        val actions = mutableListOf<UiMessage.Action>()
        mediator.actions.onEach { actions += it }.launchIn(model.viewModelScope)
        model.attach()

        assertTrue(await { model.state.formState.takeIf { it is ContentLoadState.Error } } is ContentLoadState.Error)
        model.intents.contactSupport()
        assertEquals(listOf<UiMessage.Action>(UiMessage.Action.Support), await { actions.toList().ifEmpty { null } })
    }
    @Test
    fun `a card scan completes only at full progress and hands the card to the deposit`() {
        val deposit = depositModel()
        val model = CardScanViewModel(CardScanManager(), deposit)
        val events = model.screenEventsSeen()
        model.attach()

        model.intents.updateScanState(ScanInfo("4111111111111234", 0.99f))
        assertEquals(ScanState.SCANNING, model.state.scanState)
        model.intents.updateScanState(ScanInfo("4111111111111234", 1f))
        assertEquals(ScanState.COMPLETED, model.state.scanState)
        model.intents.updateScanState(ScanInfo(null, 1f))
        assertEquals(ScanState.IDLE, model.state.scanState)

        val card = RecognizedCard("4111111111111234", 4, 29)
        model.intents.completeScan(card)
        assertEquals(card, await { runBlocking { deposit.scannedCard.first() } })
        assertEquals(listOf<ScreenEvent>(NavigateBack), await { events.toList().ifEmpty { null } })
    }

    @Test
    fun `the deposit screen shows the chosen source, asks for another on change and hands support to the app`() {
        val deposit = depositModel()
        val mediator = AppUiActionsMediator()
        val model = AccountReplenishmentViewModel(
            deposit, idle(AppLauncher::class.java), BottomSheetMediator(),
            PermissionAdapter(Robolectric.buildActivity(android.app.Activity::class.java).get()), mediator, idle(AnalyticsEngine::class.java),
        )
        val events = model.screenEventsSeen()
        val actions = mutableListOf<UiMessage.Action>()
        mediator.actions.onEach { actions += it }.launchIn(model.viewModelScope)
        model.attach()

        runBlocking { deposit.fetchMethods.start(CacheStrategy.SkipCache).join() }
        val crypto = await { runBlocking { deposit.methods.first() } }.allTypes.first { it.id == "crypto" }.methods.single()
        deposit.selectSourceMethod.start(crypto)
        assertEquals(crypto, await { model.state.source })
        model.intents.changeSource()
        assertEquals(listOf<ScreenEvent>(ScreenResult(ReplenishmentResult.SelectSource)), await { events.toList().ifEmpty { null } })
        model.intents.contactSupport()
        assertEquals(listOf<UiMessage.Action>(UiMessage.Action.Support), await { actions.toList().ifEmpty { null } })
    }

    @Test
    fun `the withdrawal screen loads the picked method's form with the user's real account and asks for another method on change`() {
        val withdrawal = withdrawalModel()
        runBlocking { withdrawal.fetchMethods.start(CacheStrategy.SkipCache).join() }
        val usdt = await { runBlocking { withdrawal.methods.first() } }.allTypes.first { it.id == "crypto" }.methods.single()
        runBlocking { withdrawal.selectDestinationMethod.start(usdt).join() }
        val mediator = AppUiActionsMediator()
        val model = AccountWithdrawalViewModel(
            withdrawal, depositModel(), WalletsModel(wallets, scope), mediator, BottomSheetMediator(), idle(AppLauncher::class.java),
        )
        val events = model.screenEventsSeen()
        val actions = mutableListOf<UiMessage.Action>()
        mediator.actions.onEach { actions += it }.launchIn(model.viewModelScope)
        model.attach()

        assertEquals(usdt, await { model.state.destination })
        val login = synchronized(AccountsStore) { AccountsStore.of(user.id).single { it.real }.login.toString() }
        assertEquals(listOf(login), await { model.state.source }.customValues.map { it.id.value })
        model.intents.changeDestination()
        model.intents.contactSupport()
        assertEquals(listOf<ScreenEvent>(ScreenResult(AccountWithdrawalResult.SelectDestination)), await { events.toList().ifEmpty { null } })
        assertEquals(listOf<UiMessage.Action>(UiMessage.Action.Support), await { actions.toList().ifEmpty { null } })
    }

    @Test
    fun `the finances root offers a real-mode user internal transfers and opens the picked withdrawal`() {
        val session = mapOf("id" to user.id.toString(), "uid" to "7${user.id}", "username" to user.login, "email" to user.email, "mode" to "1")
        val me = userMapper(object : SessionStore.Data { override fun read(key: String) = session[key] })!!
        val idleCommon = idle(CommonRepository::class.java)
        val common = CommonRepository::class.java.cast(Proxy.newProxyInstance(CommonRepository::class.java.classLoader, arrayOf(CommonRepository::class.java)) { _, method, args ->
            if (method.name == "user") flowOf(me) else method.invoke(idleCommon, *(args ?: emptyArray()))
        })
        runBlocking { api(WalletsApi::class.java).postAddWallet("usdt", mapOf("number" to "TGdiC5XPzB")) }
        val withdrawal = withdrawalModel()
        val model = FinancesRootViewModel(
            depositModel(), withdrawal, WalletsModel(wallets, scope), FinancesModel(idle(FinancesRepository::class.java), common, scope),
            historyModel(), TargetApp.Cabinet, featureManager(), idle(Analytics::class.java),
        )
        val events = model.screenEventsSeen()
        model.attach()

        assertEquals(RootAction.InternalTransfer, model.state.actions.first())
        val wallet = await { model.state.withdrawals.firstOrNull { it.walletId != null } }
        model.intents.selectWithdrawal(wallet)
        assertEquals(listOf<ScreenEvent>(ScreenResult(FinancesResult.Withdrawal.AccountWithdrawal)), await { events.toList().ifEmpty { null } })
        assertEquals(wallet, runBlocking { withdrawal.destinationMethod.first() })
    }

    @Test
    fun `the affiliate's hold info holds waiting friends' bonuses and the primary account's free funds in its currency`() {
        MoreStore.referralsOf(user.id) += MoreStore.Referral("ann", java.time.LocalDateTime.now(), false, false, BigDecimal("10"))
        synchronized(AccountsStore) { AccountsStore.of(user.id).single { it.real }.equity = BigDecimal("40") }
        val socket = object : WebSocketEventSource() {
            override val messages = emptyFlow<com.garmetor.common.websocket.data.entity.WebSocketResponse>()
            override val events = emptyFlow<com.garmetor.common.websocket.data.entity.WebSocketEvent>()
        }
        val common = CommonDataRepository(api(UserApi::class.java), api(VerificationApi::class.java), idle(SessionStore::class.java))
        val model = FinancesModel(FinancesDataRepository(api(FinancesApi::class.java), socket), common, scope)
        model.fetchHoldInfo.start()

        val amount = await { runBlocking { model.withdrawalAmount.first() } }
        assertEquals(0, Money(10.0, Currency.USD).compareTo(amount.holdAmount.amount))
        assertEquals(true, amount.holdInformation != null)
        assertEquals("USD" to 100, amount.availableAmount.currency.code to amount.availableAmount.currency.unitsPerValue)
        assertEquals(0, Money(40.0, amount.availableAmount.currency).compareTo(amount.availableAmount))
        assertEquals(user.login, runBlocking { common.affiliateUser().first() }.username)
    }

    @Test
    fun `a deposit method that is no saved wallet is drawn without the warning badge`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val method = Deposit(null, "skrill", Deposit.Type.Electronic, "Skrill", "2%", null, true, "", "5", null, false)
        var negative = 0
        activity.setContent {
            AppTheme {
                negative = AppTheme.colors.contentNegative.toArgb()
                LazyRow { items(1) { index -> DepositItemContent(listOf(method), com.garmetor.common.feature.finances.ui.root.ViewIntents())(this, index) } }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        // The badge's warning sign is the only thing drawn in the negative colour.
        assertEquals(0, view.render().use { pixelsNear(it, negative) })
    }

    @Test
    fun `a deposit's info that the server keeps refusing ends the fetch with the refusal after the last retry`() {
        val refusal = ApiError.Generic("BAD_PAY_METHOD", null, "Unknown method", null)
        var refusing = false
        var asked = 0
        // The real repository, until the server starts refusing the info; the 100th ask ends a loop that would go on.
        val repository = object : DepositRepository by deposits {
            override suspend fun getDepositInfo(params: GetDepositInfoParams): ReplenishmentInfo {
                if (!refusing) return deposits.getDepositInfo(params)
                check(++asked < 100) { "asked $asked times" }
                throw refusal
            }
        }
        val deposit = DepositModel(repository, CardScanStorageImpl(), unused(CommonRepository::class.java), TargetApp.Cabinet, scope)
        runBlocking { deposit.fetchMethods.start(CacheStrategy.SkipCache).join() }
        val skrill = await { runBlocking { deposit.methods.first() } }.allTypes.flatMap { it.methods }.first { it.method == "skrill" }
        runBlocking { deposit.selectSourceMethod.start(skrill).join() }
        await { runBlocking { deposit.replenishmentInfo.first() } }

        refusing = true
        runBlocking { deposit.fetchReplenishmentInfo.start().join() }
        assertEquals(refusal, runBlocking { deposit.fetchReplenishmentInfo.jobFlow.jobResults().first() }.getError())
        assertEquals(1 + API_ERROR_RETRIES, asked)
    }
}
