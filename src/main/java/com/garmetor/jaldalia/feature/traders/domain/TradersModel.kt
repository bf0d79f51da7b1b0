/*
 * Exposes trader data from the repository as null-free, deduplicated flows and wraps repository
 * calls as tasks that fetch pages, counts and details, and start, stop, pause or resume copying. A
 * private State flow holds draft (buffered) and applied filters, the questionnaire step and the
 * selected copier account, and tasks read it when they run rather than when they are created.
 * Filters are edited in the buffer and take effect only after applyFilters: page fetches use the
 * applied filters, while count fetches use the buffer. Paging tasks read the stored pagination and
 * request currentPage + 1 only while pages remain. The trader edit form generator reads, submits
 * and handles results, switching into questionnaire mode and advancing its step through State.
 */
package com.garmetor.jaldalia.feature.traders.domain

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.form.domain.formGenerator
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.QuateVelInactiveError
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.domain.entity.Filter
import com.garmetor.jaldalia.feature.traders.domain.entity.Period
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.domain.entity.SubmitTraderEditResult
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.github.michaelbull.result.getAllErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task0
import ru.evlarex.remo.Task1

@SingleIn(AuthorizedScope::class)
class TradersModel @Inject constructor(
    private val tradersRepository: TradersRepository,
    private val accountsRepository: AccountsRepository,
    private val accountsModel: AccountsModel,
    commonRepository: CommonRepository,
    @FlowCoroutineScope(AuthorizedScope::class)
    coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

    /**
     * Single source of local UI state, changed only through atomic update calls so that concurrent
     * edits do not overwrite each other.
     */
    private val state = MutableStateFlow(State())

    fun trader(id: UserId) = tradersRepository.trader(id)
    /**
     * filterNotNull drops null emissions, and distinctUntilChanged suppresses consecutive equal
     * values, so collectors only react to real changes.
     */
    fun traderDetails(id: UserId) =
        tradersRepository.traderDetails(id).filterNotNull().distinctUntilChanged()
    fun traderHistory(id: UserId) =
        tradersRepository.traderHistory(id).filterNotNull().distinctUntilChanged()
    val traderPortfolio = tradersRepository.traderPortfolio.distinctUntilChanged()

    val user = commonRepository.user().filterNotNull().distinctUntilChanged()
    val about = tradersRepository.about.filterNotNull().distinctUntilChanged()

    val myHistory = tradersRepository.myHistory
        .filterNotNull().distinctUntilChanged()
    val selectedFavoriteSort = tradersRepository.selectedFavoriteSort
        .distinctUntilChanged()
    val quateVelStatus = tradersRepository.quateVelStatus
        .filterNotNull().distinctUntilChanged()
    val questionnaireTraderProgress = tradersRepository.questionnaireTraderProgress
        .filterNotNull().distinctUntilChanged()

    val copiersNow = tradersRepository.currentCopiers
        .filterNotNull().distinctUntilChanged()
    val copiersHistory = tradersRepository.copiersHistory
        .filterNotNull().distinctUntilChanged()
    val copiersPartners = tradersRepository.partnerCopiers
        .filterNotNull().distinctUntilChanged()
    val copiers = tradersRepository.copiers
        .filterNotNull().distinctUntilChanged()
    val selectedCopier = tradersRepository.copier.distinctUntilChanged()

    val fetchUserAbout = task { account: QuateVelAccount ->
        val accountDetails = when (account) {
            is QuateVelAccount.Primary -> accountsModel.primaryAccount.first()
            is QuateVelAccount.Account -> accountsModel.account(account.id).first()
        }

        if (accountDetails.wasTrader && accountDetails.kind != Account.Kind.Copyright) {
            throw QuateVelInactiveError
        }

        tradersRepository.fetchUserAbout()
    }

    val fetchMyHistoryFirstPage = task {
        tradersRepository.fetchMyHistory(1)
    }
    val fetchCopiersNow = task {
        tradersRepository.fetchCopiersNow()
    }
    val fetchCopiersPartners = task {
        tradersRepository.fetchCopiersPartners()
    }
    /**
     * The caller chooses the cache strategy for the first page, while fetchNextCopiersHistoryPage
     * always uses SkipCache for later pages.
     */
    val fetchFirstCopiersHistoryPage = task { cacheStrategy: CacheStrategy ->
        tradersRepository.fetchCopiersHistory(1, cacheStrategy)
    }
    val startCopying = task { traderId: UserId, configuration: CopyingConfiguration ->
        tradersRepository.startCopying(traderId, configuration)
    }
    val applyCopyingConfiguration = task { traderId: UserId, configuration: CopyingConfiguration ->
        tradersRepository.applyCopyingConfiguration(traderId, configuration)
    }
    val stopCopying = task { traderId: UserId ->
        tradersRepository.stopCopying(traderId)
    }
    /**
     * Every stop runs as its own async call in scope, and all of them are awaited, so a failure
     * does not cancel the others. Afterwards the first collected error, if any, is rethrown; for
     * example, with three ids and the second failing, all three run and then the second's error is
     * thrown.
     */
    val stopCopyingAll: Task1<List<UserId>, Unit> = task { traderIds: List<UserId> ->
        traderIds
            .map { traderId -> scope.async { stopCopying.startDeferred(traderId) } }
            .awaitAll()
            .getAllErrors()
            .firstOrNull()
            ?.let { throw it }
    }
    // Without a selected copier account the task completes with null
    val resumeCopying = task {
        // The account is read from state when the task runs, so setCopierAccount has to be called
        // first.
        val id = state.value.selectedCopierAccount ?: return@task null

        tradersRepository.resumeCopying(id)
    }
    val pauseCopying = task {
        val id = state.value.selectedCopierAccount ?: return@task null

        tradersRepository.pauseCopying(id)
    }
    val fetchNextCopiersHistoryPage = task {
        // If the pagination flow completes without emitting, the task returns and fetches nothing.
        val currentCopiersHistoryPagination =
            tradersRepository.copiersHistoryPagination().firstOrNull()
                ?: return@task

        // Example: currentPage 2 and pageCount 3 fetch page 3, while currentPage 3 of 3 does
        // nothing, so repeated scroll triggers at the end make no request.
        if (currentCopiersHistoryPagination.currentPage < currentCopiersHistoryPagination.pageCount) {
            tradersRepository.fetchCopiersHistory(
                currentCopiersHistoryPagination.currentPage + 1,
                CacheStrategy.SkipCache,
            )
        }
    }
    val fetchMyHistoryNextPage = task {
        val currentHistoryPagination = tradersRepository.historyPagination().firstOrNull()
            ?: return@task

        if (currentHistoryPagination.currentPage < currentHistoryPagination.pageCount) {
            tradersRepository.fetchMyHistory(currentHistoryPagination.currentPage + 1)
        }
    }
    val fetchTraderHistoryFirstPage = task { id: UserId, cacheStrategy: CacheStrategy ->
        tradersRepository.fetchTraderHistory(id, 1, cacheStrategy)
    }
    val fetchTraderHistoryNextPage = task { id: UserId ->
        val currentPagination = tradersRepository.traderHistoryPagination(id).firstOrNull()
            ?: return@task

        if (currentPagination.currentPage < currentPagination.pageCount) {
            tradersRepository.fetchTraderHistory(
                id,
                currentPagination.currentPage + 1,
                CacheStrategy.SkipCache,
            )
        }
    }
    val selectedTradersCategory = tradersRepository.selectedCategory.distinctUntilChanged()
    val selectedTradersPeriod = tradersRepository.selectedTradersPeriod
        .distinctUntilChanged()
    val favoriteCount = tradersRepository.favoriteCount
        .filterNotNull()

    /**
     * The three lambdas read the form, submit it, and handle the submit result, and they share the
     * questionnaire flags through state.
     */
    val traderEditFormGenerator = formGenerator(
        {
            val traderEdit = tradersRepository.readTraderEdit()
            // The flag is stored so that the submit lambda knows whether the shown form was the
            // questionnaire or the plain edit form.
            state.update { it.copy(needQuestionnaire = traderEdit.status.needTraderQuestionnaire) }

            if (traderEdit.status.needTraderQuestionnaire) {
                // Loads the questionnaire page for the current step, which starts at 1 and is
                // moved by NextStep results, decrementQuestionnaireStep and
                // resetQuestionnaireStep.
                tradersRepository.readQuestionnaireTraderForm(state.value.questionnaireStep)
            } else {
                traderEdit.form
            }
        },
        { form ->
            tradersRepository.submitTraderEditForm(
                form,
                state.value.needQuestionnaire,
                state.value.questionnaireStep.takeIf { state.value.needQuestionnaire },
            )
        },
        { result: SubmitTraderEditResult ->
            if (result is SubmitTraderEditResult.NextStep) {
                // Only the stored step changes here, so the next form read loads that step's
                // questionnaire page.
                state.update { it.copy(questionnaireStep = result.nextStep) }
            }

            if (result is SubmitTraderEditResult.Success) {
                // After a successful edit, the user (with true passed to fetchUser), the about
                // data and the primary account are fetched again, one after another.
                commonRepository.fetchUser(true)
                tradersRepository.fetchUserAbout()
                accountsRepository.fetchPrimaryAccount()
            }
        },
    )

    /**
     * combine emits only after every category's flow has emitted at least once, and each emission
     * maps every category to its latest list.
     */
    val traders: Flow<Map<TradersCategory, List<Trader>>> = combine(
        TradersCategory.entries.map { category -> tradersRepository.traders(category).map { category to it } },
    ) { pairs -> pairs.toMap() }
    /**
     * flatMapLatest drops the previous category's count flow when the selected category changes,
     * so counts from an old category are not emitted.
     */
    val tradersCount = tradersRepository.selectedCategory
        .filterNotNull()
        .flatMapLatest { category -> tradersRepository.tradersCount(category) }
        .filterNotNull()
        .distinctUntilChanged()

    val bufferedFilters = state.mapDistinctChanges(::bufferedFilters)
    val hasAppliedFilters = state.mapDistinctChanges(::hasAppliedFilters)

    val readCopiers = task {
        // Copiers are fetched only for a registered trader.
        val userMode = commonRepository.userMode.first()
        if (userMode is UserMode.Registered && userMode.isTrader) tradersRepository.fetchCopiers()
    }

    val fetchTraderDetails = task { traderId: UserId ->
        tradersRepository.fetchTraderDetails(traderId)
    }

    val fetchTraderPortfolio = task { traderId: UserId ->
        tradersRepository.fetchTraderPortfolio(traderId)
    }

    /**
     * One first-page task per category. Favorite uses the stored favorite sort, or Sort.Default
     * when that flow completes empty, and is always filtered by Filter.Favorite() alone. Other
     * categories use a fixed sort and the applied filters from state.
     */
    val fetchTradersFirstPageTasks: Map<TradersCategory, Task1<CacheStrategy, Unit>> =
        TradersCategory.entries.associateWith { category ->
            task { cacheStrategy: CacheStrategy ->
                tradersRepository.fetchTraders(
                    category,
                    cacheStrategy,
                    category.toSort(tradersRepository.selectedFavoriteSort.firstOrNull() ?: Sort.Default),
                    when (category) {
                        TradersCategory.Favorite -> listOf(Filter.Favorite())
                        else -> state.value.filters.values.toList()
                    },
                    1,
                )
            }
        }

    /**
     * Uses the same sort and filter rules as the first-page tasks, but always skips the cache and
     * requests currentPage + 1 only when pages remain.
     */
    val fetchTradersNextPageTasks: Map<TradersCategory, Task0<Unit>> =
        TradersCategory.entries.associateWith { category ->
            task {
                val tradersPagination = tradersRepository.tradersPagination(category).firstOrNull()
                    ?: return@task

                if (tradersPagination.currentPage < tradersPagination.pageCount) {
                    tradersRepository.fetchTraders(
                        category,
                        CacheStrategy.SkipCache,
                        category.toSort(tradersRepository.selectedFavoriteSort.firstOrNull() ?: Sort.Default),
                        when (category) {
                            TradersCategory.Favorite -> listOf(Filter.Favorite())
                            else -> state.value.filters.values.toList()
                        },
                        tradersPagination.currentPage + 1,
                    )
                }
            }
        }
    val fetchTradersCountTasks: Map<TradersCategory, Task0<Unit>> =
        TradersCategory.entries.associateWith { category ->
            task {
                // Non-favorite counts use the buffered filters, not the applied ones, so a count
                // can be shown for filters still being edited before applyFilters.
                tradersRepository.fetchTradersCount(
                    category,
                    category.toSort(tradersRepository.selectedFavoriteSort.firstOrNull() ?: Sort.Default),
                    when (category) {
                        TradersCategory.Favorite -> listOf(Filter.Favorite())
                        else -> state.value.bufferedFilters.values.toList()
                    },
                )
            }
        }

    /**
     * The about data is fetched only after resetTrade returns; if resetTrade throws, no fetch
     * happens.
     */
    val resetTrade = task {
        tradersRepository.resetTrade()
        tradersRepository.fetchUserAbout()
    }

    val switchTraderFavorite = task { traderId: UserId ->
        tradersRepository.switchTraderFavorite(traderId)
    }

    val readCopyingAmount = task { traderId: UserId ->
        tradersRepository.readCopyingAmount(traderId)
    }

    fun activeTradersSummary(traderIds: List<UserId>) =
        tradersRepository.activeTradersSummary(traderIds)
    /**
     * Promotes the draft and clears it. Example: buffered {a}, applied {} becomes buffered {},
     * applied {a}. Later count fetches for non-favorite categories then use an empty filter list
     * until the buffer is filled again.
     */
    fun applyFilters() = state.update { state ->
        state.copy(bufferedFilters = emptyMap(), filters = state.bufferedFilters)
    }
    /**
     * Never goes below 1: step 3 becomes 2, and step 1 stays 1.
     */
    fun decrementQuestionnaireStep() = state.update {
        it.copy(questionnaireStep = (state.value.questionnaireStep - 1).coerceAtLeast(1))
    }
    fun dropTraderPortfolio() = tradersRepository.dropTraderPortfolio()
    fun dropTradersCache(category: TradersCategory? = null) = tradersRepository.dropTradersCache(category)
    fun investment(traderId: UserId) = tradersRepository.investment(traderId)
    fun investmentPortfolio(traderId: UserId) = tradersRepository.investmentPortfolio(traderId)
    /**
     * Starts editing from the currently applied filters, so unchanged filters remain after
     * applyFilters.
     */
    fun prepareFiltersChanging() = state.update { it.copy(bufferedFilters = it.filters) }
    fun removeCopierId() = tradersRepository.selectCopier(null)
    /**
     * Clears only the draft; the applied filters stay until applyFilters, which would then apply
     * the empty map.
     */
    fun resetFilters() = state.update { it.copy(bufferedFilters = emptyMap()) }
    fun resetQuestionnaireStep() = state.update { it.copy(questionnaireStep = 1) }
    fun setCopierAccount(account: String) = state.update { it.copy(selectedCopierAccount = account) }
    fun setCopierId(traderId: UserId) = tradersRepository.selectCopier(traderId)
    /**
     * onCompletion runs inside the launched coroutine, after the repository call returns; it is
     * not called if that call throws.
     */
    fun setFavoriteSort(sort: Sort, onCompletion: () -> Unit) {
        scope.launch {
            tradersRepository.setSelectedFavoriteSort(sort)

            onCompletion()
        }
    }
    /**
     * Fire-and-forget: the caller gets no signal when the selection has been stored.
     */
    fun setSelectedCategory(category: TradersCategory) {
        scope.launch {
            tradersRepository.setSelectedCategory(category)
        }
    }
    fun setSelectedTradersPeriod(period: Period, onCompletion: () -> Unit) {
        scope.launch {
            tradersRepository.setSelectedTradersPeriod(period)

            onCompletion()
        }
    }
    /**
     * Refreshes the favorites list by starting its first-page task with SkipCache.
     */
    fun syncFavoriteTraders() {
        fetchTradersFirstPageTasks.getValue(TradersCategory.Favorite).start(CacheStrategy.SkipCache)
    }
    /**
     * Filters are keyed by name, so a filter with an existing name replaces the earlier one.
     */
    fun updateFilter(filter: Filter) = state.update {
        it.copy(bufferedFilters = it.bufferedFilters + (filter.name to filter))
    }

    /**
     * bufferedFilters is the draft being edited, filters is what page fetches use, and
     * questionnaireStep is 1-based.
     */
    data class State(
        val bufferedFilters: Map<String, Filter> = emptyMap(),
        val filters: Map<String, Filter> = emptyMap(),
        val needQuestionnaire: Boolean = false,
        val questionnaireStep: Int = 1,
        val selectedCopierAccount: String? = null,
    )
}

internal val defaultPeriod = Period.D1

/**
 * Builds the flow for this category and pairs each of its values with the category.
 */
internal fun <T : Any> TradersCategory.to(flow: (TradersCategory) -> Flow<T>): Flow<Pair<TradersCategory, T>> =
    flow(this).map { this to it }

/**
 * Favorite takes the sort chosen by the user, and every other category maps to its matching fixed
 * sort. Because the when has no else branch, a new TradersCategory entry will not compile until a
 * branch is added here.
 */
internal fun TradersCategory.toSort(favoriteSort: Sort): Sort =
    when (this) {
        TradersCategory.Favorite -> favoriteSort
        TradersCategory.TotalEquity -> Sort.TotalEquity
        TradersCategory.Profit -> Sort.Profit
        TradersCategory.InvestorsCount -> Sort.InvestorsCount
        TradersCategory.Date -> Sort.Date
        TradersCategory.Risk -> Sort.Risk
    }
