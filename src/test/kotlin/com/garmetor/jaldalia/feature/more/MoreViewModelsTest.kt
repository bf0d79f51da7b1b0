package com.garmetor.jaldalia.feature.more

import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.app.component.launcher.AndroidAppLauncher
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRankingType
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.ChallengeType
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.details.AnniversaryPreviousRankingDetailsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.update.UpdateViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.webview.WebViewViewModel
import java.time.LocalDate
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MoreViewModelsTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `the web page keeps its url and goes back on the back intent`() {
        val model = WebViewViewModel("https://example.org/terms")
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.navigateBack()

        assertEquals("https://example.org/terms", model.viewStateFlow.value.pageUrl)
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }

    @Test
    fun `the update screen opens the store page of the app it was built for`() {
        val app = RuntimeEnvironment.getApplication()
        val model = UpdateViewModel(AndroidAppLauncher(app, "test.files"), TargetApp.Affiliate)
        model.attach()

        model.intents.update()

        assertEquals("market://details?id=com.example.affiliate", shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun `the ranking details show the ranking they were opened with and go back`() {
        val challenge = AnniversaryChallenge.Active(ChallengeType.Month, 3, LocalDate.of(2026, 3, 1))
        val ranking = ChallengePreviousRanking.Success.Empty(3, ChallengePreviousRankingType.Month)
        val model = AnniversaryPreviousRankingDetailsViewModel(challenge, ranking)
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.navigateBack()

        assertEquals(ranking, model.viewStateFlow.value.ranking)
        assertEquals(challenge, model.viewStateFlow.value.challenge)
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }
}
