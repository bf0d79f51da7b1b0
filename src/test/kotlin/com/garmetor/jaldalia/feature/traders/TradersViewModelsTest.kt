package com.garmetor.jaldalia.feature.traders

import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.start.StartCopyingViewModel
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist.CopyingListViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.entity.ReferralProgramTabs
import com.garmetor.common.domain.UserModeModel
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.MyQuateVelViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.ProfileResult as MyProfileResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity.ProfileTab
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.ProfileSettingsViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.SettingsResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.entity.SettingsBanner
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyStatus
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyType
import com.garmetor.jaldalia.feature.traders.domain.entity.Investment
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.ViewState as CopyingConfigurationState
import com.garmetor.common.app.domain.configuration.SystemConfigurationRepository
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.feature.settings.domain.SettingsRepository
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.trade.domain.entity.Graph
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.TradersRepository
import com.garmetor.jaldalia.feature.traders.domain.entity.Filter
import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.domain.entity.Period
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCount
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.stop.all.StopCopyingAllViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.list.TraderListViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.list.TradersResult
import com.garmetor.jaldalia.feature.traders.ui.screen.list.filter.TradersFilterViewModel
import com.garmetor.lib.multilanguage.AppLocaleRepository
import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.User
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.jaldalia.feature.account.account
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.trade.ui.component.readOnlyAccountError
import com.garmetor.jaldalia.feature.traders.domain.entity.About
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import com.garmetor.jaldalia.feature.traders.domain.entity.Statistics
import com.garmetor.jaldalia.feature.traders.ui.navigation.ToAllStatisticsNavigateFrom
import com.garmetor.jaldalia.feature.traders.ui.screen.allstatistics.AllStatisticsViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.limits.CopyingLimitsViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick.QuickCopyingViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.partnerdetails.PartnerDetailsViewModel
import java.time.YearMonth
import java.time.ZoneOffset
import com.garmetor.uikit.event.Snackbar
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.mvi.event.ViewEvent

/**
 * A repository that answers the named members (names of members taking a value class lose their
 * mangled suffix); other flows stay empty and other suspend calls never return.
 */
private inline fun <reified T> answering(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val arguments = args ?: emptyArray()
        val answer = byName[method.name.substringBefore('-')]
        when {
            answer != null -> answer(arguments)
            method.name == "toString" -> T::class.java.simpleName
            Flow::class.java.isAssignableFrom(method.returnType) -> emptyFlow<Any>()
            arguments.lastOrNull() is Continuation<*> -> COROUTINE_SUSPENDED
            else -> null
        }
    } as T
}

@OptIn(ExperimentalCoroutinesApi::class)
class TradersViewModelsTest {
    private val dispatcher = UnconfinedTestDispatcher()

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun tradersModel(repository: TradersRepository): TradersModel {
        val scope = CoroutineScope(dispatcher)
        val commonRepository = answering<CommonRepository>()
        val accountsRepository = answering<AccountsRepository>()
        return TradersModel(
            repository,
            accountsRepository,
            AccountsModel(commonRepository, accountsRepository, answering<AppLauncher>(), answering<AppLocaleRepository>(), scope),
            commonRepository,
            scope,
        )
    }

    private fun portfolio(id: Long) = InvestmentPortfolio(
        accountId = AccountId(server = "1", login = "$id"),
        group = "copy",
        userId = UserId(id),
        avatarUrl = null,
        avatarName = null,
        username = "trader$id",
        volume = Money("100", Currency.USD),
        initialDeposit = Money("100", Currency.USD),
        detaching = id == 3L,
        profit = Money("5", Currency.USD),
        profitPercent = BigDecimal(5),
        stopLoss = null,
        takeProfit = null,
        openTime = LocalDateTime.of(2026, 1, 1, 0, 0),
        copyingType = InvestmentPortfolio.CopyingType.Proportional,
        entryPointPercent = BigDecimal.ZERO,
        currentPointPercent = BigDecimal.ZERO,
        trades = emptyList(),
        isPause = false,
    )

