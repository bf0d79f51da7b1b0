package com.garmetor.jaldalia.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signed in on the stand-in backend, each bottom-bar tab and each deep link that the program's
 * parser knows opens its screen: the screen's view model is made and its content drawn (a text of
 * it is in the drawn tree's semantics).
 */
@RunWith(RobolectricTestRunner::class)
class ScreensReachTest {
    @Test
    fun eachTabAndDeepLinkOpensItsScreen() = with(SignedInApp()) {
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
            // The widgets' open-positions and pending-order taps.
            Triple("portfolio", PortfolioMainViewModel::class, "Portfolio empty orders title"),
        )
        val failures = reach(tabs) { tab -> click(tab) } +
            reach(links) { key -> controller.newIntent(Intent().putExtra("deep_link_value", key)) }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun theDashboardsSignalsCardOpensTheSignalsWhichTheSystemBackLeaves() = with(SignedInApp()) {
        val nodes = { screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) } }
        // Down the dashboard to the signals card, the rating prompt put off if it comes up.
        check(settle {
            clickable("Later button")?.let { click("Later button") }
            "Trading signals" in texts() || nodes().filter { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollBy in it.config }
                .onEach { it.config[SemanticsActions.ScrollBy].action!!(0f, 300f) }.let { false }
        }) { "the signals card: ${texts()}" }
        // The card's "All" is the first after its title (other cards have theirs).
        nodes().dropWhile { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().none { it.text == "Trading signals" } }
            .first { node -> SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "All" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The screen alone, the dashboard gone once the transition has run.
        val card = "Trading signals date updates template M5 full"
        check(settle { clickable("Later button")?.let { click("Later button") }; "Trading signals subtitle" in texts() && card !in texts() && clickable("Later button") == null }) { "the signals: ${texts()}" }
        controller.get().onBackPressedDispatcher.onBackPressed()
        check(settle { "Trading signals subtitle" !in texts() && card in texts() }) { "the dashboard after back: ${texts()}" }
        signOut()
    }

    /** Opens each entry and waits until its view model is made and [text] is drawn; what failed. */
    private fun SignedInApp.reach(entries: List<Triple<String, KClass<*>, String?>>, open: (String) -> Unit): List<String> =
        entries.mapNotNull { (entry, model, text) ->
            runCatching {
                open(entry)
                val drawn = settle { models().any { model.isInstance(it) } && (text == null || text in texts()) }
                if (drawn) null else "$entry: ${model.simpleName} ${text ?: ""} not shown"
            }.getOrElse { "$entry: $it" }
        }
}
