/*
 * Handles transaction history: paging, the user's filter, cancelling, and deciding whether a
 * transaction can be repeated as a deposit and how. The current filter lives in a private state
 * flow, and applying a filter refetches page one of the general history. Fetches for a product id
 * always use the default filter. The pages themselves are stored by TransactionHistoryRepository,
 * which transactions() exposes. Repeat checks combine the affiliate account (only in the Affiliate
 * app), the wallet list and the deposit methods.
 */
package com.garmetor.common.feature.finances.domain

import com.garmetor.common.feature.finances.domain.entity.TransactionsFilter
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.finances.domain.deposit.DepositRepository
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.RepeatTransactionOperationInternalError
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.wallet.WalletsRepository
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.domain.wallet.mappers.asDeposit
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task1
import ru.evlarex.remo.Task2

/**
 * Three empty strings and a null; this is the initial state, what resetFilter restores, and the
 * filter for every per-product fetch.
 */
val DEFAULT_TRANSACTIONS_FILTER = TransactionsFilter("", "", "", null)

@SingleIn(FinancesScope::class)
class TransactionHistoryModel @Inject constructor(
    private val commonRepository: CommonRepository,
    private val transactionHistoryRepository: TransactionHistoryRepository,
    private val depositRepository: DepositRepository,
    private val financesRepository: FinancesRepository,
    private val walletsRepository: WalletsRepository,
    private val targetApp: TargetApp,
    @FlowCoroutineScope(scope = FinancesScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

    // Holds only the current filter, and tasks read it through value when they run, so each fetch
    // uses whatever filter is set at that moment.
    private val stateFlow = MutableStateFlow(State())

    // The user's filter only applies to the general history (no product id)
    @Suppress("unused")
    val fetchTransactionsFirstPage: Task2<String?, CacheStrategy, Unit> = task { productId: String?, cacheStrategy: CacheStrategy ->
        transactionHistoryRepository.fetchTransactionHistory(
            purse = productId,
            page = 1,
            filter = when (productId) {
                // Always page 1, and the caller picks the cache strategy: applyFilter allows the
                // cache, while cancelTransaction skips it.
                null -> stateFlow.value.filter
                else -> DEFAULT_TRANSACTIONS_FILTER
            },
            cacheStrategy = cacheStrategy
        )
    }

    @Suppress("unused")
    val fetchTransactionsNextPage: Task1<String?, Unit> = task { productId: String? ->
        val pagination = transactionHistoryRepository.transactionsPagination().firstOrNull() ?: return@task
        // Stops at the last page: currentPage 3 of pageCount 3 does nothing, while 2 of 3 fetches
        // page 3 and skips the cache.
        if (pagination.currentPage < pagination.pageCount) {
            transactionHistoryRepository.fetchTransactionHistory(
                purse = productId,
                page = pagination.currentPage + 1,
                filter = when (productId) {
                    null -> stateFlow.value.filter
                    else -> DEFAULT_TRANSACTIONS_FILTER
                },
                cacheStrategy = CacheStrategy.SkipCache
            )
        }
    }

    @Suppress("unused")
    fun applyFilter(
        filter: TransactionsFilter,
    ) {
        // The filter must be stored before the fetch starts, because fetchTransactionsFirstPage
        // reads it from stateFlow; the null product id selects the general history so the new
        // filter applies.
        stateFlow.update {
            it.copy(
                filter = filter,
            )
        }
        fetchTransactionsFirstPage.start(
            null,
            CacheStrategy.TryUseCache
        )
    }

    @Suppress("unused")
    fun filter() = stateFlow.mapDistinctChanges { it.filter }

    @Suppress("unused")
    val getFilterForm = task {
        // Uses the stored filter, not one passed in.
        transactionHistoryRepository.getFilterForm(filter = stateFlow.value.filter)
    }

    @Suppress("unused")
    val getTransactionsCount = task<TransactionsFilter, Int> {
        // Counts for the given filter without writing it to stateFlow.
        transactionHistoryRepository.getTransactionsCount(
            filter = it
        )
    }

    @Suppress("unused")
    fun resetFilter() {
        // Only the filter form is reloaded afterwards; the transaction list is not refetched until
        // fetchTransactionsFirstPage runs again.
        stateFlow.update {
            it.copy(
                filter = DEFAULT_TRANSACTIONS_FILTER
            )
        }
        getFilterForm.start()
    }

    @Suppress("unused")
    val cancelTransaction = task<Transaction.Id, Job> {
        transactionHistoryRepository.cancelTransaction(
            id = it.value,
        )
        fetchTransactionsFirstPage.start(
            null,
            CacheStrategy.SkipCache
        )
    }

    @Suppress("unused")
    val checkTransactionIsRepeatable = task<Transaction, Boolean> {
        // In the Affiliate app, the result is false when the account has no number or its number
        // differs from destinationAccount.
        if (targetApp == TargetApp.Affiliate) {
            commonRepository.fetchAffiliateUser(
                skipCache = false
            )
            val affiliateUser = commonRepository.affiliateUser().first()
            financesRepository.fetchAccount(
                user = affiliateUser,
                cacheStrategy = CacheStrategy.TryUseCache
            )
            val account = financesRepository.account.first()
            if (account?.number == null || account.number != it.destinationAccount) {
                return@task false
            }
        }
        // Without a wallet, the transaction's repeatable flag decides. With a wallet, that wallet
        // must be listed and allow Deposit, and then the flag decides.
        if (it.walletId == null) {
            return@task it.repeatable
        } else {
            walletsRepository.fetchWallets(cacheStrategy = CacheStrategy.TryUseCache)
            val wallet = walletsRepository.wallets.first().find { wallet ->
                wallet.id == it.walletId
            } ?: return@task false
            if (!wallet.actions.contains(Wallet.Action.Deposit)) {
                return@task false
            }
            it.repeatable
        }
    }

    @Suppress("unused")
    val getDepositMethodByRepeatableTransaction = task<Transaction.Id, Deposit> { id ->
        val transaction = transactionHistoryRepository.transactions().map {
            it?.find {
                it.id == id
            }
        }.firstOrNull() ?: throw RepeatTransactionOperationInternalError("Transaction with id $id not found")
        // Only repeatable transactions that have a method pass, and that method is what the
        // deposit lookup below matches on.
        if (!transaction.repeatable || transaction.method == null) {
            throw RepeatTransactionOperationInternalError("Wrong transaction $id for repeat operation")
        }
        walletsRepository.fetchWallets(cacheStrategy = CacheStrategy.TryUseCache)
        // A listed wallet matching the transaction's walletId is returned through asDeposit, ahead
        // of any deposit method.
        walletsRepository.wallets.first().find {
            it.id == transaction.walletId
        }?.let { wallet ->
            return@task wallet.asDeposit()
        }
        // Otherwise the deposit methods are fetched with the cache allowed and searched across all
        // types for the transaction's method; a missing list or no match throws.
        depositRepository.fetchMethods(skipCache = false)
        val methods = depositRepository.methods.firstOrNull()
            ?: throw RepeatTransactionOperationInternalError("No deposits for repeat operation")
        val deposit = methods.allTypes.flatMap { method -> method.methods }.find {
            it.method == transaction.method
        } ?: throw RepeatTransactionOperationInternalError(
            "No such method ${transaction.method} for repeat operation"
        )
        return@task deposit
    }

    // Starts with DEFAULT_TRANSACTIONS_FILTER, the same filter that resetFilter restores.
    data class State(
        val filter: TransactionsFilter = DEFAULT_TRANSACTIONS_FILTER
    )

    // Returns the repository flow unchanged; the model keeps no copy of the list.
    fun transactions() = transactionHistoryRepository.transactions()
}
