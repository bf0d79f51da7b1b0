/*
 * Loads one page of transaction history into a shared MutableStateFlow cache. The load is skipped
 * when isCacheMiss reports a hit for this key, page and filter. loadTransactions launches on the
 * given scope and returns at once, so callers read results from the cache flow. Each response item
 * with a date becomes a Transaction. Page 1 starts a fresh list, and later pages append to what
 * the cache already holds.
 */
package app.finance.history

import cache.model.CacheMode
import app.cachestate.isCacheMiss
import app.finance.MethodType
import app.finance.OrderStatus
import app.finance.Transaction
import app.finance.TransactionStatus
import app.finance.TransactionsFilter
import app.finance.TransferType
import app.money.AmountConverter
import app.transactions.TransactionsCache
import app.util3.DateMapper
import app.util3.PaginationMapper
import currency2.Money
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

class TransactionHistoryJob(
    private val api: TransactionHistoryApi,
    private val cache: MutableStateFlow<TransactionsCache?>,
) {

    fun loadTransactions(
        scope: CoroutineScope,
        key: String,
        page: Int,
        filter: TransactionsFilter,
        cacheMode: CacheMode,
    ) {
        scope.launch {
            // Reads a snapshot before the request. For example, key "all", page 2 and a filter
            // produce the cache key "all-2-" followed by the filter's toString text.
            val invalidate = cache.value
            val isCacheMiss = invalidate.isCacheMiss(
                "$key-$page-$filter",
                cacheMode
            )
            if (isCacheMiss) {

                // Загружаем операции
                val response = api.getTransactionHistory(
                    page = page,
                    dateFrom = filter.dateRange?.let { DateMapper.startDate(it) },
                    dateTo = filter.dateRange?.let { DateMapper.endDate(it) },
                    currency = filter.currency.takeIf { !filter.currency.isNullOrBlank() },
                    type = filter.type.takeIf { !filter.type.isNullOrBlank() },
                    status = filter.status.takeIf { !filter.status.isNullOrBlank() },
                    key,
                )
                // getAndUpdate retries the lambda if another update wins a race, so the lambda may
                // run more than once. The returned previous value is ignored.
                cache.getAndUpdate {
                    // The first page replaces the cached items instead of appending to them
                    val items = (if (page == 1) emptyList() else it?.first) ?: emptyList()
                    val newItems = response.history.mapNotNull { t ->
                        if (t.date == null) return@mapNotNull null
                        // "pending" and "processing" both map to Pending. Any other string, or
                        // null, becomes Unknown.
                        val orderStatus = when (t.status) {
                            "success" -> OrderStatus.Successful
                            "pending" -> OrderStatus.Pending
                            "processing" -> OrderStatus.Pending
                            "cancelling" -> OrderStatus.Canceling
                            "return" -> OrderStatus.Returned
                            else -> OrderStatus.Unknown
                        }
                        val transferType = when (t.type) {
                            "withdrawal" -> TransferType.Withdrawal
                            "deposit" -> TransferType.Deposit
                            "it" -> TransferType.InternalTransfer
                            "ar" -> TransferType.AffiliateTransfer
                            else -> TransferType.Unknown
                        }
                        Transaction(
                            id = t.id.toString(),
                            iconUrl = t.icon?.takeIf { !it.isBlank() },
                            date = t.date,
                            money = Money(
                                currency = t.currency,
                                amount = AmountConverter.scale(t.income, 100, false)
                            ),
                            incomeTitle = t.incomeView,
                            status = TransactionStatus(
                                status = orderStatus,
                                title = t.statusView
                            ),
                            type = transferType,
                            description = t.description.orEmpty(),
                            walletID = t.walletID,
                            walletName = t.walletName,
                            sourceNumber = t.sourceNumber,
                            destinationNumber = t.destinationNumber,
                            isCanceable = t.isCanceable == true,
                            isRepeatable = orderStatus != OrderStatus.Pending && transferType == TransferType.Deposit,
                            pmId = t.pmId,
                            pmName = t.pmName,
                            pm = MethodType.entries.firstOrNull { it.id == t.pm } ?: MethodType.Unknown
                        )
                    }
                    // The new cache replaces key, filter and pagination with this response's
                    // values, while items carries the accumulated list.
                    TransactionsCache(
                        items + newItems,
                        key,
                        filter,
                        PaginationMapper.toPagination(response.pagination)
                    )
                }
            }
        }
    }

}
