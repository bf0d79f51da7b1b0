/*
 * Implements the traders repository around MutableStateFlow states. Fetch and submit methods call
 * TradersApi, map the answer to domain models and write or merge it into a state, and read flows
 * expose that state with nulls filtered out or narrowed to one category or id by small Flow
 * wrappers. The filtered read flows therefore emit nothing until their fetch has run, and paged
 * fetches build on what earlier pages left in the cache. The user's copies, investment portfolio
 * and trade summaries are combined live from the websocket's trading init, quotes and investments.
 */
package com.garmetor.jaldalia.feature.traders.data

import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.data.mappers.toDomainModel
import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.common.feature.form.data.entity.FormField as FormFieldModel
import com.garmetor.common.feature.form.data.mapper.mapDomainFormModel
import com.garmetor.common.feature.form.data.mapper.toDomainFormModel
import com.garmetor.common.feature.form.data.mapper.toNetworkModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.FormProgress
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.data.storage.shouldUpdate
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.UserId
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.trade.data.TradeDatabase
import com.garmetor.jaldalia.feature.trade.domain.entity.TradesSummary
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersHistoryCache
import com.garmetor.jaldalia.feature.traders.data.entity.HistoryCache
import com.garmetor.jaldalia.feature.traders.data.entity.TradersCache
import com.garmetor.jaldalia.feature.traders.data.entity.copiersCacheKey
import com.garmetor.jaldalia.feature.traders.data.entity.historyCacheKey
import com.garmetor.jaldalia.feature.traders.data.entity.tradersCacheKey
import com.garmetor.jaldalia.feature.traders.data.mapper.networkValue
import com.garmetor.jaldalia.feature.traders.data.mapper.toCopiersHistoryCache
import com.garmetor.jaldalia.feature.traders.data.mapper.toDomainModel
import com.garmetor.jaldalia.feature.traders.data.mapper.toHistoryCache
import com.garmetor.jaldalia.feature.traders.data.mapper.toNetworkModel
import com.garmetor.jaldalia.feature.traders.domain.TradersRepository
import com.garmetor.jaldalia.feature.traders.domain.entity.About
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.domain.entity.Filter
import com.garmetor.jaldalia.feature.traders.domain.entity.History
import com.garmetor.jaldalia.feature.traders.domain.entity.Investment
import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.jaldalia.feature.traders.domain.entity.Period
import com.garmetor.jaldalia.feature.traders.domain.entity.QuateVelStatus
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.domain.entity.SubmitTraderEditResult
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderDetails
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderEdit
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderPortfolio
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCount
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject
import com.garmetor.jaldalia.feature.traders.data.entity.Trader as TraderResponse

/**
 * Investments with this status are the only ones traders() passes on, so only they mark a trader
 * as copied.
 */
internal const val TRADE_COPYING_STATUS = 0

/**
 * Id of the copy form field that readCopyingAmount reads the starting amount from.
 */
private const val FORM_AMOUNT_ATTRIBUTE = "amount"

/**
 * Preference keys for the chosen category, traders period and favourite sort, each stored as a
 * string.
 */
internal val selectedTradersCategoryKey = stringPreferencesKey("SELECTED_TRADERS_CATEGORY")
internal val selectedTradersPeriodKey = stringPreferencesKey("SELECTED_TRADERS_PERIOD")
internal val selectedFavoriteSortKey = stringPreferencesKey("SELECTED_FAVORITE_SORT")

/**
 * Rebuilds a CopierNow or a Referral field by field with copyingPaused inverted, so false becomes
 * true, and every other field kept; any other Copier subtype gives null.
 */
private fun Copier.changeCopyingStatus() =
  when (this) {
    is Copier.CopierNow -> {
      run {
        Copier.CopierNow(
          id = id,
          commission = commission,
          account = account,
          avatarUrl = avatarUrl,
          avatarName = avatarName,
          durationDays = durationDays,
          copyType = copyType,
          profitSharing = profitSharing,
          name = name,
          startCopyingTrading = startCopyingTrading,
          floatingAcc = floatingAcc,
          tradingResult = tradingResult,
          copyingPaused = !copyingPaused,
          amountToCopy = amountToCopy,
          currency = currency,
        )
      }
    }

    is Copier.Referral -> {
      run {
        Copier.Referral(
          id = id,
          account = account,
          name = name,
          startCopyingTrading = startCopyingTrading,
          avatarUrl = avatarUrl,
          avatarName = avatarName,
          durationDays = durationDays,
          commission = commission,
          amountToCopy = amountToCopy,
          tradingResult = tradingResult,
          profitSharing = profitSharing,
          copyingPaused = !copyingPaused,
          copyType = copyType,
          floatingAcc = floatingAcc,
          isTrader = isTrader,
          refId = refId,
          partnerId = partnerId,
        )
      }
    }

    else -> {
      null
    }
  }

