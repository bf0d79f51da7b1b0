package com.garmetor.common.feature.finances

import backend.AccountsStore
import backend.MoreStore
import com.garmetor.common.feature.finances.data.AffiliateTransferApi
import com.garmetor.common.feature.finances.data.AffiliateTransferDataRepository
import com.garmetor.common.feature.finances.domain.transfer.affiliate.entity.GetAffiliateTransferInfoParams
import backend.StandInBackend
import com.garmetor.common.feature.finances.data.DepositApi
import com.garmetor.common.feature.finances.data.DepositDataRepository
import com.garmetor.common.feature.finances.data.TransactionHistoryApi
import com.garmetor.common.feature.finances.data.TransactionHistoryDataRepository
import com.garmetor.common.feature.finances.data.WalletsApi
import com.garmetor.common.feature.finances.data.WithdrawalApi
import com.garmetor.common.feature.finances.data.WithdrawalDataRepository
import com.garmetor.common.feature.finances.domain.deposit.entity.GetDepositInfoParams
import com.garmetor.common.feature.finances.domain.deposit.entity.ReplenishmentInfo
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilter
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import com.garmetor.core.data.network.entity.ErrorResponse
import com.garmetor.core.data.network.interceptor.AccessDeniedErrorHandler
import com.garmetor.core.data.network.interceptor.ApiErrorsInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.withdrawal.entity.GetWithdrawalInfoParams
import com.garmetor.common.feature.finances.domain.withdrawal.entity.InPaymentCurrency
import com.garmetor.common.feature.finances.domain.withdrawal.entity.SubmitWithdrawalFormParams
import com.garmetor.common.feature.finances.domain.withdrawal.entity.SubmitWithdrawalResult
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.finances.domain.deposit.entity.SubmitDepositResult
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Selector

@RunWith(RobolectricTestRunner::class)
class FinancesBackendTest {
    private val store = StandInBackend.store
    private val user = store.addUser("fin${System.nanoTime()}", "f${System.nanoTime()}@example.com", "Secret123")

    private fun <T> api(type: Class<T>): T {
        val token = store.newToken(user)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().header("token", token).build())
        }.addInterceptor(ApiErrorsInterceptor(Json { ignoreUnknownKeys = true }, BlockingErrorSink(), object : AccessDeniedErrorHandler {
            override fun handle(response: ErrorResponse): ApiError? = null
        })).build()
        return Retrofit.Builder()
            .baseUrl(StandInBackend.start())
            .client(client)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(type)
    }

    private fun deposits() = DepositDataRepository(RuntimeEnvironment.getApplication(), api(DepositApi::class.java))

    @Test
    fun `method lists offer every group and put the user's wallets first, verified ones for withdrawal`() = runBlocking {
        api(WalletsApi::class.java).postAddWallet("card", mapOf("number" to "4111 1111 1111 1234"))
        api(WalletsApi::class.java).postAddWallet("usdt", mapOf("number" to "TGdiC5XPzB"))

        val deposits = deposits().apply { fetchMethods(skipCache = true) }.methods.value!!
        assertEquals(listOf("card", "crypto", "electronic", "bank"), deposits.allTypes.map { it.id })
        assertEquals(listOf("card", "usdt"), deposits.favourite.map { it.method })
        assertEquals(true, deposits.favourite.all { it.walletId != null })

        val withdrawals = WithdrawalDataRepository(api(WithdrawalApi::class.java)).apply { fetchMethods(skipCache = true) }.methods.value!!
        // The card is not verified yet, so only the crypto wallet is offered for a withdrawal.
        assertEquals(listOf("usdt"), withdrawals.favourite.map { it.method })
    }

    @Test
    fun `deposit info takes the method's commission, and a promo code is valid only when known`() = runBlocking {
        fun params(amount: String, promo: String?) = GetDepositInfoParams(null, "1001", "usdt", amount, "USD", promo)
        val withCode = deposits().getDepositInfo(params("200", "welcome"))
        assertEquals("2.00" to "198.00", withCode.commission to withCode.amount)
        assertEquals(ReplenishmentInfo.PromoCode.Valid("A bonus of 20.00 is added to the deposit", "20.00"), withCode.promoCode)

        assertEquals(ReplenishmentInfo.PromoCode.Invalid, deposits().getDepositInfo(params("200", "NOPE")).promoCode)
        // An unreadable amount goes out as zero, and without a code no promo answer is given.
        val unreadable = deposits().getDepositInfo(params("abc", null))
        assertEquals("0.00" to null, unreadable.commission to unreadable.promoCode)
    }

    @Test
    fun `a withdrawal offers the real account, takes the commission, needs the funds and a code, and can be cancelled`() = runBlocking {
        val repository = WithdrawalDataRepository(api(WithdrawalApi::class.java))
        val account = synchronized(AccountsStore) { AccountsStore.of(user.id).single { it.real } }
        val login = account.login.toString()
        val form = repository.readWithdrawalForm("usdt", TargetApp.Cabinet).form
        assertEquals(listOf(login), (form.field(FormField.Id("account")) as Selector).customValues.map { it.id.value })
        val info = repository.getWithdrawalInfo(GetWithdrawalInfoParams(null, login, "usdt", "100", InPaymentCurrency.Amount, "USD"))
        assertEquals("1.00" to "99.00", info.commission to info.transfer)

        val params = SubmitWithdrawalFormParams("usdt", null, InPaymentCurrency.Amount, form.applyFieldChange(FormField.Id("amount"), Input.InputValue("50")))
        val data = TransferResultData.SuccessInternalTransfer(login, login, Money(java.math.BigDecimal("50"), Currency.USD))
        // The new real account holds nothing yet, so the request is refused.
        assertEquals("Not enough funds on the account", (runCatching { repository.submitWithdrawalForm(params, data) }.exceptionOrNull() as ApiError.Generic).title)
        synchronized(AccountsStore) { account.equity = java.math.BigDecimal("80") }
        assertEquals(SubmitWithdrawalResult.NeedOtp("usdt", null, data), repository.submitWithdrawalForm(params, data))
        // The amount is taken when the code confirms the request.
        assertEquals(java.math.BigDecimal("80"), account.equity)
        backend.confirmWithdrawal(user)
        assertEquals(java.math.BigDecimal("30"), account.equity)

        // Cancelling the withdrawal gives the amount back and takes it off the history.
        val history = TransactionHistoryDataRepository(api(TransactionHistoryApi::class.java))
        val none = TransactionsFilter(currency = null, transactionType = null, status = null, period = null)
        history.fetchTransactionHistory(null, 1, none, com.garmetor.core.domain.entity.CacheStrategy.SkipCache)
        history.cancelTransaction(history.transactions().first().single().id.value)
        assertEquals(0, java.math.BigDecimal("80").compareTo(account.equity))
        assertEquals(0, history.getTransactionsCount(none))
    }
}
