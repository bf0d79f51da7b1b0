package com.garmetor.jaldalia.feature.dashboard

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardModel
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardRepository
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarEvent
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPage
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPeriod
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendardetails.CalendarDetailsViewModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class CalendarDetailsViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun event(uuid: String) = CalendarEvent(uuid, "Event $uuid", "US", Date(0), 1, null, "1", "2", null, null, null)

    @Test
    fun the_event_with_the_screens_uuid_is_found_in_any_loaded_period() {
        val calendar = MutableStateFlow<Map<CalendarPeriod, CalendarPage>?>(null)
        val model = DashboardModel(
            fake<DashboardRepository>("getCalendar" to calendar), fake<TradeRepository>(),
            CoroutineScope(Dispatchers.Main), fake<CommonRepository>(),
        )
        val viewModel = CalendarDetailsViewModel("b", model)
        viewModel.attach()
        val placeholder = viewModel.state.event

        val pagination = PaginationInfo(1, 1, 2)
        calendar.value = mapOf(
            CalendarPeriod.Soon to CalendarPage(pagination, listOf(event("a"))),
            CalendarPeriod.Today to CalendarPage(pagination, listOf(event("b"))),
        )
        assertEquals(event("b"), viewModel.state.event)
        calendar.value = null
        assertEquals(event("b"), viewModel.state.event)
        assertEquals("", placeholder.localUuid)
    }
}
