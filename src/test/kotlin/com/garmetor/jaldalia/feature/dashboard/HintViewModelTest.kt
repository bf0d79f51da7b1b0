package com.garmetor.jaldalia.feature.dashboard

import com.garmetor.jaldalia.feature.dashboard.ui.screen.hint.HintViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.hint.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class HintViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun back_leaves_the_hint_and_keeps_its_state() {
        val model = HintViewModel()
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.navigateBack()

        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
        assertEquals(ViewState, model.viewStateFlow.value)
    }
}
