package com.garmetor.jaldalia.feature.account

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.AccountSettings
import com.garmetor.jaldalia.feature.account.domain.entity.SettingsChangeResult
import com.garmetor.jaldalia.feature.account.ui.settings.AccountSettingsViewModel
import com.garmetor.lib.multilanguage.AppLocaleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.event.ViewEvent

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class AccountSettingsViewModelTest {
    private val scheduler = TestCoroutineScheduler()

    @Before
    fun setUp() = Dispatchers.setMain(StandardTestDispatcher(scheduler))

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun the_settings_form_loads_and_a_submit_refreshes_the_accounts_and_leaves() {
        val form = Form(title = "Leverage")
        val calls = mutableListOf<String>()
        val repository = fake<AccountsRepository>(
            "readSettingsForm" to form, "submitSettingsForm" to SettingsChangeResult, calls = calls,
        )
        val model = AccountsModel(
            fake<CommonRepository>(), repository, fake<AppLauncher>(), fake<AppLocaleRepository>(), CoroutineScope(Dispatchers.Main),
        )
        val viewModel = AccountSettingsViewModel(AccountSettings(account("7", Account.Kind.Trade), AccountSettings.Type.Leverage), model)
        val screenEvents = mutableListOf<ScreenEvent>()
        val viewEvents = mutableListOf<ViewEvent>()
        viewModel.screenEvents.onEach { screenEvents += it }.launchIn(CoroutineScope(Dispatchers.Main))
        viewModel.viewEventsFlow.onEach { viewEvents += it }.launchIn(CoroutineScope(Dispatchers.Main))
        viewModel.attach()
        scheduler.advanceUntilIdle()
        assertEquals(ContentLoadState.Ready, viewModel.state.formState)
        assertEquals("Leverage", viewModel.form.value.title)

        viewModel.submitForm()
        scheduler.advanceUntilIdle()
        assertEquals(1, calls.count { it == "submitSettingsForm" })
        assertEquals(true, "fetchAccounts" in calls)
        assertEquals(1, viewEvents.size)
        assertEquals(listOf<ScreenEvent>(NavigateBack), screenEvents)
    }
}