    @Test
    fun `edited filters are counted at once and only applied to the list when the screen applies them`() {
        val risk = Filter.Slider.MinMax("risk", "Risk", "Risk", 1, 10, 1, 0, selectedMin = 1, selectedMax = 10)
        val country = Filter.Select("country", "Country", "Country", listOf(Filter.Select.Item("DE", "Germany")), Filter.Select.Item("DE", "Germany"))
        val counted = mutableListOf<List<Filter>>()
        val fetched = mutableListOf<Pair<CacheStrategy, List<Filter>>>()
        val repository = answering<TradersRepository>(
            "getSelectedCategory" to { _ -> flowOf(TradersCategory.Profit) },
            "tradersCount" to { _ -> flowOf(TradersCount(12, listOf(risk, country))) },
            "fetchTradersCount" to { args -> counted += @Suppress("UNCHECKED_CAST") (args[2] as List<Filter>); Unit },
            "fetchTraders" to { args -> fetched += (args[1] as CacheStrategy) to @Suppress("UNCHECKED_CAST") (args[3] as List<Filter>); Unit },
        )
        val model = TradersFilterViewModel(TradersCategory.Profit, tradersModel(repository))
        val screenEvents = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        assertEquals(listOf(emptyList<Filter>()), counted)
        assertEquals(listOf(risk, country), model.state.tradersCount?.filters)
        assertEquals(false, model.state.showResetButton)

        val edited = risk.copy(selectedMin = 4)
        model.intents.changeFilter(edited)

        assertEquals(listOf(edited, country), model.state.tradersCount?.filters)
        assertEquals(true, model.state.showResetButton)
        assertTrue(fetched.isEmpty())

        model.intents.applyFilters()
        model.detach()

        assertEquals(listOf<ScreenEvent>(NavigateBack), screenEvents)
        assertEquals(listOf(CacheStrategy.SkipCache to listOf<Filter>(edited)), fetched)
    }

    @Test
    fun `profile settings opened from the profile lead a non-trader to the dashboard and a banner to its place`() {
        val model = ProfileSettingsViewModel(tradersModel(answering<TradersRepository>()), navigateFromProfile = true)
        val screenEvents = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.submitForm()
        model.intents.navigateFromBanner(SettingsBanner.Type.NeedUsername)
        model.detach()

        assertEquals(
            listOf<ScreenEvent>(ScreenResult(SettingsResult.Dashboard), ScreenResult(SettingsResult.SetUsername)),
            screenEvents,
        )
    }

    @Test
    fun `stopping all copying stops every trader not already leaving and reports a partial failure`() {
        val stopped = mutableListOf<Long>()
        val repository = answering<TradersRepository>(
            "investmentPortfolio" to { args -> flowOf(portfolio(args[0] as Long)) },
            "stopCopying" to { args ->
                stopped += args[0] as Long
                if (args[0] == 2L) throw IllegalStateException("copying of 2 cannot stop now") else null
            },
        )
        val model = StopCopyingAllViewModel(listOf(UserId(1), UserId(2), UserId(3)), tradersModel(repository))
        val viewEvents = mutableListOf<ViewEvent>()
        val screenEvents = mutableListOf<ScreenEvent>()
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        assertEquals(listOf(1L, 2L), model.state.availableTraders.map { it.userId.value })
        assertEquals(listOf(3L), model.state.unavailableTraders.map { it.userId.value })

        model.intents.stopAll()

        assertEquals(listOf(1L, 2L), stopped.sorted())
        assertTrue(viewEvents.single() is Snackbar)
        assertEquals(listOf<ScreenEvent>(NavigateBack), screenEvents)
    }

