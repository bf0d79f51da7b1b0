package com.garmetor.jaldalia.feature.account

import com.garmetor.common.domain.CommonRepository
import com.garmetor.core.domain.AppLauncher
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.account.ui.accounts.AccountsResult
import com.garmetor.jaldalia.feature.account.ui.accounts.AccountsViewModel
import com.garmetor.jaldalia.feature.account.ui.accounts.ViewState
import com.garmetor.lib.multilanguage.AppLocaleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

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
}
