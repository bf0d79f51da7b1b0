package com.garmetor.common.feature.onboarding

import com.garmetor.common.feature.onboarding.ui.analytics.OnboardingAnalyticsEvent
import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingResult
import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingViewModel
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emptyFlow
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
import ru.evlarex.analytics.Analytics
import ru.evlarex.analytics.entity.AnalyticsEvent
import ru.evlarex.analytics.entity.AnalyticsIdentity
import ru.evlarex.analytics.entity.EventId
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class OnboardingViewModelTest {
  private val sent = mutableListOf<AnalyticsEvent>()
  private val analytics = object : Analytics {
    override fun initialize() = Unit
    override fun sendEvent(event: AnalyticsEvent) { sent += event }
    override fun sendIdentity(identity: AnalyticsIdentity) = Unit
    override fun updateIdentity(params: Map<String, String>) = Unit
    override fun sendOneTimeEvent(event: AnalyticsEvent) = Unit
    override fun sendOneTimePerSessionEvent(event: AnalyticsEvent) = Unit
    override fun startTimedEvent(event: AnalyticsEvent) = EventId(event.name)
    override fun endTimedEvent(id: EventId, modifyEvent: AnalyticsEvent.() -> AnalyticsEvent) = Unit
  }

  @Before
  fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

  @After
  fun tearDown() = Dispatchers.resetMain()

  @Test
  fun choices_are_recorded_and_handed_on() {
    val actions = mutableListOf<UiMessage.Action>()
    val model = OnboardingViewModel(analytics, object : UiActionsMediator {
      override val actions = emptyFlow<UiMessage.Action>()
      override fun accept(action: UiMessage.Action) { actions += action }
    })
    val results = mutableListOf<ScreenEvent>()
    model.screenEvents.onEach { results += it }.launchIn(model.viewModelScope)
    model.attach()

    model.intents.navigateToAuthorization()
    model.intents.navigateToRegistration()
    model.intents.navigateToSupportService()
    assertEquals(
      listOf(OnboardingAnalyticsEvent.StartOnboarding, OnboardingAnalyticsEvent.VisitLogin, OnboardingAnalyticsEvent.VisitRegistration),
      sent,
    )
    assertEquals(listOf(ScreenResult(OnboardingResult.Login), ScreenResult(OnboardingResult.Register)), results)
    assertEquals(listOf<UiMessage.Action>(UiMessage.Action.Support), actions)
  }
}
