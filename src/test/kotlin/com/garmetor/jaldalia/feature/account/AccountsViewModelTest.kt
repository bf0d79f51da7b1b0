package com.garmetor.jaldalia.feature.account

import com.garmetor.common.app.component.launcher.AndroidAppLauncher
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.User
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.domain.AppLauncher
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.account.ui.accounts.AccountsResult
import com.garmetor.jaldalia.feature.account.ui.accounts.AccountsViewModel
import com.garmetor.jaldalia.feature.account.ui.accounts.ViewIntents
import com.garmetor.jaldalia.feature.account.ui.accounts.ViewState
import com.garmetor.lib.multilanguage.AppLocaleRepository
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability
import com.garmetor.jaldalia.feature.account.ui.create.CreateAccountResult
import com.garmetor.jaldalia.feature.account.ui.create.CreateAccountViewModel
import com.garmetor.uikit.event.Dialog
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.mvi.event.ViewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.ZoneOffset
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult
import com.garmetor.jaldalia.feature.account.ui.create.ViewState as CreateState

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class AccountsViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun accounts_are_filtered_by_tab_and_hidden_ones_shown_on_toggle() {
        val trading = account("1", Account.Kind.Trade, isHidden = false)
        val copying = account("2", Account.Kind.Copyright, isHidden = false)
        val hidden = account("3", Account.Kind.Trade, isHidden = true)
        val repository = fake<AccountsRepository>("getAccounts" to MutableStateFlow(listOf(trading, copying, hidden)))
        val model = AccountsModel(
            fake<CommonRepository>(), repository, fake<AppLauncher>(), fake<AppLocaleRepository>(),
            CoroutineScope(Dispatchers.Main),
        )
        val viewModel = AccountsViewModel(model, AccountsNavigationMediator())
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Main))
        viewModel.attach()

        assertEquals(listOf(trading, copying), viewModel.state.accounts)
        assertEquals(true, viewModel.state.visibilityToggleAvailable)

        viewModel.intents.selectTab(ViewState.Tab.Copying)
        assertEquals(listOf(copying), viewModel.state.accounts)
        viewModel.intents.selectTab(ViewState.Tab.Trading)
        viewModel.intents.toggleHidden()
        assertEquals(listOf(trading, hidden), viewModel.state.accounts)

        viewModel.intents.createAccount()
        assertEquals(listOf<ScreenEvent>(ScreenResult(AccountsResult.CreateAccount)), events)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun removing_an_account_asks_first_and_removes_it_only_once_confirmed() {
        val calls = mutableListOf<String>()
        val model = AccountsModel(
            fake<CommonRepository>(), fake<AccountsRepository>(calls = calls), fake<AppLauncher>(), fake<AppLocaleRepository>(),
            CoroutineScope(Dispatchers.Main),
        )
        val viewModel = AccountsViewModel(model, AccountsNavigationMediator())
        val viewEvents = mutableListOf<ViewEvent>()
        viewModel.viewEventsFlow.onEach { viewEvents += it }.launchIn(CoroutineScope(Dispatchers.Main))
        viewModel.attach()

        viewModel.intents.interact(account("8", Account.Kind.Trade) to Account.Interaction.Remove)
        assertEquals(0, calls.count { it == "remove" })
        ((viewEvents.single() as ScreenViewEvent<ViewIntents>).viewEvent(viewModel.intents) as Dialog.Confirm).onConfirm()
        assertEquals(1, calls.count { it == "remove" })
    }

    @Test
    fun opening_the_screen_loads_the_account_list() {
        val calls = mutableListOf<String>()
        val repository = fake<AccountsRepository>("getAccounts" to MutableStateFlow(listOf(account("1", Account.Kind.Trade))), calls = calls)
        val user = User(
            UserId(7), null, "me", null, User.Uid(4242), 2, "USD", AccountId("2", "1"), "me@example.com", null, null, null, null,
            null, 0, false, false, true, false, false, true, false, false, false, false, false, null, null, false,
            Money("0", Currency.USD), User.Zone.EU, ZoneOffset.UTC, false,
        )
        val common = fake<CommonRepository>("getUserMode" to flowOf(UserMode.Registered(false, false, false, false)), "user" to flowOf(user))
        val model = AccountsModel(common, repository, fake<AppLauncher>(), fake<AppLocaleRepository>(), CoroutineScope(Dispatchers.Main))
        val viewModel = AccountsViewModel(model, AccountsNavigationMediator())
        viewModel.attach()

        assertEquals(ContentLoadState.Ready, viewModel.state.accountsState)
        assertEquals(1, calls.count { it == "fetchAccounts" })
    }

    @Test
    fun a_full_real_limit_offers_support_and_a_demo_account_steps_through_category_and_form_and_back() {
        val availability = AccountsAvailability(
            demo = AccountsAvailability.Availability(count = 0, limit = 1),
            real = AccountsAvailability.Availability(count = 2, limit = 2),
        )
        val calls = mutableListOf<String>()
        val support = mutableListOf<String>()
        val repository = fake<AccountsRepository>(
            "readAccountsAvailability" to availability, "readCreateAccountForm" to Form(title = "Demo"), calls = calls,
        )
        val model = AccountsModel(
            fake<CommonRepository>(), repository, fake<AppLauncher>(), fake<AppLocaleRepository>(),
            CoroutineScope(Dispatchers.Main),
        )
        val viewModel = CreateAccountViewModel(model, AccountsNavigationMediator(), fake<UiActionsMediator>(calls = support))
        val screenEvents = mutableListOf<ScreenEvent>()
        val viewEvents = mutableListOf<ViewEvent>()
        viewModel.screenEvents.onEach { screenEvents += it }.launchIn(CoroutineScope(Dispatchers.Main))
        viewModel.viewEventsFlow.onEach { viewEvents += it }.launchIn(CoroutineScope(Dispatchers.Main))
        viewModel.attach()
        assertEquals(availability, viewModel.state.availability)

        viewModel.intents.createRealAccount()
        assertEquals(CreateState.Stage.Availability, viewModel.state.stage)
        (viewEvents.single() as Dialog.Action).onAction()
        assertEquals(listOf("accept"), support)

        viewModel.intents.createDemoAccount()
        assertEquals(CreateState.Stage.Category to Account.Mode.Demo, viewModel.state.stage to viewModel.state.selectedMode)
        val category = AccountsAvailability.Category.of("mt5_ecn", Account.Mode.Demo)!!
        viewModel.intents.selectCategory(category)
        assertEquals(CreateState.Stage.Form to category, viewModel.state.stage to viewModel.state.selectedCategory)
        assertEquals(1, calls.count { it == "readCreateAccountForm" })

        viewModel.intents.navigateBack()
        viewModel.intents.navigateBack()
        assertEquals(CreateState.Stage.Availability, viewModel.state.stage)
        viewModel.intents.navigateBack()
        viewModel.intents.done()
        assertEquals(listOf(NavigateBack, ScreenResult(CreateAccountResult.Success)), screenEvents)
    }

    @Test
    fun sharing_a_former_traders_account_opens_the_trader_page_with_the_users_plain_uid() {
        val user = User(
            UserId(7), null, "me", null, User.Uid(4242), 2, "USD", null, "me@example.com", null, null, null, null, null, 0,
            false, false, true, false, false, true, false, false, false, false, false, null, null, false,
            Money("0", Currency.USD), User.Zone.EU, ZoneOffset.UTC, false,
        )
        val app = RuntimeEnvironment.getApplication()
        val model = AccountsModel(
            fake<CommonRepository>("user" to flowOf(user)), fake<AccountsRepository>(), AndroidAppLauncher(app, "test.files"),
            fake<AppLocaleRepository>(), CoroutineScope(Dispatchers.Main),
        )
        val viewModel = AccountsViewModel(model, AccountsNavigationMediator())
        viewModel.attach()
        val former = account("5", Account.Kind.Copyright).copy(wasTrader = true)
        assertTrue(Account.Interaction.PublicLink in former.interactions(hasUnverifiedCard = false))

        viewModel.intents.interact(former to Account.Interaction.PublicLink)

        val opened = shadowOf(app).nextStartedActivity.data.toString()
        assertTrue(opened, opened.startsWith("https://my.trading.example/") && opened.endsWith("/traders/info?id=7&uid=4242"))
    }
}
