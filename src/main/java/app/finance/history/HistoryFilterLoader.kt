/*
 * Asks TransactionHistoryApi, for a given TransactionsFilter, which currency, type and status
 * choices the filter form should offer and how many transactions match. Both methods map the date
 * range through DateMapper and send only non-blank currency, type and status values. Each request
 * runs in an async block on the caller's scope and is awaited at once, so the caller suspends
 * until the request finishes.
 */
package app.finance.history

import app.finance.TransactionsFilter
import app.finance.TransactionsFilterForm
import app.util3.DateMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class HistoryFilterLoader(
    private val api: TransactionHistoryApi,
) {

    suspend fun loadForm(
        scope: CoroutineScope,
        filter: TransactionsFilter,
    ): TransactionsFilterForm {
        return scope.async {
            val form = api.getHistoryFilter(
                dateFrom = filter.dateRange?.let { DateMapper.startDate(it) },
                dateTo = filter.dateRange?.let { DateMapper.endDate(it) },
                currency = filter.currency.takeIf { !filter.currency.isNullOrBlank() },
                type = filter.type.takeIf { !filter.type.isNullOrBlank() },
                status = filter.status.takeIf { !filter.status.isNullOrBlank() },
            ).form
            // Each option list comes from the first form entry whose attribute matches. A null
            // form, a missing entry or null values yields null rather than an empty list.
            TransactionsFilterForm(
                currencies = form?.firstOrNull { it.attribute == "currency" }?.values?.let { DateMapper.toOptions(it) },
                types = form?.firstOrNull { it.attribute == "type" }?.values?.let { DateMapper.toOptions(it) },
                statuses = form?.firstOrNull { it.attribute == "status" }?.values?.let { DateMapper.toOptions(it) },
            )
        }.await()
    }

    suspend fun loadCount(
        scope: CoroutineScope,
        filter: TransactionsFilter,
    ): Int {
        return scope.async {
            api.getHistoryFilterCount(
                dateFrom = filter.dateRange?.let { DateMapper.startDate(it) },
                dateTo = filter.dateRange?.let { DateMapper.endDate(it) },
                currency = filter.currency.takeIf { !filter.currency.isNullOrBlank() },
                type = filter.type.takeIf { !filter.type.isNullOrBlank() },
                status = filter.status.takeIf { !filter.status.isNullOrBlank() },
            ).count ?: 0
        }.await()
    }

}
