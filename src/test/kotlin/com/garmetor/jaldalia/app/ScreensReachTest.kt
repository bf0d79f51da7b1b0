package com.garmetor.jaldalia.app

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import backend.StandInBackend
import com.garmetor.common.feature.auth.ui.screen.pin.login.PinLoginViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardMainViewModel
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainViewModel
import com.garmetor.common.feature.chats.ui.screen.room.RoomViewModel
import com.garmetor.common.feature.finances.ui.deposit.method.DepositMethodSelectionViewModel
import com.garmetor.common.feature.finances.ui.root.FinancesRootViewModel
import com.garmetor.common.feature.finances.ui.transfer.affiliate.AffiliateTransferViewModel
import com.garmetor.common.feature.finances.ui.transfer.internal.InternalTransferViewModel
import com.garmetor.common.feature.finances.ui.withdrawal.method.WithdrawalMethodSelectionViewModel
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.MyFriendsViewModel
import com.garmetor.common.feature.profile.ui.screen.authentication.AuthenticationViewModel
import com.garmetor.common.feature.profile.ui.screen.credential.verification.CredentialVerificationViewModel
import com.garmetor.common.feature.profile.ui.screen.pinsettings.PinSettingsViewModel
import com.garmetor.common.feature.profile.ui.screen.sumsub.SumSubViewModel
import com.garmetor.common.feature.profile.ui.screen.usersessions.UserSessionsViewModel
import com.garmetor.common.feature.profile.ui.screen.verification.VerificationViewModel
import com.garmetor.jaldalia.feature.account.ui.accounts.AccountsViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.CalendarsViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.SignalsViewModel
import com.garmetor.jaldalia.feature.globalsearch.ui.screen.GlobalSearchViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.list.AnalyticsListViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.main.MarketMainViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.AnniversaryViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.ContestsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.main.PortfolioMainViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.list.TraderListViewModel
import java.time.Duration
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The debug panel's base-URL setting ("api-config"), the store that the app has open. */
private val Context.apiConfig by preferencesDataStore("api-config")

/**
 * Signed in on the stand-in backend, each bottom-bar tab and each deep link that the program's
 * parser knows opens its screen: the screen's view model is made and its content drawn (a text of
 * it is in the drawn tree's semantics).
 */
@RunWith(RobolectricTestRunner::class)
class ScreensReachTest {
    private lateinit var controller: ActivityController<CabinetActivity>
    private lateinit var screen: ComposeView

    @Test
    fun eachTabAndDeepLinkOpensItsScreen() {
        signIn()
        val tabs = listOf(
            Triple("Portfolio", PortfolioMainViewModel::class, "Portfolio empty orders title"),
            Triple("Market", MarketMainViewModel::class, "All market"),
            Triple("Traders", TraderListViewModel::class, "Managed funds"),
            Triple("Chats", ChatsMainViewModel::class, "Channels"),
            Triple("Dashboard", DashboardMainViewModel::class, "Total funds"),
        )
        val links = listOf(
            Triple("accounts", AccountsViewModel::class, "My accounts"),
            Triple("traders", TraderListViewModel::class, "Managed funds"),
            Triple("search", GlobalSearchViewModel::class, "Global search enter search cabinet"),
            // The session check hands on the user's support room, which opens under its title.
            Triple("support", RoomViewModel::class, "Support"),
            Triple("chats", ChatsMainViewModel::class, "Channels"),
            Triple("dashboard", DashboardMainViewModel::class, "Total funds"),
            Triple("dashboard_trading_signals", SignalsViewModel::class, "Trading signals"),
            Triple("dashboard_economic_calendar", CalendarsViewModel::class, "Calendar screen title"),
            Triple("trade", MarketMainViewModel::class, "All market"),
            Triple("trade_analytics", AnalyticsListViewModel::class, "Analytics title all market"),
            Triple("profile_verification", ProfileViewModel::class, "Logout"),
            Triple("profile_security", AuthenticationViewModel::class, "Google authenticator"),
            Triple("profile_devices", UserSessionsViewModel::class, "This device"),
            Triple("profile_authentication", AuthenticationViewModel::class, "Google authenticator"),
            Triple("profile_settings", PinSettingsViewModel::class, "Pin code and biometry"),
            Triple("screen_verification_phone", CredentialVerificationViewModel::class, "Phone verification description"),
            Triple("screen_verification_email", CredentialVerificationViewModel::class, "Email verification description"),
            Triple("screen_verification_name", VerificationViewModel::class, "First name"),
            Triple("screen_verification_address", VerificationViewModel::class, "Address confirmation"),
            Triple("screen_verification_sumsub", SumSubViewModel::class, "Personality confirmation"),
            Triple("finance", FinancesRootViewModel::class, "Finance"),
            Triple("finance_deposit", DepositMethodSelectionViewModel::class, "Select financial method deposit group all title"),
            Triple("finance_withdraw", WithdrawalMethodSelectionViewModel::class, "Select financial method withdrawal group all title"),
            Triple("finance_internal_transfer", InternalTransferViewModel::class, "Internal transfer"),
            Triple("finance_affiliate_transfer", AffiliateTransferViewModel::class, "Partner transfer"),
            Triple("additionally", MoreViewModel::class, "More cell about app"),
            Triple("additionally_bring_a_friend", MyFriendsViewModel::class, "My friends title"),
            Triple("20-years", AnniversaryViewModel::class, null),
            Triple("additionally_contest", ContestsViewModel::class, "Contests"),
        )
        val failures = reach(tabs) { tab -> clickable(tab)!!.config[SemanticsActions.OnClick].action!!.invoke() } +
            reach(links) { key -> controller.newIntent(Intent().putExtra("deep_link_value", key)) }
        assertEquals(emptyList<String>(), failures)
    }

    /** Opens each entry and waits until its view model is made and [text] is drawn; what failed. */
    private fun reach(entries: List<Triple<String, KClass<*>, String?>>, open: (String) -> Unit): List<String> =
        entries.mapNotNull { (entry, model, text) ->
            runCatching {
                open(entry)
                val drawn = (1..400).any {
                    Snapshot.sendApplyNotifications()
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(10)
                    screen.render()
                    models().any { model.isInstance(it) } && (text == null || text in texts())
                }
                if (drawn) null else "$entry: ${model.simpleName} ${text ?: ""} not shown"
            }.getOrElse { "$entry: $it" }
        }

    private fun models() = controller.get().foregroundComponent.viewModelStore().viewModels.values

    private fun texts() = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun clickable(text: String) = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }.firstOrNull { node ->
        SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** The demo user's session stored as the sign-in leaves it, the app on the stand-in backend, the PIN entered. */
    private fun signIn() {
        val context = RuntimeEnvironment.getApplication()
        val url = StandInBackend.start()
        runBlocking { context.apiConfig.edit { it[stringPreferencesKey("url")] = url } }
        // The first start clears what an older version stored.
        Robolectric.buildActivity(CabinetActivity::class.java).setup().destroy()
        val user = StandInBackend.store.findUser("demo")!!
        AccountManager.get(context).addAccountExplicitly(
            Account(user.id.toString(), context.packageName), StandInBackend.store.newToken(user),
            bundleOf("pin" to "1234", "secretId" to "secret-${user.id}"),
        )
        controller = Robolectric.buildActivity(CabinetActivity::class.java).setup()
        screen = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        "1234".forEach { models().filterIsInstance<PinLoginViewModel>().single().intents.addDigit(it.toString()) }
        // The PIN is checked off the main thread; then the notifications prompt is skipped.
        (1..40).firstOrNull {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            clickable("Skip")?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
            "Total funds" in texts()
        }
    }
}
