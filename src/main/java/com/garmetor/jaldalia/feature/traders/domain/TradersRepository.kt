/*
 * Declares the domain contract for the traders feature: browsing and paging traders by category,
 * favorites, copying a trader, copier lists, the user's own profile and questionnaire forms,
 * portfolios and trade history. Read-side members are Kotlin Flows that callers collect over time,
 * while suspend functions perform one-off loads and changes inside a coroutine. Many reads and
 * fetches share a key, such as a TradersCategory or UserId, so a caller can collect a flow for
 * that key and separately call the matching fetch with it. The interface itself imposes no call
 * order between them.
 */
package com.garmetor.jaldalia.feature.traders.domain

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormProgress
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.trade.domain.entity.TradesSummary
import com.garmetor.jaldalia.feature.traders.domain.entity.About
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.domain.entity.Filter
import com.garmetor.jaldalia.feature.traders.domain.entity.History
import com.garmetor.jaldalia.feature.traders.domain.entity.Investment
import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.jaldalia.feature.traders.domain.entity.Period
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.domain.entity.SubmitTraderEditResult
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderDetails
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderEdit
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderPortfolio
import com.garmetor.jaldalia.feature.traders.domain.entity.QuateVelStatus
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCount

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow

interface TradersRepository {

    val selectedCategory: Flow<TradersCategory>

    suspend fun setSelectedCategory(category: TradersCategory)

    val favoriteCount: Flow<Int>

    /**
     * Traders, their count and their pagination are each keyed by category, matching the category
     * argument of fetchTraders and fetchTradersCount.
     */
    fun traders(category: TradersCategory): Flow<List<Trader>>

    fun traderDetails(id: UserId): Flow<TraderDetails>

    fun trader(id: UserId): Flow<Trader>

    fun tradersCount(category: TradersCategory): Flow<TradersCount>

    fun tradersPagination(category: TradersCategory): Flow<PaginationInfo>

    val selectedTradersPeriod: Flow<Period>

    suspend fun setSelectedTradersPeriod(period: Period)

    val selectedFavoriteSort: Flow<Sort>

    suspend fun setSelectedFavoriteSort(sort: Sort)

    suspend fun fetchTradersCount(category: TradersCategory, sort: Sort, filters: List<Filter>)

    /**
     * Sort and filters are passed in on each call rather than taken from the selected-sort
     * property, so the caller chooses them. Page picks which slice to load, and cacheStrategy is
     * passed through with the request.
     */
    suspend fun fetchTraders(category: TradersCategory, cacheStrategy: CacheStrategy, sort: Sort, filters: List<Filter>, page: Int)

    suspend fun switchTraderFavorite(id: UserId)

    /**
     * Takes a nullable id and is not suspending, unlike the other copier operations. The copier
     * property below has no id parameter of its own.
     */
    fun selectCopier(id: UserId?)

    val copier: Flow<Copier>

    val copiers: Flow<Copiers>

    val currentCopiers: Flow<Copiers.Current>

    val partnerCopiers: Flow<Copiers.Partners>

    val copiersHistory: Flow<Copiers.History>

    fun copiersHistoryPagination(): Flow<PaginationInfo>

    fun investment(id: UserId): Flow<Investment>

    suspend fun fetchCopiers()

    suspend fun fetchCopiersNow()

    suspend fun fetchCopiersPartners()

    suspend fun fetchCopiersHistory(page: Int, cacheStrategy: CacheStrategy)

    /**
     * Start, apply and stop are keyed by a trader UserId and return a nullable String. Pause and
     * resume instead take an account string and return nothing.
     */
    suspend fun startCopying(id: UserId, copyingConfiguration: CopyingConfiguration): String?

    suspend fun applyCopyingConfiguration(id: UserId, copyingConfiguration: CopyingConfiguration): String?

    suspend fun stopCopying(id: UserId): String?

    suspend fun pauseCopying(account: String)

    suspend fun resumeCopying(account: String)

    /**
     * The result is nullable, so callers must handle the case where no amount is returned for the
     * trader.
     */
    suspend fun readCopyingAmount(traderId: UserId): BigDecimal?

    val about: Flow<About>

    suspend fun fetchUserAbout()

    val quateVelStatus: Flow<QuateVelStatus>

    val traderPortfolio: Flow<TraderPortfolio>

    val questionnaireTraderProgress: Flow<FormProgress>

    suspend fun readTraderEdit(): TraderEdit

    suspend fun readQuestionnaireTraderForm(step: Int): Form

    /**
     * Step is nullable here and paired with isQuestionnaireForm, whereas
     * readQuestionnaireTraderForm always takes a non-null step.
     */
    suspend fun submitTraderEditForm(form: Form, isQuestionnaireForm: Boolean, step: Int?): SubmitTraderEditResult

    suspend fun fetchTraderPortfolio(id: UserId)

    /**
     * Not suspending, like dropTradersCache, so it can be called outside a coroutine.
     */
    fun dropTraderPortfolio()

    val myHistory: Flow<History>

    suspend fun fetchMyHistory(page: Int)

    fun traderHistory(id: UserId): Flow<History>

    fun historyPagination(): Flow<PaginationInfo>

    fun traderHistoryPagination(id: UserId): Flow<PaginationInfo>

    suspend fun fetchTraderHistory(id: UserId, page: Int, cacheStrategy: CacheStrategy)

    /**
     * Takes a whole list of trader ids and returns one combined summary flow rather than one
     * summary per trader.
     */
    fun activeTradersSummary(traderIds: List<UserId>): Flow<TradesSummary>

    /**
     * The category defaults to null, so the call can be made with no argument.
     */
    fun dropTradersCache(category: TradersCategory? = null)

    fun investmentPortfolio(userId: UserId): Flow<InvestmentPortfolio>

    suspend fun resetTrade()

    suspend fun fetchTraderDetails(id: UserId)
}
