/*
 * Combines the amount on hold and the affiliate account into one withdrawal amount, which it
 * publishes through a private state flow. fetchAccountInfo refreshes the affiliate user and then
 * fetches that user's account. fetchHoldInfo reads the hold data, starts fetchAccountInfo and
 * waits for its first result, then reads the account from the repository flow before it updates
 * the state. Balance, account and user flows are passed through from the repositories unchanged.
 */
package com.garmetor.common.feature.finances.domain

import com.github.michaelbull.result.Err
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.WithdrawalAmount
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.QueueingStrategy

@SingleIn(FinancesScope::class)
class FinancesModel @Inject constructor(
  private val repository: FinancesRepository,
  private val commonRepository: CommonRepository,
  @FlowCoroutineScope(FinancesScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

  data class State(val withdrawalAmount: WithdrawalAmount? = null)

  private val state = MutableStateFlow(State())

  /**
   * The affiliate user is fetched before it is read, so the account request is made for the
   * current user under the caller's cache strategy.
   */
  val fetchAccountInfo = task<CacheStrategy, Unit> { strategy ->
    commonRepository.fetchAffiliateUser(false)

    val affiliateUser = commonRepository
      .affiliateUser()
      .first()

    repository.fetchAccount(
      user = affiliateUser,
      cacheStrategy = strategy,
    )
  }

  val fetchHoldInfo = task {
    val amountOnHold = repository.getAmountOnHold()

    // Hold details are requested only when the hold amount reports a hold informer; otherwise they
    // stay null.
    val holdInformation = when {
      !amountOnHold.hasHoldInformer -> null
      else -> repository.getHoldInformation()
    }

    // Make sure the account is loaded before reading the available amount
    fetchAccountInfo.start(CacheStrategy.TryUseCache, queueingStrategy = QueueingStrategy.SkipNew)
    val result = fetchAccountInfo.jobFlow.results().first()
    // A failed account fetch is rethrown, so fetchHoldInfo fails and the state keeps its previous
    // withdrawal amount.
    if (result is Err) throw result.error

    // filterNotNull suspends until the repository emits a non-null account.
    val account = repository.account.filterNotNull().first()

    val withdrawalAmount = WithdrawalAmount(
      holdAmount = amountOnHold,
      holdInformation = holdInformation,
      availableAmount = account.amount
    )

    state.update { it.copy(withdrawalAmount = withdrawalAmount) }
  }

  /**
   * Emits null, the initial State value, until fetchHoldInfo first succeeds.
   */
  val withdrawalAmount: Flow<WithdrawalAmount?> = state.mapDistinctChanges { it.withdrawalAmount }
  val balance = repository.balance
  val accountInfo = repository.account

  val user = commonRepository.user()
}
