package com.garmetor.jaldalia.feature.dashboard

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardModel
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardRepository
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarFilterForm
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.filter.CalendarFilterViewModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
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

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class CalendarFilterViewModelTest {
    private val scheduler = TestCoroutineScheduler()

    @Before
    fun setUp() = Dispatchers.setMain(StandardTestDispatcher(scheduler))

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun edits_stay_local_until_applied_then_the_calendar_is_refetched() {
        val form = CalendarFilterForm(listOf(CalendarFilterForm.Country("us", "United States")))
        val calls = mutableListOf<String>()
        val model = DashboardModel(
            fake<DashboardRepository>("getCalendarFilterForm" to form, calls = calls), fake<TradeRepository>(),
            CoroutineScope(Dispatchers.Main),
            fake<CommonRepository>("getUserMode" to flowOf(UserMode.Registered(false, false, false, false))),
        )
        val viewModel = CalendarFilterViewModel(model)
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Main))
        viewModel.attach()
        scheduler.advanceUntilIdle()
        assertEquals(form, viewModel.state.form)

        viewModel.intents.selectOnlyMaxPriority()
        viewModel.intents.selectCountry("us")
        scheduler.advanceUntilIdle()
        assertEquals(false, viewModel.state.filter.isAllPriority)
        assertEquals(false, viewModel.state.filterChanged)

        viewModel.intents.applyFilter()
        scheduler.advanceUntilIdle()
        assertEquals(true, viewModel.state.filterChanged)
        assertEquals(listOf("us"), viewModel.state.filter.countryCodes)
        assertEquals(true, "fetchCalendarEvents" in calls)
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }
}
