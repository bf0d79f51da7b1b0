package com.garmetor.jaldalia.feature.account

import com.garmetor.common.domain.CommonRepository
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.TradingActivationAvailability
import com.garmetor.jaldalia.feature.account.domain.entity.TradingActivationAvailability.Condition
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.account.ui.activation.TradingActivationResult
import com.garmetor.jaldalia.feature.account.ui.activation.TradingActivationViewModel
import com.garmetor.jaldalia.feature.account.ui.navigation.ToActivationNavigateFrom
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.mvi.event.ViewEvent

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class TradingActivationViewModelTest {
    // Queued rather than immediate, so the machine listens before the first fetch completes, as on a device.
    private val scheduler = TestCoroutineScheduler()

    @Before
    fun setUp() = Dispatchers.setMain(StandardTestDispatcher(scheduler))

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun conditions_load_an_unmet_one_is_routed_and_activation_reports_success() {
        val availability = TradingActivationAvailability(listOf(Condition.Username(false), Condition.MinBalance("100", true)))
        val calls = mutableListOf<String>()
        val repository = fake<AccountsRepository>("readTradingAvailability" to availability, calls = calls)
        val model = AccountsModel(
            fake<CommonRepository>(), repository, fake<AppLauncher>(), fake<AppLocaleRepository>(),
            CoroutineScope(Dispatchers.Main),
        )
        val viewModel = TradingActivationViewModel(
            model, AccountsNavigationMediator(), account("7", Account.Kind.Trade), ToActivationNavigateFrom.AccountDetails,
        )
        val screenEvents = mutableListOf<ScreenEvent>()
        val viewEvents = mutableListOf<ViewEvent>()
        viewModel.screenEvents.onEach { screenEvents += it }.launchIn(CoroutineScope(Dispatchers.Main))
        viewModel.viewEventsFlow.onEach { viewEvents += it }.launchIn(CoroutineScope(Dispatchers.Main))
        viewModel.attach()
        scheduler.advanceUntilIdle()

        assertEquals(availability, viewModel.state.availability)
        assertEquals(ContentLoadState.Ready, viewModel.state.loadState)
        assertEquals(false, availability.isAvailable)

        viewModel.intents.checkCondition(Condition.Username(false))
        scheduler.advanceUntilIdle()
        assertEquals(listOf<ScreenEvent>(ScreenResult(TradingActivationResult.Username)), screenEvents)

        viewModel.intents.activate()
        scheduler.advanceUntilIdle()
        assertTrue(calls.containsAll(listOf("activateTrading", "fetchAccounts")))
        assertEquals(false, viewModel.state.showActivationLoading)
        assertEquals(1, viewEvents.size)
    }
}
