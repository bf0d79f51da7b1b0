/*
 * Holds the current user's state and the calls that refresh it. Profile properties are synced into
 * the session store by UserPropertiesSync, which this class passes itself to. Observers read the
 * user either through userFlow, which maps session data with SessionUserMapper, or through
 * userState. About statistics and app URLs are fetched and published into their own
 * MutableStateFlows. Equity and deposit are read back from the session store as text.
 */
package app.coroutines

import app.auth.remote.SessionRepository
import app.feature.SwitchedFlowCollector
import jb0.u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.cardscan.MappingFunction
import math.BigDecimalUtils
import account.model.AboutAppUrls
import account.model.MonthlyStatistics
import account.model.User
import account.model.UserAbout
import util.createJson
import java.math.BigDecimal

class UserRepository(
    val userApi: UserApi,
    val verificationApi: VerificationApi,
    val sessionStore: SessionRepository,
) {
    val json = createJson { }
    val userState = MutableStateFlow<User?>(null)
    val affiliateState = MutableStateFlow<Any?>(null)
    val aboutState = MutableStateFlow<UserAbout?>(null)
    val eventChannel = u_2.b(5, 4, null)

    val sessionFlow = SwitchedFlowCollector(aboutState, 9)
    val userFlowWrapper = sessionStore.observeSession(MappingFunction(11))
    val appUrlsState = MutableStateFlow<AboutAppUrls?>(null)
    val appUrls: MutableStateFlow<AboutAppUrls?> = appUrlsState

    suspend fun syncUserProperties(skipAccountCheck: Boolean) {
        // The sync runs on the IO dispatcher, so callers need not switch context themselves.
        withContext(Dispatchers.IO) {
            UserPropertiesSync(skipAccountCheck, this@UserRepository).invoke()
        }
    }

    suspend fun refreshAbout(forceReload: Boolean) {
        // Without forceReload, an already loaded about value is kept and no request is made.
        if (!forceReload && aboutState.value != null) {
            return
        }

        val about = userApi.getAbout()
        val profit = about.user.data.profit
        // The day change arrives as a percent and is divided by 100 through BigDecimalUtils, so
        // 250 becomes about 2.5. A missing value becomes zero.
        val profitDayChange = about.user.data.profitDayChange
            ?.let { BigDecimalUtils.divide(it, BigDecimal("100.00"), 0, 6) }
            ?: BigDecimal.ZERO

        // Bars are copied into MonthlyStatistics and ordered by ascending month before publishing.
        val monthlyStatistics = about.user.bars
            .map { bar ->
                MonthlyStatistics(
                    month = bar.month,
                    profit = bar.profit,
                    investors = bar.investors,
                    risk = bar.risk,
                )
            }
            .sortedBy { stat -> stat.month }

        aboutState.value = UserAbout(profit, profitDayChange, monthlyStatistics)
    }

    suspend fun refreshVerification(forceReload: Boolean) {
        withContext(Dispatchers.IO) {
            verificationApi.getVerification()
        }
    }

    suspend fun fetchAppUrls() {
        val response = userApi.getAppUrls()
        val user = response.user
        appUrls.value = AboutAppUrls(
            amlPolicyUrl = user.amlPolicyUrl,
            riskDisclosureUrl = user.riskDisclosureUrl,
            privacyPolicyUrl = user.privacyPolicyUrl,
            termsOfUseUrl = user.termsOfUseUrl,
            feedbackUrl = user.feedbackUrl,
        )
    }

    suspend fun hasEquityAboveDeposit(): Boolean {
        // Both values are stored as text under these keys. A missing or unparsable value makes the
        // result false.
        val equity = sessionStore.getPassword("account_equity")?.toBigDecimalOrNull()
        val deposit = sessionStore.getPassword("deposit_total")?.toBigDecimalOrNull()
        // Strictly greater: equal equity and deposit return false.
        return equity != null && deposit != null && equity > deposit
    }

    /**
     * Each call wraps a new observation of the session mapped by the shared SessionUserMapper. A
     * session lacking a numeric uid or id maps to null.
     */
    fun userFlow() = SwitchedFlowCollector(sessionStore.observeSession(SessionUserMapper.userMapper), 9)

    fun userStateFlow() = SwitchedFlowCollector(userState, 9)
}