    @Test
    fun `the traders list loads favourites first, keeps each category's traders and sends the taps on`() {
        val trader = Trader(
            UserId(7), "vega", null, null, "VE", BigDecimal.TEN, 3, Money("10", Currency.USD), Money("5", Currency.USD),
            Money("15", Currency.USD), 2, 20, true, Graph(floatArrayOf(1f, 2f)), false, Currency.USD, false,
        )
        val fetched = mutableListOf<Pair<TradersCategory, List<Filter>>>()
        val sorts = mutableListOf<Sort>()
        val fetchedAs = mutableListOf<Pair<TradersCategory, CacheStrategy>>()
        val repository = answering<TradersRepository>(
            "traders" to { args -> flowOf(if (args[0] == TradersCategory.Favorite) listOf(trader) else emptyList()) },
            "fetchTraders" to { args ->
                fetched += (args[0] as TradersCategory) to @Suppress("UNCHECKED_CAST") (args[3] as List<Filter>)
                fetchedAs += (args[0] as TradersCategory) to (args[1] as CacheStrategy); Unit
            },
            "setSelectedFavoriteSort" to { args -> sorts += args[0] as Sort; Unit },
            "setSelectedTradersPeriod" to { _ -> Unit },
        )
        val commonRepository = answering<CommonRepository>()
        val model = TraderListViewModel(
            tradersModel(repository),
            SettingsModel(answering<SystemConfigurationRepository>(), answering<SettingsRepository>(), commonRepository, CoroutineScope(dispatcher)),
            AccountsNavigationMediator(),
        )
        val screenEvents = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        assertEquals(listOf(TradersCategory.Favorite to listOf<Filter>(Filter.Favorite())), fetched)
        assertEquals(listOf(trader), model.state.traderStates.getValue(TradersCategory.Favorite).traders)
        assertEquals(emptyList<Trader>(), model.state.traderStates.getValue(TradersCategory.Profit).traders)

        model.intents.openSort()
        assertEquals(true, model.state.showSortBottomSheet)
        model.intents.selectSort(Sort.Risk)
        assertEquals(false, model.state.showSortBottomSheet)
        assertEquals(listOf(Sort.Risk), sorts)
        // A new sort or period loads the first page again, past the dropped cache.
        assertEquals(TradersCategory.Favorite to CacheStrategy.SkipCache, fetchedAs.last())
        model.intents.selectPeriod(Period.entries.last())
        assertEquals(3, fetchedAs.size)

        model.intents.openTrader(trader)
        model.intents.openFilters()
        assertEquals(
            listOf<ScreenEvent>(ScreenResult(TradersResult.Profile(UserId(7))), ScreenResult(TradersResult.Filter(TradersCategory.Favorite))),
            screenEvents,
        )
    }

    @Test
    fun `the traders list shows the category the model chose, a restored one or investors count without favourites`() {
        fun listModel(favoriteCount: Int, selected: TradersCategory?, paged: MutableList<TradersCategory>): TraderListViewModel {
            val repository = answering<TradersRepository>(
                "getFavoriteCount" to { _ -> flowOf(favoriteCount) },
                "getSelectedCategory" to { _ -> flowOf(selected) },
                "tradersPagination" to { args -> paged += args[0] as TradersCategory; emptyFlow<Any>() },
            )
            return TraderListViewModel(
                tradersModel(repository),
                SettingsModel(answering<SystemConfigurationRepository>(), answering<SettingsRepository>(), answering<CommonRepository>(), CoroutineScope(dispatcher)),
                AccountsNavigationMediator(),
            ).also { it.attach() }
        }

        val paged = mutableListOf<TradersCategory>()
        val restored = listModel(favoriteCount = 2, selected = TradersCategory.Profit, paged)
        assertEquals(TradersCategory.Profit, restored.state.selectedCategory)
        restored.intents.loadNextPage(TradersCategory.Favorite)
        assertEquals(TradersCategory.Profit, paged.last())
        restored.detach()

        val noFavourites = listModel(favoriteCount = 0, selected = null, paged)
        assertEquals(TradersCategory.InvestorsCount, noFavourites.state.selectedCategory)
        noFavourites.detach()
    }

