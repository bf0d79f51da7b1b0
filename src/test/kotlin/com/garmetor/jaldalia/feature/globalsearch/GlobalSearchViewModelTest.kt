package com.garmetor.jaldalia.feature.globalsearch

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.UserModeModel
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.globalsearch.domain.GlobalSearchModel
import com.garmetor.jaldalia.feature.globalsearch.domain.GlobalSearchRepository
import com.garmetor.jaldalia.feature.globalsearch.domain.entity.InvalidQueryCharactersError
import com.garmetor.jaldalia.feature.globalsearch.domain.entity.Trader
import com.garmetor.jaldalia.feature.globalsearch.ui.screen.GlobalSearchResult
import com.garmetor.jaldalia.feature.globalsearch.ui.screen.GlobalSearchViewModel
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.uikit.event.Snackbar
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.mvi.event.ViewEvent

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class GlobalSearchViewModelTest {
    private val scheduler = TestCoroutineScheduler()

    /** Answers each search with its traders, or fails it with [failure]. */
    private class Repository(var failure: Throwable? = null) : GlobalSearchRepository {
        val queries = mutableListOf<String>()
        var cleared = 0
        private val found = MutableStateFlow<List<Trader>?>(null)
        override suspend fun fetchInstrumentsAndTraders(query: String) {
            queries += query
            failure?.let { throw it }
            found.value = listOf(Trader(7, "OR", null, "Orion"))
        }
        override fun traders() = found.filterNotNull()
        override fun instruments() = flowOf(emptyList<Instrument>())
        override fun clearInstrumentsAndTraders() { cleared++ }
    }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher(scheduler))

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun viewModel(repository: Repository): GlobalSearchViewModel {
        val common = fake<CommonRepository>("getUserMode" to flowOf(UserMode.Registered(false, false, false, false)))
        return GlobalSearchViewModel(GlobalSearchModel(repository, CoroutineScope(Dispatchers.Main)), UserModeModel(common))
            .also { it.attach() }
    }

    private fun typeAndWait(viewModel: GlobalSearchViewModel, query: String) {
        viewModel.intents.updateSearchQuery(query)
        scheduler.advanceTimeBy(501)
        scheduler.runCurrent()
    }

    @Test
    fun a_typed_query_is_searched_after_the_pause_and_a_chosen_trader_is_the_result() {
        val repository = Repository()
        val viewModel = viewModel(repository)
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Main))

        viewModel.intents.updateSearchQuery("o")
        viewModel.intents.updateSearchQuery("or")
        assertEquals(true, viewModel.state.isLoading)
        assertEquals(emptyList<String>(), repository.queries)
        scheduler.advanceTimeBy(501)
        scheduler.runCurrent()

        assertEquals(listOf("or"), repository.queries)
        assertEquals(listOf("Orion"), viewModel.state.traders.map { it.username })

        viewModel.intents.selectTrader(UserId(7))
        assertEquals(listOf<ScreenEvent>(ScreenResult(GlobalSearchResult.NavigateToTrader(UserId(7)))), events)
    }

    @Test
    fun a_query_cleared_within_the_pause_is_not_searched() {
        val repository = Repository()
        val viewModel = viewModel(repository)

        viewModel.intents.updateSearchQuery("or")
        viewModel.intents.clearSearchQuery()
        scheduler.advanceTimeBy(501)
        scheduler.runCurrent()

        assertEquals(emptyList<String>(), repository.queries)
        assertEquals("", viewModel.state.searchQuery)
        assertEquals(false, viewModel.state.isLoading)
    }

    @Test
    fun invalid_characters_are_shown_inline_with_a_clear_action_and_other_failures_as_a_snackbar() {
        val repository = Repository(InvalidQueryCharactersError)
        val viewModel = viewModel(repository)
        val viewEvents = mutableListOf<ViewEvent>()
        viewModel.viewEventsFlow.onEach { viewEvents += it }.launchIn(CoroutineScope(Dispatchers.Main))

        typeAndWait(viewModel, "e$")
        val clear = viewModel.state.error?.message?.primaryAction as UiMessage.Action.Generic
        assertEquals(emptyList<ViewEvent>(), viewEvents)
        clear.listener()
        assertEquals("", viewModel.state.searchQuery)
        assertNull(viewModel.state.error)
        assertEquals(1, repository.cleared)

        // A query of one character is not searched and clears the results.
        viewModel.intents.updateSearchQuery("x")
        scheduler.advanceTimeBy(501)
        assertEquals(listOf("e$"), repository.queries)
        assertEquals(2, repository.cleared)

        repository.failure = IOException("offline")
        typeAndWait(viewModel, "eur")
        assertTrue(viewEvents.single() is Snackbar)
    }
}
