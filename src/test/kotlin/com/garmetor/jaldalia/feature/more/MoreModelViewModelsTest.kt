package com.garmetor.jaldalia.feature.more

import backend.StandInBackend
import com.garmetor.common.app.component.launcher.AndroidAppLauncher
import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.data.UserApi
import com.garmetor.common.data.VerificationApi
import com.garmetor.common.feature.auth.data.AccountManagerSessionStore
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.config.DefaultFeatureConfiguration
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.jaldalia.feature.more.data.MoreApi
import com.garmetor.jaldalia.feature.more.data.MoreDataRepository
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.BestOfTheBestViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.ViewState as BestViewState
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.ContestsViewModel
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRankingType
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.AnniversaryViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.ChallengeType
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.ViewState as AnniversaryViewState
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.list.AnniversaryPreviousRankingListViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge.AnniversaryChallengeResult
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge.AnniversaryChallengeViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.confirmation.BestOfTheBestApplicationResult
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.confirmation.BestOfTheBestApplicationViewModel
import backend.MoreStore
import ru.evlarex.mvi.event.ViewEvent
import com.garmetor.jaldalia.feature.more.ui.screen.partners.PartnersViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.socials.SocialsViewModel
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

/** View models over MoreModel, its repositories answered by the stand-in backend. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MoreModelViewModelsTest {
    private val json = Json { ignoreUnknownKeys = true }
    private val app = RuntimeEnvironment.getApplication()
    private val sessionStore = AccountManagerSessionStore(app, json)
    private val stored = MutableStateFlow<Preferences>(emptyPreferences())
    private val appPreferences = object : AppPreferences {
        override val data = stored
        override suspend fun <T> get(key: Preferences.Key<T>): T? = stored.value[key]
        override suspend fun edit(block: suspend MutablePreferences.() -> Unit) {
            stored.value = stored.value.toMutablePreferences().apply { block() }
        }
    }
    private lateinit var moreModel: MoreModel
    private lateinit var user: backend.BackendStore.User

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        user = StandInBackend.store.addUser("contests", "contests@example.com", "Pass12345")
        val token = StandInBackend.store.newToken(user)
        sessionStore.createSession("contests@example.com", token)
        val retrofit = Retrofit.Builder()
            .baseUrl(StandInBackend.start())
            .client(
                OkHttpClient.Builder().addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("token", token).build())
                }.build(),
            )
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
        moreModel = MoreModel(
            MoreDataRepository(retrofit.create(MoreApi::class.java), appPreferences, sessionStore),
            CommonDataRepository(retrofit.create(UserApi::class.java), retrofit.create(VerificationApi::class.java), sessionStore),
            FeatureManager(FeatureConfigurationManager(listOf(DefaultFeatureConfiguration))),
            CoroutineScope(SupervisorJob() + Dispatchers.Main),
        )
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /** The view models act on their intents off the test's thread, so results are awaited. */
    private suspend fun <T : Any> eventually(read: () -> T?): T = withTimeout(10_000) {
        var value = read()
        while (value == null) {
            delay(10)
            value = read()
        }
        value
    }

    @Test
    fun `the socials list the backend's networks and a tap opens the network's page`() = runBlocking {
        val model = SocialsViewModel(moreModel, AndroidAppLauncher(app, "test.files"))
        model.attach()

        val ready = withTimeout(10_000) { model.viewStateFlow.first { it.contentLoadState == ContentLoadState.Ready && it.socials != null } }
        assertEquals(listOf("Telegram", "YouTube"), ready.socials!!.map { it.name })

        model.intents.openSocial(ready.socials!!.first().url.value)
        assertEquals("https://t.me/cabinet", eventually { shadowOf(app).nextStartedActivity }.data.toString())
    }

    @Test
    fun `the contests list the user's contests and a pick is the screen's result`() = runBlocking {
        val model = ContestsViewModel(moreModel)
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        moreModel.fetchUser.start()
        model.attach()

        val ready = withTimeout(10_000) { model.viewStateFlow.first { it.contestsLoadState == ContentLoadState.Ready && it.contests.isNotEmpty() } }
        val best = ready.contests.filterIsInstance<Contest.BestOfTheBest>().single()
        assertEquals("Best of the best", best.title)

        model.intents.openContestDetails(best)
        assertEquals(ScreenResult(best), eventually { events.singleOrNull() })
    }

    @Test
    fun `back from a rating view returns to the contest details and only then leaves`() = runBlocking {
        val model = BestOfTheBestViewModel(moreModel)
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()
        withTimeout(10_000) { model.viewStateFlow.first { it.contestInfo != null } }

        model.intents.openPreviousRating()
        eventually { model.viewStateFlow.value.takeIf { it.contentState == BestViewState.State.PreviousRating } }
        model.intents.navigateBack()
        eventually { model.viewStateFlow.value.takeIf { it.contentState == BestViewState.State.ContestDetails } }
        assertEquals(emptyList<ScreenEvent>(), events)
        model.intents.navigateBack()
        assertEquals(NavigateBack, eventually { events.singleOrNull() })
    }

    @Test
    fun `the rating's next-page footer stops loading once the next page has loaded`() = runBlocking {
        val model = BestOfTheBestViewModel(moreModel)
        model.attach()
        withTimeout(10_000) { model.viewStateFlow.first { it.contestInfo != null } }

        model.intents.openCurrentRating()
        model.intents.requestNextPage()
        // A second request queues behind the first, so both have ended once it is joined.
        moreModel.fetchNextBestOfTheBestParticipantsPage.start().join()
        assertEquals(NextPageLoadingState.Loaded, eventually { model.viewStateFlow.value.nextPageLoadingState.takeIf { it != NextPageLoadingState.Loading } })
    }

    @Test
    fun `the partners screen loads the terminal links and opens only a link it is given`() = runBlocking {
        val model = PartnersViewModel(AndroidAppLauncher(app, "test.files"), moreModel)
        model.attach()

        val ready = eventually { model.viewStateFlow.value.takeIf { it.contentLoadState == ContentLoadState.Ready } }
        assertEquals("https://play.google.com/store/search?q=mt4&c=apps", ready.links!!.mt4Android)

        model.intents.openPlayStore(null)
        model.intents.openPlayStore("https://play.example/mt5")
        assertEquals("https://play.example/mt5", eventually { shadowOf(app).nextStartedActivity }.data.toString())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun `the anniversary screen finds its running contest among the user's contests and loads its tasks and ratings`() = runBlocking {
        moreModel.fetchUser.start().join()
        val model = AnniversaryViewModel(moreModel, AndroidAppLauncher(app, "test.files"))
        model.attach()

        val ready = withTimeout(10_000) { model.viewStateFlow.first { it.contest != null && it.tasks != null && it.challengeCurrent != null } }
        assertEquals(Contest.Status.Active to AnniversaryViewState.Tab.entries, ready.contest!!.status to ready.tabs)
    }

    @Test
    fun `a year challenge lists no previous periods and a picked ranking is the screen's result`() = runBlocking {
        val model = AnniversaryPreviousRankingListViewModel(AnniversaryChallenge.Active(ChallengeType.Year, 1, LocalDate.of(2026, 1, 1)), moreModel)
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()
        val ranking = ChallengePreviousRanking.Success.HasRatingInfo(1, ChallengePreviousRankingType.Month, null, emptyList(), null)

        model.intents.openRanking(ranking)

        assertEquals(ScreenResult(ranking), eventually { events.singleOrNull() })
        assertEquals(emptyList<ChallengePreviousRanking>(), model.viewStateFlow.value.rankings)
        assertEquals(ContentLoadState.NotStarted, model.viewStateFlow.value.loadState)
    }

    @Test
    fun `a week challenge shows the points friends brought this week, and its rankings are the screen's results`() = runBlocking {
        MoreStore.referralsOf(user.id) += MoreStore.Referral("ann", java.time.LocalDateTime.now(java.time.ZoneOffset.ofHours(2)), true, true, java.math.BigDecimal("25"))
        moreModel.fetchUser.start().join()
        moreModel.fetchAnniversaryChallengeCurrent.start().join()
        val week = AnniversaryChallenge.Active(ChallengeType.Week, 1, LocalDate.now())
        val model = AnniversaryChallengeViewModel(week, moreModel, FeatureManager(FeatureConfigurationManager(listOf(DefaultFeatureConfiguration))))
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        val challenge = model.viewStateFlow.value.challenge
        // Its place depends on the other participants of the stand-in's week (users of earlier tests too).
        assertEquals(10, challenge.referralPoints)
        assertTrue((challenge.meRating ?: 0) >= 1)
        assertEquals(challenge.numberCurrentPeriod > 1, model.viewStateFlow.value.previousRankingsVisible)
        val ranking = ChallengePreviousRanking.Success.HasRatingInfo(1, ChallengePreviousRankingType.Week, null, emptyList(), null)
        model.intents.openRanking(ranking)
        model.intents.openAllPreviousRankings()
        model.intents.navigateBack()
        assertEquals(
            listOf(ScreenResult(AnniversaryChallengeResult.Previous(ranking)), ScreenResult(AnniversaryChallengeResult.AllPrevious(week)), NavigateBack),
            eventually { events.takeIf { it.size == 3 } },
        )
    }

    @Test
    fun `taking part in the best of the best is confirmed, and only then opens the account it enters with`() = runBlocking {
        val details = BestOfTheBestViewModel(moreModel).apply { attach() }
        val info = withTimeout(10_000) { details.viewStateFlow.first { it.contestInfo != null } }.contestInfo!!
        val model = BestOfTheBestApplicationViewModel(moreModel, info, "Classic")
        val events = mutableListOf<ScreenEvent>()
        val shown = mutableListOf<ViewEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.viewEventsFlow.onEach { shown += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.openAccountDetails()
        model.intents.confirmParticipation()
        val account = eventually { model.viewStateFlow.value.takeIf { shown.isNotEmpty() && it.confirmationParticipationLoadState != ContentLoadState.Loading }?.account }
        assertEquals(ContentLoadState.Ready to 1, model.viewStateFlow.value.confirmationParticipationLoadState to shown.size)
        assertEquals(emptyList<ScreenEvent>(), events)
        model.intents.openAccountDetails()
        assertEquals(ScreenResult(BestOfTheBestApplicationResult.AccountDetails(account)), eventually { events.singleOrNull() })
    }
}
