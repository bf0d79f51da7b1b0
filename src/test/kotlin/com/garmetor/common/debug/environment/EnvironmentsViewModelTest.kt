package com.garmetor.common.debug.environment

import com.garmetor.common.debug.navigation.DebugFlowEvent
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BaseUrlRepository
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.configuration.Environment
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.core.ui.events.FlowEventSink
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
class EnvironmentsViewModelTest {
  @Before
  fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

  @After
  fun tearDown() = Dispatchers.resetMain()

  @Test
  fun the_chosen_environment_is_stored_and_shown() {
    val repository = object : BaseUrlRepository {
      override val current = MutableStateFlow<Environment?>(null)
      override suspend fun read() = current.value?.url
      override suspend fun set(url: Environment) { current.value = url }
    }
    val events = mutableListOf<FlowEvent>()
    val model = EnvironmentsViewModel(
      repository,
      BaseUrlProvider(BuildConfiguration.Dev("debug", "1.0", ""), repository),
      object : FlowEventSink { override fun accept(event: FlowEvent) { events += event } },
    )
    model.attach()
    assertEquals(Environment.Staging, model.state.current)

    model.intents.changeEnvironment(Environment.Prod)
    assertEquals(Environment.Prod, repository.current.value)
    assertEquals(Environment.Prod, model.state.current)
    model.intents.navigateBack()
    assertEquals(listOf<FlowEvent>(DebugFlowEvent.MainRequested), events)
  }
}