/**
 * The traders' list, cards and histories come from TradersApi and are cached here per category,
 * trader or page; the copies that the user runs come from the websocket's trading init.
 */
@SingleIn(AuthorizedScope::class)
class TradersRepositoryImpl @Inject constructor(
    private val tradersApi: TradersApi,
    private val userPreferences: UserPreferences,
    private val sessionStore: SessionStore,
    internal val webSocketEventSource: WebSocketEventSource,
    private val instrumentIconCreator: InstrumentIconCreator,
    internal val tradeDatabase: TradeDatabase,
) : TradersRepository {

    /**
     * Trader lists per category; each entry holds the loaded traders, the latest page's
     * pagination, and the sort and filters they were loaded with. The list, pagination and
     * single-trader flows all read from it.
     */
    private val tradersCache = MutableStateFlow<Map<TradersCategory, TradersCache>>(emptyMap())
    /**
     * Counts per category, written by fetchTradersCount and emptied only when dropTradersCache is
     * called with null.
     */
    private val tradersCountCache = MutableStateFlow<Map<TradersCategory, TradersCount>>(emptyMap())
    /**
     * Null until the first fetchTraders answer, so favoriteCount stays silent until then and
     * switchTraderFavorite leaves it null.
     */
    private val favoriteCountState = MutableStateFlow<Int?>(null)
    /**
     * Trader cards by id, filled by fetchTraderDetails and patched in place by
     * switchTraderFavorite.
     */
    private val traderDetailsCache = MutableStateFlow<Map<UserId, TraderDetails>>(emptyMap())
    /**
     * Closed-trade history per trader id, growing page by page in fetchTraderHistory.
     */
    private val traderHistoryCache = MutableStateFlow<Map<UserId, HistoryCache>>(emptyMap())
    private val myHistoryCache = MutableStateFlow<HistoryCache?>(null)
    /**
     * Set by fetchTraderPortfolio. stopCopying and dropTraderPortfolio set it back to null, which
     * traderPortfolio filters out, so that null never reaches its collectors.
     */
    private val traderPortfolioState = MutableStateFlow<TraderPortfolio?>(null)
    private val copiersState = MutableStateFlow<Copiers?>(null)
    /**
     * Copiers who copy the user now, and the partners' referrals. switchCopyingStatus edits both
     * in place, and copier searches them in this order.
     */
    private val currentCopiersState = MutableStateFlow<Copiers.Current?>(null)
    private val partnerCopiersState = MutableStateFlow<Copiers.Partners?>(null)
    /**
     * All loaded pages of the copiers history: page 1 replaces it, and later pages build on it.
     */
    private val copiersHistoryCache = MutableStateFlow<CopiersHistoryCache?>(null)
    /**
     * A null id is dropped before copier combines it, so copier keeps resolving the last non-null
     * id.
     */
    private val selectedCopierId = MutableStateFlow<UserId?>(null)
    private val aboutState = MutableStateFlow<About?>(null)
    /**
     * Filled only as a side effect of readTraderEdit.
     */
    private val quateVelStatusState = MutableStateFlow<QuateVelStatus?>(null)
    /**
     * Step and step count of the trader questionnaire, set each time readQuestionnaireTraderForm
     * loads a step.
     */
    private val questionnaireProgressState = MutableStateFlow<FormProgress?>(null)

    private val investments: Flow<List<InvestmentNetworkModel>> = webSocketEventSource.investments

    /**
     * Gives InvestorsCount whenever SelectedCategoryFlow yields null.
     */
    override val selectedCategory: Flow<TradersCategory> =
        SelectedCategoryFlow(userPreferences.data).map { it ?: TradersCategory.InvestorsCount }

    override suspend fun setSelectedCategory(category: TradersCategory) {
        userPreferences.edit { SelectedCategoryEdit(category)(it) }
    }

    /**
     * Fed by fetchTraders and switchTraderFavorite; emits only after a list page has been loaded.
     */
    override val favoriteCount: Flow<Int> = favoriteCountState.filterNotNull()

    /**
     * The cached list of the category, each trader marked copied (and detaching) while the user
     * runs a copy of it.
     */
    override fun traders(category: TradersCategory): Flow<List<Trader>> =
        combine(investments, TradersListFlow(tradersCache, category)) { investments, traders ->
            combineTradersWithInvestments(investments.filter { it.status == TRADE_COPYING_STATUS }, traders)
        }

    /**
     * Emits only once fetchTraderDetails has stored this id.
     */
    override fun traderDetails(id: UserId): Flow<TraderDetails> =
        TraderDetailsFlow(traderDetailsCache, id).filterNotNull()

    override fun trader(id: UserId): Flow<Trader> = TraderFlow(tradersCache, id)

    /**
     * Emits only after fetchTradersCount has stored this category.
     */
    override fun tradersCount(category: TradersCategory): Flow<TradersCount> =
        TradersCountFlow(tradersCountCache, category).filterNotNull()

    /**
     * Pagination of the last page fetched for the category; nothing is emitted while the category
     * has no cache entry.
     */
    override fun tradersPagination(category: TradersCategory): Flow<PaginationInfo> =
        TradersPaginationFlow(tradersCache, category).filterNotNull()

    /**
     * M1 is used when PeriodMapFlow yields null. Both fetches read the period once per call.
     */
    override val selectedTradersPeriod: Flow<Period> = PeriodMapFlow(userPreferences.data).map { it ?: Period.M1 }

    override suspend fun setSelectedTradersPeriod(period: Period) {
        userPreferences.edit { SelectedTradersPeriodEdit(period)(it) }
    }

    override val selectedFavoriteSort: Flow<Sort> =
        SelectedFavoriteSortFlow(userPreferences.data).map { it ?: Sort.Default }

    override suspend fun setSelectedFavoriteSort(sort: Sort) {
        userPreferences.edit { SelectedFavoriteSortEdit(sort)(it) }
    }

    /**
     * The category is not sent to the server. It only names the cache entry that the answer
     * replaces, while the period comes from the stored preference at call time.
     */
    override suspend fun fetchTradersCount(category: TradersCategory, sort: Sort, filters: List<Filter>) {
        val response = tradersApi.getTradersCount(
            period = selectedTradersPeriod.first().networkValue,
            sort = sort.networkValue,
            filter = filters.networkModel(),
        )
        tradersCountCache.update { it + (category to response.toDomainModel()) }
    }

    /**
     * Page 1 starts the category's list again; later pages are appended. Nothing is asked when
     * the cache already holds this page for the same sort and filters.
     */
    override suspend fun fetchTraders(
        category: TradersCategory,
        cacheStrategy: CacheStrategy,
        sort: Sort,
        filters: List<Filter>,
        page: Int,
    ) {
        val cache = tradersCache.value[category]
        // cache is null for a category that is not loaded yet or has been dropped. The key joins
        // page, sort and filters.
        if (!cache.shouldUpdate(tradersCacheKey(page, sort, filters), cacheStrategy)) return
        // As with the count, the category itself is not part of the request.
        val response = tradersApi.getTraders(
            period = selectedTradersPeriod.first().networkValue,
            sort = sort.networkValue,
            filter = filters.networkModel(),
            page = page,
        ).traders
        // Each item is cast to the data-layer Trader. An item of another type makes the call throw
        // ClassCastException before the cache changes.
        val loaded = response.data.map { (it as TraderResponse).toDomainModel() }
        // A later page is appended only when an entry exists: 20 cached traders and a page 2 of 20
        // give 40, and with no entry the page alone becomes the list.
        val traders = if (page == 1 || cache == null) loaded else cache.value + loaded
        tradersCache.update {
            // The pagination stored is that of this page only.
            it + (category to TradersCache(traders, response.pagination.toDomainModel(), sort, filters))
        }
        // The favourites total comes with every page of any category and overwrites the count held
        // before.
        favoriteCountState.value = response.favoriteCount
    }

    /**
     * The server answers the new state; every cached list and card of the trader takes it, and
     * the favourites count follows.
     */
    override suspend fun switchTraderFavorite(id: UserId) {
        // action is the state after the switch, so the caches below are set to it rather than
        // flipped, which keeps them in step with the server.
        val isFavorite = tradersApi.switchTraderFavorite(id.value).action
        // Every category's list is patched, since the same trader can appear in several of them.
        tradersCache.update { caches ->
            caches.mapValues { (_, cache) ->
                cache.copy(value = cache.value.map { if (it.id == id) it.copy(isFavorite = isFavorite) else it })
            }
        }
        // Only a card that is already cached changes; no entry is made for a trader not yet
        // loaded.
        traderDetailsCache.update { details ->
            details[id]?.let { details + (id to it.copy(isFavorite = isFavorite)) } ?: details
        }
        // A count never loaded stays null. Otherwise it moves by one and stops at zero, so 0 with
        // an unfavourite stays 0.
        favoriteCountState.update { count -> count?.let { if (isFavorite) it + 1 else maxOf(0, it - 1) } }
        // The favourites list is read again when it is shown.
        dropTradersCache(TradersCategory.Favorite)
    }

    override fun selectCopier(id: UserId?) {
        selectedCopierId.value = id
    }

    /**
     * The selected copier, among those who copy the user now and the partners' referrals.
     */
    override val copier: Flow<Copier> =
        combine(selectedCopierId.filterNotNull(), currentCopiersState, partnerCopiersState) { id, current, partners ->
            current?.list?.firstOrNull { it.id == id } ?: partners?.referrals?.firstOrNull { it.id == id }
        }.filterNotNull()

    override val copiers: Flow<Copiers> = copiersState.filterNotNull()

    override val currentCopiers: Flow<Copiers.Current> = currentCopiersState.filterNotNull()

    override val partnerCopiers: Flow<Copiers.Partners> = partnerCopiersState.filterNotNull()

    override val copiersHistory: Flow<Copiers.History> = HistoryMapFlow(copiersHistoryCache).filterNotNull()

    override fun copiersHistoryPagination(): Flow<PaginationInfo> =
        CopiersHistoryPaginationFlow(copiersHistoryCache).filterNotNull()

    /**
     * Nothing is emitted while InvestmentFlow gives null for this id.
     */
    override fun investment(id: UserId): Flow<Investment> = InvestmentFlow(investments, id).filterNotNull()

    override suspend fun fetchCopiers() {
        // Each of the three copier fetches replaces its state whole, with no paging and no cache
        // check.
        copiersState.value = tradersApi.getCopiers().toDomainModel()
    }

    override suspend fun fetchCopiersNow() {
        currentCopiersState.value = tradersApi.getCopiersNow().toDomainModel()
    }

    override suspend fun fetchCopiersPartners() {
        partnerCopiersState.value = tradersApi.getCopiersPartner().toDomainModel()
    }

    override suspend fun fetchCopiersHistory(page: Int, cacheStrategy: CacheStrategy) {
        val cache = copiersHistoryCache.value
        if (!cache.shouldUpdate(copiersCacheKey(page), cacheStrategy)) return
        // Page 1 starts from an empty list, while a later page builds on the items already loaded.
        // Page 3 after pages 1 and 2 builds on both, and builds on nothing if the cache is empty.
        val previous = if (page == 1) emptyList() else cache?.value.orEmpty()
        copiersHistoryCache.value = tradersApi.getCopiersHistory(page).toCopiersHistoryCache(previous)
    }

    /**
     * Returns the server's result text as is. No local state changes, so the copied flags in
     * traders() follow only the websocket's investments.
     */
    override suspend fun startCopying(id: UserId, copyingConfiguration: CopyingConfiguration): String? =
        tradersApi.startCopying(copyingConfiguration.toNetworkModel(id)).result

    /**
     * The server takes a changed copy through the same call that starts one.
     */
    override suspend fun applyCopyingConfiguration(id: UserId, copyingConfiguration: CopyingConfiguration): String? =
        tradersApi.startCopying(copyingConfiguration.toNetworkModel(id)).result

    override suspend fun stopCopying(id: UserId): String? {
        val result = tradersApi.stopCopying(id.value).result
        // Cleared only after the server call returns; if the call throws, the portfolio stays.
        traderPortfolioState.value = null
        return result
    }

    override suspend fun pauseCopying(account: String) {
        // The server's answer is not read. The local pause flag flips only after the call returns
        // without throwing.
        tradersApi.getCopyPause(account)
        switchCopyingStatus(account)
    }

    override suspend fun resumeCopying(account: String) {
        // Uses the same flip as pauseCopying, because switchCopyingStatus inverts copyingPaused
        // rather than setting it.
        tradersApi.getCopyResume(account)
        switchCopyingStatus(account)
    }

    /**
     * The copier on this account, in the lists already loaded, takes the new pause state.
     */
    private fun switchCopyingStatus(account: String) {
        // Copiers are matched by account, not by id. The cast expects changeCopyingStatus to
        // return the subtype it was given, which it does for CopierNow and Referral. A list not
        // yet loaded stays null.
        currentCopiersState.update { current ->
            current?.copy(list = current.list.map {
                if (it.account == account) it.changeCopyingStatus() as Copier.CopierNow else it
            })
        }
        // The same change applies to partner referrals, so copier sees it whichever list holds the
        // copier.
        partnerCopiersState.update { partners ->
            partners?.copy(referrals = partners.referrals.map {
                if (it.account == account) it.changeCopyingStatus() as Copier.Referral else it
            })
        }
    }

    /**
     * The amount that the copy form of the trader starts with; null when the form has none or it
     * is not a number.
     */
    override suspend fun readCopyingAmount(traderId: UserId): BigDecimal? {
        // The copy form is fetched anew on every call and is not cached.
        val form = tradersApi.getCopyingForm(traderId.value).toDomainFormModel()
        // A missing field, or a value that is not a text input, gives null.
        val value = form.field(FormField.Id(FORM_AMOUNT_ATTRIBUTE))?.value as? Input.InputValue
        // Text such as 150.5 gives that number; text that is not a number, such as abc, gives
        // null.
        return value?.text?.toBigDecimalOrNull()
    }

    override val about: Flow<About> = aboutState.filterNotNull()

    override suspend fun fetchUserAbout() {
        val response = tradersApi.getUserAbout()
        // first() suspends until the websocket has given a trading init, which the mapping needs
        // alongside the answer.
        aboutState.value = response.toDomainModel(webSocketEventSource.tradingInit.first(), instrumentIconCreator)
    }

    override val quateVelStatus: Flow<QuateVelStatus> = quateVelStatusState.filterNotNull()

    /**
     * The trader's portfolio, its pending orders priced again on each quote of their symbols.
     */
    override val traderPortfolio: Flow<TraderPortfolio> = traderPortfolioState.filterNotNull().flatMapLatest { portfolio ->
        flow<Any?> { TraderPortfolioFlatMapLatest(this@TradersRepositoryImpl)(this, portfolio) }
    }.map { it as TraderPortfolio? }.filterNotNull()

    override val questionnaireTraderProgress: Flow<FormProgress> = questionnaireProgressState.filterNotNull()

    override suspend fun readTraderEdit(): TraderEdit {
        val response = tradersApi.getProfileSettingsForm()
        val status = response.profileSettings.toDomainModel()
        // The status is published before the form is built, so quateVelStatus updates even if the
        // form mapping fails.
        quateVelStatusState.value = status
        @Suppress("UNCHECKED_CAST")
        val form = mapDomainFormModel(form = response.form.orEmpty() as List<FormFieldModel>)
        return TraderEdit(form, status)
    }

    override suspend fun readQuestionnaireTraderForm(step: Int): Form {
        val response = tradersApi.getQuestionnaireTraderForm(step)
        // When the answer lacks step or maxStep, the requested step is used: step 2 with neither
        // gives progress 2 of 2.
        questionnaireProgressState.value = FormProgress(response.step ?: step, response.maxStep ?: step)
        return response.toDomainFormModel()
    }

    /**
     * The questionnaire answers either the next step or, after the last one, that it is done; the
     * settings form is done once it is sent.
     */
    override suspend fun submitTraderEditForm(form: Form, isQuestionnaireForm: Boolean, step: Int?): SubmitTraderEditResult {
        if (!isQuestionnaireForm) {
            tradersApi.submitProfileSettingsForm(form.toNetworkModel())
            return SubmitTraderEditResult.Success
        }
        // A null step sends step 1.
        val response = tradersApi.submitQuestionnaireTraderForm(form.toNetworkModel(), step ?: 1)
        return response.step?.let { SubmitTraderEditResult.NextStep(it) } ?: SubmitTraderEditResult.Success
    }

    override suspend fun fetchTraderPortfolio(id: UserId) {
        val response = tradersApi.getPortfolio(id.value)
        // Waits for the first trading init before mapping, as fetchUserAbout does.
        traderPortfolioState.value = response.toDomainModel(webSocketEventSource.tradingInit.first(), instrumentIconCreator)
    }

    override fun dropTraderPortfolio() {
        traderPortfolioState.value = null
    }

    /**
     * Emits only once fetchMyHistory has stored a page.
     */
    override val myHistory: Flow<History> = myHistoryCache.map { it?.value }.filterNotNull()

    /**
     * The signed-in user's own closed trades: the session's name is the user's id.
     */
    override suspend fun fetchMyHistory(page: Int) {
        // Without a numeric session name nothing is fetched, and the history held stays as it was.
        val userId = sessionStore.readName().toLongOrNull() ?: return
        // Page 1 starts again; a later page builds on the trades already held.
        val previous = if (page == 1) emptyList() else myHistoryCache.value?.value?.trades.orEmpty()
        myHistoryCache.value = tradersApi.getHistory(page, userId).toHistoryCache(previous, instrumentIconCreator)
    }

    override fun traderHistory(id: UserId): Flow<History> = HistoryFlow(traderHistoryCache, id).filterNotNull()

    /**
     * Derived from myHistory rather than from a cache, unlike the per-trader pagination.
     */
    override fun historyPagination(): Flow<PaginationInfo> = HistoryPaginationFlow(myHistory).filterNotNull()

    override fun traderHistoryPagination(id: UserId): Flow<PaginationInfo> =
        UserHistoryPaginationFlow(traderHistoryCache, id).filterNotNull()

    override suspend fun fetchTraderHistory(id: UserId, page: Int, cacheStrategy: CacheStrategy) {
        val cache = traderHistoryCache.value[id]
        if (!cache.shouldUpdate(historyCacheKey(page), cacheStrategy)) return
        // Uses the same paging as the user's own history, but per id; other traders' entries are
        // untouched by the update below.
        val previous = if (page == 1) emptyList() else cache?.value?.trades.orEmpty()
        val history = tradersApi.getHistory(page, id.value).toHistoryCache(previous, instrumentIconCreator)
        traderHistoryCache.update { it + (id to history) }
    }

    /**
     * Recomputed for the given trader ids on every trading init or quote, once both have emitted.
     */
    override fun activeTradersSummary(traderIds: List<UserId>): Flow<TradesSummary> =
        combine(webSocketEventSource.tradingInit, webSocketEventSource.quotes) { tradingInit, quotes ->
            ActiveTradersSummary(traderIds)(tradingInit, quotes)
        }

    override fun dropTradersCache(category: TradersCategory?) {
        // null empties every list and all the counts; a single category loses only its list and
        // keeps its count.
        tradersCache.update { caches -> if (category == null) emptyMap() else caches - category }
        if (category == null) tradersCountCache.value = emptyMap()
    }

    /**
     * The copy of the trader that the user runs, with its trades and the trailing stops stored
     * for its account.
     */
    override fun investmentPortfolio(userId: UserId): Flow<InvestmentPortfolio> {
        // Maps each trading init to the user's copy of this trader, or to null when
        // InvestmentPortfolio finds none.
        val investment = webSocketEventSource.tradingInit.map { InvestmentPortfolio(userId)(it) }
        // The stored stops are read again only when the copy's account changes.
        val trailingStops = investment.distinctUntilChangedBy { it?.server to it?.login }.flatMapLatest { model ->
            flow<Any?> { InvestmentTrailingStopsLambda(this@TradersRepositoryImpl)(this, model) }
                .map { stops -> @Suppress("UNCHECKED_CAST") (stops as List<TrailingStop>?).orEmpty() }
        }
        // Nothing is emitted until trailingStops has emitted once. After that, each trading init
        // or quote rebuilds the portfolio with the latest stops, and a null copy is dropped.
        return combine(webSocketEventSource.tradingInit, webSocketEventSource.quotes, trailingStops) { tradingInit, quotes, stops ->
            InvestmentPortfolio(userId)(tradingInit)?.toDomainModel(tradingInit, quotes, instrumentIconCreator, stops)
        }.filterNotNull()
    }

    override suspend fun resetTrade() {
        // No cache here is cleared after the reset.
        tradersApi.getResetTrade()
    }

    override suspend fun fetchTraderDetails(id: UserId) {
        val response = tradersApi.getTraderInfo(id.value)
        // The card's mapping needs the first trading init, which may suspend the call until the
        // websocket has one.
        val details = response.trader.toDomainModel(webSocketEventSource.tradingInit.first(), instrumentIconCreator)
        traderDetailsCache.update { it + (id to details) }
    }
}

/**
 * Merges the filters' maps in order. On a repeated key the later filter wins, and an empty list
 * gives an empty map.
 */
private fun List<Filter>.networkModel(): Map<String, String> = fold(emptyMap()) { map, filter -> map + filter.toNetworkModel() }
