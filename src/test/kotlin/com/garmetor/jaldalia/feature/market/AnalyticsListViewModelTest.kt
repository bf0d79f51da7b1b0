package com.garmetor.jaldalia.feature.market

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.market.domain.MarketModel
import com.garmetor.jaldalia.feature.market.domain.MarketRepository
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.list.AnalyticsListViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.details.AnalyticsDetailsViewModel
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.feedback.domain.FeedbackRepository
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.config.DefaultFeatureConfiguration
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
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
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class AnalyticsListViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun analytics(title: String, category: Analytics.Category) =
        Analytics("BTCUSD", title, "text", null, "short", "en", LocalDateTime.of(2026, 1, 1, 9, 0), category, null)

    @Test
    fun the_tabs_category_is_listed_and_fetched_and_a_chosen_item_is_the_result() {
        val crypto = analytics("Bitcoin", Analytics.Category.Crypto)
        val calls = mutableListOf<String>()
        val repository = fake<MarketRepository>(
            "getAnalytics" to MutableStateFlow(mapOf(Analytics.Category.Crypto to listOf(crypto), Analytics.Category.Currency to listOf(analytics("Euro", Analytics.Category.Currency)))),
            calls = calls,
        )
        val common = fake<CommonRepository>("getUserMode" to flowOf(UserMode.Registered(false, false, false, false)))
        val viewModel = AnalyticsListViewModel(
            MarketModel(repository, common, fake<TradeRepository>(), CoroutineScope(Dispatchers.Main)), MarketTab.Crypto,
        )
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Main))
        viewModel.attach()

        assertEquals(listOf(crypto), viewModel.state.analyticsList)
        assertEquals(1, calls.count { it == "fetchAnalytics" })
        viewModel.intents.refresh()
        assertEquals(2, calls.count { it == "fetchAnalytics" })
        viewModel.intents.openAnalyticsDetail(crypto)
        assertEquals(listOf<ScreenEvent>(ScreenResult(crypto)), events)
    }

    @Test
    fun an_article_is_marked_viewed_and_its_instrument_is_the_result() {
        val scope = CoroutineScope(Dispatchers.Main)
        val common = fake<CommonRepository>()
        // The symbol is a value class, so the look-up's JVM name carries a suffix.
        val lookUp = TradeRepository::class.java.methods.first { it.name.startsWith("instrumentSymbol") }.name
        val market = MarketModel(fake<MarketRepository>(), common, fake<TradeRepository>(lookUp to flowOf(Symbol("BTCUSD"))), scope)
        val article = analytics("Bitcoin", Analytics.Category.Crypto).copy(symbol = "btcusd")
        val viewModel = AnalyticsDetailsViewModel(
            article, market,
            FeedbackModel(fake<FeedbackRepository>(), common, FeatureManager(FeatureConfigurationManager(listOf(DefaultFeatureConfiguration))), scope),
        )
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(scope)
        viewModel.attach()

        assertEquals(true, market.readIsArticleViewed(article.hashCode()))
        viewModel.intents.openInstrumentDetails()
        assertEquals(listOf<ScreenEvent>(ScreenResult(Symbol("BTCUSD"))), events)
    }
}
