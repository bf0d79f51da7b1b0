package com.garmetor.common.feature.chats

import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.common.feature.chats.ui.screen.newroom.NewRoomViewModel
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
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ChatsViewModelsTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `the new room sheet returns the kind of room picked`() {
        val model = NewRoomViewModel()
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.createChannel()
        model.intents.createGroup()
        model.intents.navigateBack()

        assertEquals(
            listOf(ScreenResult(RoomToCreate.Type.Channel), ScreenResult(RoomToCreate.Type.Chat), NavigateBack),
            events,
        )
    }
}
