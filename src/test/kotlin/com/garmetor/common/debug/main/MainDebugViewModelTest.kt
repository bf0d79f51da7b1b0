package com.garmetor.common.debug.main

import com.garmetor.common.debug.navigation.DebugFlowEvent
import com.garmetor.common.debug.push.PushNotificationTestApi
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.uikit.event.Snackbar
import java.io.IOException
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
import ru.evlarex.mvi.event.ViewEvent

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class MainDebugViewModelTest {
  @Before
  fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

  @After
  fun tearDown() = Dispatchers.resetMain()

  @Test
  fun the_selected_push_is_sent_and_a_failure_shows_an_error_snackbar() {
    val sentIds = mutableListOf<Int>()
    val api = object : PushNotificationTestApi {
      override suspend fun sendPushNotification(id: Int) {
        sentIds += id
        if (sentIds.size > 1) throw IOException("offline")
      }
    }
    val flowEvents = mutableListOf<FlowEvent>()
    val model = MainDebugViewModel(object : FlowEventSink { override fun accept(event: FlowEvent) { flowEvents += event } }, api)
    val viewEvents = mutableListOf<ViewEvent>()
    model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
    model.attach()

    model.intents.sendPush()
    assertEquals(emptyList<ViewEvent>(), viewEvents)
    model.intents.selectPushType(ViewState.PushType.Image)
    model.intents.sendPush()
    assertEquals(listOf(ViewState.PushType.Combined.id, 4), sentIds)
    assertEquals(true, (viewEvents.single() as Snackbar).isError)
    model.intents.openFeatures()
    assertEquals(listOf<FlowEvent>(DebugFlowEvent.FeaturesRequested), flowEvents)
  }
}