    @Test
    fun `start copying sends the typed amount and the enabled stop loss, then closes`() {
        val trader = Trader(
            UserId(7), "vega", null, null, "VE", BigDecimal.TEN, 3, Money("10", Currency.USD), Money("5", Currency.USD),
            Money("15", Currency.USD), 2, 20, true, Graph(floatArrayOf(1f, 2f)), false, Currency.USD, false,
        )
        val started = mutableListOf<Pair<Long, CopyingConfiguration>>()
        val repository = answering<TradersRepository>("startCopying" to { args -> started += (args[0] as Long) to (args[1] as CopyingConfiguration); null })
        val model = StartCopyingViewModel(
            trader, tradersModel(repository), AccountsModel(answering<CommonRepository>(), answering<AccountsRepository>(), answering<AppLauncher>(), answering<AppLocaleRepository>(), CoroutineScope(dispatcher)),
            answering<FlowEventSink>(), BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), answering()),
        )
        val screenEvents = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.changeAmount(TextFieldValue("250"))
        model.intents.toggleStopLossConfiguration()
        model.intents.changeTradeLimit(model.state.copyingConfig.stopLoss.copy(amount = TextFieldValue("-20")))
        assertEquals(true, model.state.copyingConfig.stopLoss.isEnabled)
        assertEquals(false, model.state.copyingConfig.takeProfit.isEnabled)
        assertTrue(model.state.isValid)

        model.intents.startCopying()
        model.detach()

        val (traderId, configuration) = started.single()
        assertEquals(7L, traderId)
        assertEquals(BigDecimal("250"), configuration.amount)
        assertEquals(BigDecimal("-20"), configuration.stopLoss.amount)
        assertEquals(listOf<ScreenEvent>(NavigateBack), screenEvents)
    }

    @Test
    fun `copying configuration is rebuilt from the investment, edited, and applied as edited`() {
        val investment = Investment(
            UserId(7), "vega", null, null, LocalDateTime.of(2026, 1, 1, 0, 0), BigDecimal("1.5"), BigDecimal.ONE,
            CopyStatus.Active, BigDecimal("-30"), null, CopyType.FixedVolume, BigDecimal("0.5"), BigDecimal("300"),
            BigDecimal.ZERO, BigDecimal.ONE, BigDecimal("12"), Currency.USD, BigDecimal.ONE, false,
        )
        val applied = mutableListOf<CopyingConfiguration>()
        val repository = answering<TradersRepository>(
            "investment" to { _ -> flowOf(investment) },
            "readCopyingAmount" to { _ -> BigDecimal("300") },
            "applyCopyingConfiguration" to { args -> applied += args[1] as CopyingConfiguration; null },
        )
        val model = CopyingConfigurationViewModel(
            UserId(7), tradersModel(repository),
            AccountsModel(answering<CommonRepository>(), answering<AccountsRepository>(), answering<AppLauncher>(), answering<AppLocaleRepository>(), CoroutineScope(dispatcher)),
            answering<FlowEventSink>(), BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), answering()),
        )
        val screenEvents = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        assertEquals("vega", model.state.userName)
        assertEquals("300", model.state.copyingConfig.amount.text)
        assertEquals("0.5", model.state.copyingConfig.volume.text)
        assertEquals(true, model.state.copyingConfig.stopLoss.isEnabled)
        assertEquals(false, model.state.copyingConfig.takeProfit.isEnabled)
        assertEquals(0, model.state.currentProfit?.value?.toBigDecimal()?.compareTo(BigDecimal("12")))

        model.intents.changeAmount(TextFieldValue("400"))
        model.intents.toggleCopyingPause()
        model.intents.switchTab(CopyingConfigurationState.Tab.Information)
        assertEquals(CopyingConfigurationState.Tab.Information, model.state.selectedTab)
        assertEquals(2, model.state.details.size)

        model.intents.startCopying()
        model.detach()

        val configuration = applied.single()
        assertEquals(BigDecimal("400"), configuration.amount)
        assertEquals(true, configuration.isPause)
        assertEquals(BigDecimal("-30"), configuration.stopLoss.amount)
        assertEquals(listOf<ScreenEvent>(NavigateBack), screenEvents)
    }

    @Test
    fun `my profile loads history on its tab and resets statistics only once the dialog is confirmed`() {
        val historyPages = mutableListOf<Int>()
        var resets = 0
        val repository = answering<TradersRepository>(
            "fetchMyHistory" to { args -> historyPages += args[0] as Int; Unit },
            "resetTrade" to { _ -> resets++; Unit },
        )
        val model = MyQuateVelViewModel(
            tradersModel(repository), answering<AppLauncher>(), UserModeModel(answering<CommonRepository>()),
            BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), answering()), QuateVelAccount.Primary,
        )
        val viewEvents = mutableListOf<ViewEvent>()
        val screenEvents = mutableListOf<ScreenEvent>()
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.changeTab(ProfileTab.History)
        assertEquals(ProfileTab.History, model.state.currentTab)
        assertEquals(listOf(1), historyPages)

        model.intents.resetStatistics()
        assertEquals(1, viewEvents.size)
        assertEquals(0, resets)
        model.intents.confirmResetStatistics()
        assertEquals(1, resets)

        model.intents.openAllStatistic()
        assertEquals(listOf<ScreenEvent>(ScreenResult(MyProfileResult.Statistics(StatisticTab.Profit))), screenEvents)
    }

    @Test
    fun `the copiers list switches tabs, opens and closes copier details and goes back`() {
        val selected = mutableListOf<Long?>()
        val repository = answering<TradersRepository>("selectCopier" to { args -> selected += (args[0] as UserId?)?.value; Unit })
        val model = CopyingListViewModel(tradersModel(repository), CopiersType.Partners)
        val screenEvents = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.changeTab(ReferralProgramTabs.Partners)
        assertEquals(ReferralProgramTabs.Partners, model.state.currentReferralTab)
        model.intents.openCopierDetails(UserId(5))
        assertEquals(true, model.state.showCopierDetails)
        model.intents.closeCopierDetails()
        assertEquals(false, model.state.showCopierDetails)
        assertEquals(listOf(5L, null), selected)

        model.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(NavigateBack), screenEvents)
    }

    private val vega = Trader(
        UserId(7), "vega", null, null, "VE", BigDecimal.TEN, 3, Money("10", Currency.USD), Money("5", Currency.USD),
        Money("15", Currency.USD), 2, 20, true, Graph(floatArrayOf(1f, 2f)), false, Currency.USD, false,
    )

    @Test
    fun `all statistics of my profile keep the largest profit by size and only months with investors or risk`() {
        val statistics = listOf(Statistics(YearMonth.of(2026, 1), -8f, 3, 2), Statistics(YearMonth.of(2026, 2), 5f, null, null))
        val about = About(
            null, true, Currency.USD, 30, "100", 3, Money("100", Currency.USD), 10, BigDecimal.ONE, null, 20, BigDecimal.ZERO,
            null, 2, true, Money("100", Currency.USD), statistics, emptyList(), null,
        )
        val model = AllStatisticsViewModel(
            tradersModel(answering<TradersRepository>("getAbout" to { _ -> flowOf(about) })), StatisticTab.Profit, ToAllStatisticsNavigateFrom.MyProfile,
        )
        val screenEvents = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        assertEquals(-8f, model.state.maxProfit)
        assertEquals(3, model.state.maxCopying)
        assertEquals(statistics.take(1), model.state.riskStatistics)
        model.intents.changeTab(StatisticTab.Risk)
        assertEquals(StatisticTab.Risk, model.state.currentTab)
        assertEquals(statistics, model.state.profitStatistics)
        model.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(NavigateBack), screenEvents)
    }

    @Test
    fun `copying limits open with their own limit on and clearing it sends the other limit unchanged`() {
        val investment = Investment(
            UserId(7), "vega", null, null, LocalDateTime.of(2026, 1, 1, 0, 0), BigDecimal("1.5"), BigDecimal.ONE,
            CopyStatus.Active, BigDecimal("-30"), null, CopyType.FixedVolume, BigDecimal("0.5"), BigDecimal("300"),
            BigDecimal.ZERO, BigDecimal.ONE, BigDecimal("12"), Currency.USD, BigDecimal.ONE, false,
        )
        val applied = mutableListOf<CopyingConfiguration>()
        val repository = answering<TradersRepository>(
            "investment" to { _ -> flowOf(investment) },
            "applyCopyingConfiguration" to { args -> applied += args[1] as CopyingConfiguration; null },
        )
        val model = CopyingLimitsViewModel(vega, com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit.Type.TakeProfit, tradersModel(repository))
        val viewEvents = mutableListOf<ViewEvent>()
        val screenEvents = mutableListOf<ScreenEvent>()
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        assertEquals(true, model.state.copyLimit.isEnabled)
        assertEquals("0", model.state.copyLimit.amount.text)
        assertEquals(true, model.state.copyingConfig.stopLoss.isEnabled)

        model.intents.clearLimits()
        model.detach()

        val configuration = applied.single()
        assertEquals(false, configuration.takeProfit.isEnabled)
        assertEquals(true, configuration.stopLoss.isEnabled)
        assertEquals(BigDecimal("-30"), configuration.stopLoss.amount)
        assertTrue(viewEvents.single() is Snackbar)
        assertEquals(listOf<ScreenEvent>(NavigateBack), screenEvents)
    }

    private fun quickCopying(account: Account, available: String, started: MutableList<CopyingConfiguration>): QuickCopyingViewModel {
        val user = User(
            UserId(1), null, "me", null, User.Uid(1), 2, "USD", account.id, "me@example.com", null, null, null, null, null, 0,
            false, false, true, false, false, true, false, false, false, false, false, null, null, false,
            Money("0", Currency.USD), User.Zone.EU, ZoneOffset.UTC, false,
        )
        val commonRepository = answering<CommonRepository>(
            "getUserMode" to { _ -> flowOf(UserMode.Registered(isEu = true, isTrader = false, isVerified = true, isInRealTradingMode = true)) },
            "user" to { _ -> flowOf(user) },
        )
        val money = Money(available, Currency.USD)
        val accountsRepository = answering<AccountsRepository>(
            "account" to { _ -> flowOf(account) },
            "getBalance" to { _ -> flowOf(Balance(account.id, money, money, money, BigDecimal.ZERO, BigDecimal.ZERO, money)) },
        )
        val repository = answering<TradersRepository>("startCopying" to { args -> started += args[1] as CopyingConfiguration; null })
        return QuickCopyingViewModel(
            vega, tradersModel(repository),
            AccountsModel(commonRepository, accountsRepository, answering<AppLauncher>(), answering<AppLocaleRepository>(), CoroutineScope(dispatcher)),
            answering<FlowEventSink>(),
        )
    }

    @Test
    fun `quick copying proposes the currency's amount, flags one above the balance and starts with the typed one`() {
        val started = mutableListOf<CopyingConfiguration>()
        val model = quickCopying(account("7001", Account.Kind.Trade), "80", started)
        val screenEvents = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        assertEquals("100", model.state.copyingConfig.amount.text)
        assertEquals(true, model.state.showAmountError)
        model.intents.changeAmount(TextFieldValue("40"))
        assertEquals(false, model.state.showAmountError)

        model.intents.startCopying()
        model.detach()

        assertEquals(BigDecimal("40"), started.single().amount)
        assertEquals(listOf<ScreenEvent>(NavigateBack), screenEvents)
    }

    @Test
    fun `quick copying from a read-only account shows its error and starts nothing`() {
        val started = mutableListOf<CopyingConfiguration>()
        val model = quickCopying(account("7001", Account.Kind.Trade).copy(readOnly = true), "500", started)
        val viewEvents = mutableListOf<ViewEvent>()
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.startCopying()
        model.detach()

        assertEquals(listOf<ViewEvent>(readOnlyAccountError), viewEvents)
        assertTrue(started.isEmpty())
    }

    @Test
    fun `partner details open a known referral only and pause or resume the copying of that referral's account`() {
        val usd = Money("1", Currency.USD)
        val referral = Copier.Referral(
            UserId(5), "7005", "ref", LocalDateTime.of(2026, 1, 1, 0, 0), null, null, 3, usd, usd, usd, 0.2,
            copyingPaused = true, copyType = "fixed", floatingAcc = null, isTrader = false,
            refId = Copier.Referral.RefId(1), partnerId = Partner.ClientId("p1"),
        )
        val partner = Partner(
            "Partner One", "p1", "p1@example.com", null, null, LocalDateTime.of(2025, 1, 1, 0, 0), "01.01.2025",
            Partner.ClientId("p1"), "DE", "Germany", 10, usd, "10%", 1, listOf(UserId(5)),
        )
        val resumed = mutableListOf<String>()
        val model = PartnerDetailsViewModel(
            tradersModel(answering<TradersRepository>("resumeCopying" to { args -> resumed += args[0] as String; Unit })),
            partner, listOf(referral),
        )
        val screenEvents = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.openReferralDetails(UserId(9))
        assertEquals(false, model.state.showCopierDetails)
        model.intents.openReferralDetails(UserId(5))
        assertEquals(referral, model.state.selectedReferral)
        model.intents.changeCopyingStatus()
        assertEquals(listOf("7005"), resumed)
        model.intents.onCloseCopierDetails()
        assertEquals(false, model.state.showCopierDetails)
        model.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(NavigateBack), screenEvents)
    }

    @Test
    fun `partner details pause a referral's copying on the second tap after resuming it`() {
        val usd = Money("1", Currency.USD)
        val referral = Copier.Referral(
            UserId(5), "7005", "ref", LocalDateTime.of(2026, 1, 1, 0, 0), null, null, 3, usd, usd, usd, 0.2,
            copyingPaused = true, copyType = "fixed", floatingAcc = null, isTrader = false,
            refId = Copier.Referral.RefId(1), partnerId = Partner.ClientId("p1"),
        )
        val partner = Partner(
            "Partner One", "p1", "p1@example.com", null, null, LocalDateTime.of(2025, 1, 1, 0, 0), "01.01.2025",
            Partner.ClientId("p1"), "DE", "Germany", 10, usd, "10%", 1, listOf(UserId(5)),
        )
        val calls = mutableListOf<String>()
        val repository = answering<TradersRepository>("resumeCopying" to { calls += "resume"; Unit }, "pauseCopying" to { calls += "pause"; Unit })
        val model = PartnerDetailsViewModel(tradersModel(repository), partner, listOf(referral))
        model.attach()

        model.intents.openReferralDetails(UserId(5))
        model.intents.changeCopyingStatus()
        assertEquals(false, model.state.selectedReferral?.copyingPaused)
        model.intents.changeCopyingStatus()
        assertEquals(listOf("resume", "pause"), calls)
        assertEquals(listOf(true), model.state.partnerReferrals.map { it.copyingPaused })
    }
}
