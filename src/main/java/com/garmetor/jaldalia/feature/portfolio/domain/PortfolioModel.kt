/*
 * Holds the portfolio screen's state: it re-exposes portfolio, history and user flows from
 * repositories with repeated emissions dropped, and keeps a private State with the selected closed
 * trade and three copies of the history filter form. The filter form moves through stages:
 * fetchHistoryFilterForm loads it into the initial and buffered copies, field edits change only
 * the buffered copy, and applyHistoryFilter copies buffered into applied. Every history page fetch
 * sends the applied form, while the count fetch sends the buffered one. Paging tasks read the
 * repository's pagination to pick the next page number.
 */
package com.garmetor.jaldalia.feature.portfolio.domain

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.QuateVelInactiveError
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import me.tatarka.inject.annotations.Inject

import ru.evlarex.remo.Task1
import ru.evlarex.remo.Task2

import timber.log.Timber

@SingleIn(AuthorizedScope::class)
class PortfolioModel @Inject constructor(
    private val portfolioRepository: PortfolioRepository,
    private val commonRepository: CommonRepository,
    private val accountsRepository: AccountsRepository,
    private val accountsModel: AccountsModel,
    tradeRepository: TradeRepository,
    @FlowCoroutineScope(AuthorizedScope::class) coroutineScope: CoroutineScope
) : ReactiveModel(coroutineScope) {

    /**
     * Every change goes through update with copy, so each write keeps the fields it doesn't touch.
     */
    private val state = MutableStateFlow(State())

    val portfolio = tradeRepository.portfolio.distinctUntilChanged()
    val history = portfolioRepository.history.distinctUntilChanged()
    val historyTrade = state.mapDistinctChanges { it.currentHistoryTrade }
    val historyFiltersForm = state.mapDistinctNotNullChanges { it.bufferedHistoryFilterForm }
    val historyFilterCount = portfolioRepository.historyCount.filterNotNull().distinctUntilChanged()
    /**
     * True when the buffered form has at least one field whose value differs from the same id in
     * the initial form. For example, initial status A and buffered status B gives true. A field
     * with no match in the initial form compares null against its value, and a null or empty
     * buffered form gives false.
     */
    val historyFilterChanged = state.mapDistinctChanges { state ->
        state.bufferedHistoryFilterForm?.fieldsById?.let { fields ->
            fields.isNotEmpty() && fields.any { (id, field) ->
                val initialField = state.initialHistoryFilterForm?.fieldsById?.get(id)
                initialField?.value != field.value
            }
        } ?: false
    }

    val userAbout = commonRepository.userAbout.distinctUntilChanged()
    val userId = commonRepository.user().mapDistinctChanges { it.id }

    init {
         // Passes false, so user details are requested without forcing a server fetch.
         scope.launch { commonRepository.fetchUserAbout(false) }
    }

    /**
     * Takes the primary account from the first accounts emission, failing with an error if none is
     * marked primary, then loads page 1 for the period with the applied filter.
     */
    val fetchPrimaryAccountHistory = task<String, CacheStrategy, Unit> { period, strategy ->
        val account = accountsRepository.accounts.firstOrNull()?.firstOrNull { it.isPrimary }
            ?: error("primary account is not available")
        // Builds the AccountId from the account's server and login.
        val accountId = AccountId(account.id.server, account.id.login)
        portfolioRepository.fetchHistory(1, strategy, accountId, state.value.appliedHistoryFilterForm, period)
    }

    val setFavorite = task<String, Boolean, Unit> { period, favorite ->
        portfolioRepository.setFavorite(period, favorite)
    }

    val fetchPrimaryAccountHistoryNextPage = task<String, Unit> { period ->
        val account = accountsRepository.accounts.firstOrNull()?.firstOrNull { it.isPrimary }
            ?: error("primary account is not available")
        val pagination = portfolioRepository.historyPagination.firstOrNull()
        // With currentPage 2 and pageCount 5 this loads page 3. At 5 of 5, or with no pagination
        // yet, nothing is fetched, though the primary account lookup above has already run and can
        // still fail.
        if (pagination != null && pagination.currentPage < pagination.pageCount) {
            val accountId = AccountId(account.id.server, account.id.login)
            portfolioRepository.fetchHistory(pagination.currentPage + 1, CacheStrategy.SkipCache, accountId, state.value.appliedHistoryFilterForm, period)
        }
    }

    val fetchHistoryFirstPage = task<AccountId, CacheStrategy, Unit> { id, strategy ->
        portfolioRepository.fetchHistory(1, strategy, id, state.value.appliedHistoryFilterForm)
    }

    val fetchHistoryNextPage = task<AccountId, Unit> { id ->
        val pagination = portfolioRepository.historyPagination.firstOrNull()
        if (pagination != null && pagination.currentPage < pagination.pageCount) {
            portfolioRepository.fetchHistory(pagination.currentPage + 1, CacheStrategy.SkipCache, id, state.value.appliedHistoryFilterForm)
        }
    }

    /**
     * Uses the buffered form, so the count reflects edits that haven't been applied yet.
     */
    val fetchHistoryCount = task<AccountId, Unit> { id ->
        portfolioRepository.fetchHistoryCount(id, state.value.bufferedHistoryFilterForm)
    }

    /**
     * Only changes which form later fetches send; it starts no fetch itself.
     */
    fun applyHistoryFilter() {
        state.update {
            it.copy(appliedHistoryFilterForm = it.bufferedHistoryFilterForm)
        }
    }

    fun changeHistoryFilterField(id: FormField.Id, value: FormField.Value) {
        state.update {
            it.copy(bufferedHistoryFilterForm = it.bufferedHistoryFilterForm?.applyFieldChange(id, value))
        }
    }

    /**
     * Drops unapplied edits, falling back to the initial form when nothing has been applied yet.
     */
    fun resetBufferedHistoryFilter() {
        state.update {
            it.copy(bufferedHistoryFilterForm = it.appliedHistoryFilterForm ?: it.initialHistoryFilterForm)
        }
    }

    fun resetHistoryFilter() {
        // reset form to initial state
        state.update {
            // The applied form is left as is until applyHistoryFilter runs.
            it.copy(bufferedHistoryFilterForm = it.initialHistoryFilterForm)
        }
    }

    /**
     * Loads only while no initial form exists; after the first success, calls with any accountId
     * do nothing.
     */
    val fetchHistoryFilterForm = task<AccountId, Unit> { accountId ->
        if (state.value.initialHistoryFilterForm == null) {
            val form = portfolioRepository.readHistoryFilterForm(accountId)
            state.update { it.copy(initialHistoryFilterForm = form, bufferedHistoryFilterForm = form) }
        }
    }

    val fetchUserAbout = task<Boolean, QuateVelAccount, Unit> { fetchFromServer, quateVelAccount ->
        val account = when(quateVelAccount) {
            is QuateVelAccount.Account -> accountsModel.account(quateVelAccount.id).first()
            is QuateVelAccount.Primary -> accountsModel.primaryAccount.first()
        }
        Timber.e("!!!!! wasTrader ${account.wasTrader}")
        Timber.e("!!!!! kind ${account.kind}")
        if (account.wasTrader && account.kind != Account.Kind.Copyright) {
            throw QuateVelInactiveError
        }

        commonRepository.fetchUserAbout(fetchFromServer)
    }

    fun resetHistoryTrade() {
        state.update {
            it.copy(currentHistoryTrade = null)
        }
    }

    /**
     * The stored trade is emitted through historyTrade until resetHistoryTrade sets it back to
     * null.
     */
    fun setHistoryTrade(trade: ClosedTrade) {
        state.update {
            it.copy(currentHistoryTrade = trade)
        }
    }

    /**
     * initial is the form as loaded, buffered holds edits in progress, and applied is the last
     * form committed for history fetches.
     */
    data class State(
        val currentHistoryTrade: ClosedTrade? = null,
        val initialHistoryFilterForm: Form? = null,
        val bufferedHistoryFilterForm: Form? = null,
        val appliedHistoryFilterForm: Form? = null
    )
}
