package com.garmetor.jaldalia.feature.more

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.AboutAppUrls
import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.feedback.domain.FeedbackRepository
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.config.DefaultFeatureConfiguration
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.MoreRepository
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.domain.entity.NewYearDetails
import com.garmetor.jaldalia.feature.more.ui.navigation.MoreFlowEvent
import com.garmetor.jaldalia.feature.more.ui.screen.about.AboutViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.AnniversaryResult
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.AnniversaryViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.ViewState as AnniversaryViewState
import com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.NewYearViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.numbers.NewYearNumbersViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreResult
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.more.entity.FinanceAction
import com.garmetor.lib.multilanguage.AppLocaleRepository
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import ru.evlarex.mvi.ScreenResult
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

    private val app = RuntimeEnvironment.getApplication()
    private val features = FeatureManager(FeatureConfigurationManager(listOf(DefaultFeatureConfiguration)))
    private val common = fake<CommonRepository>("user" to flowOf(null))

    private fun moreModel(vararg answers: Pair<String, Any>, calls: MutableList<String> = mutableListOf()) =
        MoreModel(fake<MoreRepository>(*answers, calls = calls), common, features, CoroutineScope(Dispatchers.Main))

    private fun newYear(status: Contest.Status) = Contest.NewYear(
        "New Year", "", 3, LocalDateTime.of(2025, 12, 1, 0, 0), LocalDateTime.of(2026, 1, 10, 0, 0), false, UrlPath("img"), status,
    )

    private fun anniversary() = Contest.Anniversary(
        "20 years", "", 3, LocalDateTime.of(2026, 1, 1, 0, 0), LocalDateTime.of(2026, 2, 1, 0, 0), false, UrlPath("img"),
        Contest.Status.Active, "", "", com.garmetor.common.domain.entity.money.Money(1.0, com.garmetor.common.domain.entity.money.Currency.USD), 3,
    )

    private fun details(page: Int) = NewYearDetails(
        UrlPath("https://example.org/promo"),
        listOf(NewYearDetails.Number(NewYearDetails.Number.Id(page), "77", LocalDateTime.of(2025, 12, 2, 0, 0), true)),
        PaginationInfo(page, 2, 30),
    )

    private fun ru.evlarex.mvi.BaseViewModel<*, *, *>.events() =
        mutableListOf<ScreenEvent>().also { events -> screenEvents.onEach { events += it }.launchIn(viewModelScope) }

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

    @Test
    fun `about shows the version and opens a document once the links are loaded`() {
        val urls = AboutAppUrls(UrlPath("aml"), UrlPath("risk"), UrlPath("privacy"), UrlPath("terms"), UrlPath("feedback"))
        val common = fake<CommonRepository>("getAboutAppUrls" to flowOf(urls))
        val model = AboutViewModel(
            BuildConfiguration.Production("release", "v1.4.2-rc1", "files"), fake<AppLauncher>(),
            MoreModel(fake<MoreRepository>(), common, features, CoroutineScope(Dispatchers.Main)),
        )
        val events = model.events()
        model.attach()

        model.intents.openTermsOfUse()

        assertEquals("1.4.2(release)", model.viewStateFlow.value.appVersion)
        assertEquals(listOf<ScreenEvent>(ScreenResult(UrlPath("terms"))), events)
    }

    @Test
    fun `the new year screen shows the running contest and opens its promo page and all numbers`() {
        val running = newYear(Contest.Status.Active)
        val model = NewYearViewModel(
            moreModel("getContests" to flowOf(listOf(running)), "getNewYearDetails" to flowOf(details(1))),
            AndroidAppLauncher(app, "test.files"),
        )
        val events = model.events()
        model.attach()

        model.intents.openPromoUrl()
        model.intents.openAllNumbers()

        assertEquals(running, model.viewStateFlow.value.contest)
        assertEquals("https://example.org/promo", shadowOf(app).nextStartedActivity.data.toString())
        assertEquals(listOf<ScreenEvent>(ScreenResult(Unit)), events)
    }

    @Test
    fun `the numbers screen lists the first page and asks for the next while pages remain`() {
        val calls = mutableListOf<String>()
        val model = NewYearNumbersViewModel(moreModel("getNewYearDetails" to flowOf(details(1)), calls = calls))
        model.attach()

        model.intents.loadNextPage()

        assertEquals(details(1).numbers, model.viewStateFlow.value.numbers)
        assertEquals(2, calls.count { it == "fetchNewYearDetails" })
    }

    @Test
    fun `more shows the first running promo contest and hands on profile and finance taps`() {
        val anniversary = anniversary()
        val flowEvents = mutableListOf<FlowEvent>()
        val scope = CoroutineScope(Dispatchers.Main)
        val accounts = fake<AccountsRepository>()
        val model = MoreViewModel(
            moreModel("getContests" to flowOf(listOf(newYear(Contest.Status.Completed), anniversary, newYear(Contest.Status.Active)))),
            AccountsModel(common, accounts, fake<AppLauncher>(), fake<AppLocaleRepository>(), scope),
            FeedbackModel(fake<FeedbackRepository>(), common, features, scope),
            object : FlowEventSink { override fun accept(event: FlowEvent) { flowEvents += event } },
        )
        val events = model.events()
        model.attach()

        model.intents.openProfile()
        model.intents.performFinanceAction(FinanceAction.Wallets)

        assertEquals(anniversary, model.viewStateFlow.value.contest)
        assertEquals(listOf<ScreenEvent>(ScreenResult(MoreResult.Profile)), events)
        assertEquals(listOf<FlowEvent>(MoreFlowEvent.FinancesRequested(FinanceAction.Wallets)), flowEvents)
    }

    @Test
    fun `a running anniversary loads its tasks, switches tabs and opens a finished week`() {
        val contest = anniversary()
        val calls = mutableListOf<String>()
        val model = AnniversaryViewModel(moreModel("getContests" to flowOf(listOf(contest)), calls = calls), fake<AppLauncher>())
        val events = model.events()
        model.attach()

        model.intents.selectTab(AnniversaryViewState.Tab.Terms)
        model.intents.selectCompletedChallenge(ChallengeType.Week)

        assertEquals(contest, model.viewStateFlow.value.contest)
        assertEquals(AnniversaryViewState.Tab.Terms, model.viewStateFlow.value.currentTab)
        assertEquals(1, calls.count { it == "fetchAnniversaryChallenge" })
        val finished = AnniversaryChallenge.Completed(ChallengeType.Week, contest.startDate, contest.endDate)
        assertEquals(listOf<ScreenEvent>(ScreenResult(AnniversaryResult.CompletedChallenge(finished))), events)
    }
}
