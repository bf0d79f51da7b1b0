package com.garmetor.jaldalia.feature.account

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.StandInBackend
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.jaldalia.app.SignedInApp
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.account.ui.accounts.AccountsScreen
import com.garmetor.jaldalia.feature.account.ui.accounts.AccountsViewModel
import com.garmetor.jaldalia.feature.account.ui.accounts.hiddenAccounts
import com.garmetor.jaldalia.feature.account.ui.details.AccountDetailsScreen
import com.garmetor.jaldalia.feature.account.ui.details.AccountDetailsViewModel
import com.garmetor.lib.multilanguage.AppLocaleRepository
import com.garmetor.uikit.theme.AppTheme
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEventsHostMediator

/** The account screens draw their view model's state; an account opened from the launcher. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensContentTest {
    private val registered = UserMode.Registered(isEu = false, isTrader = false, isVerified = true, isInRealTradingMode = true)

    private fun textsOf(content: @Composable () -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                CompositionLocalProvider(
                    LocalUserMode provides registered,
                    LocalViewEventsHostMediator provides ViewEventsHostMediator(),
                    content = content,
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        // The first frame attaches the view model; what it loads shows on the next.
        view.render()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.render()
        return view.semanticsOwners.flatMap { it.getAllSemanticsNodes(false) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    private fun model(vararg answers: Pair<String, Any>) = AccountsModel(
        fake<CommonRepository>("getUserMode" to flowOf(registered)), fake<AccountsRepository>(*answers), fake<AppLauncher>(), fake<AppLocaleRepository>(),
        CoroutineScope(Dispatchers.Main),
    )

    @Test
    fun the_accounts_list_and_an_accounts_details_are_drawn() {
        val shown = account("7001", Account.Kind.Trade)
        val model = model("getAccounts" to MutableStateFlow(listOf(shown)))
        // The authorized flow starts the fetch as it opens.
        model.fetchAccounts.start()
        val accounts = AccountsViewModel(model, AccountsNavigationMediator())
        val list = textsOf { AccountsScreen(accounts) }
        assertTrue(list.toString(), "My accounts" in list && "7001" in list)

        val details = AccountDetailsViewModel(fake(), model(), account("7002", Account.Kind.Trade))
        val texts = textsOf { AccountDetailsScreen(account("7002", Account.Kind.Trade), details) }
        assertTrue(texts.toString(), "Account information" in texts && "7002" in texts)
    }

    @Test
    fun hidden_accounts_are_not_listed_while_the_toggle_is_off() {
        val hidden = account("7003", Account.Kind.Trade, isHidden = true)
        val texts = textsOf { LazyColumn { hiddenAccounts(listOf(hidden), showHidden = false, {}, {}, {}) } }
        assertTrue(texts.toString(), "Show hidden" in texts && "7003" !in texts)
    }

    @Test
    fun activating_trading_twice_hands_the_parent_both_results() {
        val accepted = mutableListOf<ScreenResult>()
        val parent = object : FlowEngine {
            override fun accept(result: ScreenResult) { accepted += result }
            override fun navigateUp(count: Int) {}
        }
        val details = AccountDetailsViewModel(fake(), model(), account("7003", Account.Kind.Trade))
        textsOf {
            CompositionLocalProvider(LocalFlowEngine provides parent) { AccountDetailsScreen(account("7003", Account.Kind.Trade), details) }
        }
        // The same tap twice while the screen stays: each one's equal result reaches the parent.
        repeat(2) {
            details.intents.activateTrading()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(accepted.toString(), 2, accepted.size)
    }

    @Test
    fun a_real_account_opened_from_the_launcher_ends_on_the_success_screens_labelled_buttons() {
        // A user of its own: one real account, room for another.
        val name = "opener${System.nanoTime()}"
        with(SignedInApp(login = StandInBackend.store.addUser(name, "$name@example.com", "Opener12345").login)) {
            controller.newIntent(Intent().putExtra("deep_link_value", "accounts"))
            listOf("Open", "Transaction account", "Open account mt4 classic title", "Continue action").forEach { step ->
                check(settle { clickable(step) != null }) { "$step: ${texts()}" }
                click(step)
            }
            check(settle { clickable("Open account success topup") != null && clickable("Open account success done") != null }) { "the success: ${texts()}" }
            click("Open account success done")
            check(settle { "My accounts" in texts() && clickable("Open account success done") == null }) { "the accounts: ${texts()}" }
            signOut()
        }
    }
}
