/*
 * Turns transaction-history responses into domain and cache values, and resolves filter periods
 * into dates. Each history entry goes through status, type and method lookups to become a
 * Transaction. Each page is appended to earlier pages in a TransactionsCache. The filter response
 * is searched by attribute name for its currency, type and status options.
 */
package com.garmetor.common.feature.finances.data.mappers

import com.garmetor.common.data.mappers.toDomainModel
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.finances.data.entity.GetTransactionHistoryFilterResponse
import com.garmetor.common.feature.finances.data.entity.GetTransactionHistoryResponse
import com.garmetor.common.feature.finances.data.entity.HistoryResponse
import com.garmetor.common.feature.finances.data.storage.TransactionsCache
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilter
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilterForm
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilterForm.Value
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.domain.entity.UrlPath

import java.time.LocalDate

/**
 * Attribute names matched against form entries; an entry with any other attribute is ignored.
 */
private const val STATUS_ATTRIBUTE = "status"
private const val CURRENCY_ATTRIBUTE = "currency"
private const val TYPE_ATTRIBUTE = "type"

/**
 * For Week, minusDays(6) on 10 March gives 4 March, which spans seven days up to today if both
 * ends count. Month and Year step back one calendar unit. Any other period gives null.
 */
fun TransactionsFilter.Period.toStartDate() =
    when (this) {
        is TransactionsFilter.Period.Custom -> startDate
        is TransactionsFilter.Period.Week -> LocalDate.now().minusDays(6L)
        is TransactionsFilter.Period.Month -> LocalDate.now().minusMonths(1L)
        is TransactionsFilter.Period.Year -> LocalDate.now().minusYears(1L)
        else -> null
    }

/**
 * Each relative period ends today, read from a separate call to LocalDate.now(); Custom keeps its
 * own end date.
 */
fun TransactionsFilter.Period.toEndDate() =
    when (this) {
        is TransactionsFilter.Period.Custom -> endDate
        is TransactionsFilter.Period.Week -> LocalDate.now()
        is TransactionsFilter.Period.Month -> LocalDate.now()
        is TransactionsFilter.Period.Year -> LocalDate.now()
        else -> null
    }

/**
 * This page is appended after previousValues, and a null previousValues starts a fresh list.
 * Entries that map to null are dropped, not failed.
 */
fun GetTransactionHistoryResponse.toStorageModel(
    purse: String?,
    filter: TransactionsFilter,
    previousValues: List<Transaction>?
) =
    TransactionsCache(
        value = previousValues.orEmpty() + history.mapNotNull { it.toDomainModel() },
        purse = purse,
        filter = filter,
        pagination = pagination.toDomainModel()
    )

private fun HistoryResponse.toDomainModel(): Transaction? {
    // A missing date makes the whole entry null, and the mapNotNull above then skips it.
    val timestamp = date ?: return null
    val transactionStatus = toTransactionStatusDomainModel()
    val transactionType = type.toTransactionTypeDomainModel()
    // Only a deposit that is not pending is marked repeatable.
    return Transaction(
        id = Transaction.Id(id.toString()),
        iconUrl = iconSvg?.takeIf(String::isNotBlank)?.let(::UrlPath),
        dateTime = timestamp,
        status = transactionStatus,
        type = transactionType,
        amount = Money(
            amount = amount,
            currency = Currency.fromCode(code = currency, 100)
        ),
        amountText = amountLabel,
        method = method,
        methodName = methodName,
        methodType = methodType.toTransactionMethodType(),
        description = description.orEmpty(),
        walletId = walletId?.let(Wallet::Id),
        walletName = walletName,
        sourceAccount = sourceAccount,
        destinationAccount = destinationAccount,
        cancelable = cancelable == true,
        repeatable = transactionStatus.type != Transaction.Status.Type.Pending &&
            transactionType == Transaction.Type.Deposit
    )
}

/**
 * A null or unrecognised method string maps to Unknown instead of failing.
 */
private fun String?.toTransactionMethodType(): Transaction.MethodType =
    when (this) {
        "crypto" -> Transaction.MethodType.Crypto
        "cash" -> Transaction.MethodType.Cash
        "electronic" -> Transaction.MethodType.Electronic
        "bank" -> Transaction.MethodType.Bank
        "card" -> Transaction.MethodType.Card
        "local_deposit" -> Transaction.MethodType.LocalDeposit
        "local_withdrawal" -> Transaction.MethodType.LocalWithdrawal
        else -> Transaction.MethodType.Unknown
    }

/**
 * Both "pending" and "processing" count as Pending; any other name becomes Unknown, and statusText
 * is still kept.
 */
private fun HistoryResponse.toTransactionStatusDomainModel(): Transaction.Status =
    Transaction.Status(
        type = when (statusName) {
            "return" -> Transaction.Status.Type.Returned
            "pending", "processing" -> Transaction.Status.Type.Pending
            "cancelling" -> Transaction.Status.Type.Canceling
            "success" -> Transaction.Status.Type.Successful
            else -> Transaction.Status.Type.Unknown
        },
        text = statusText
    )

/**
 * The receiver is non-null, so type must be present; unmatched codes become Unknown.
 */
private fun String.toTransactionTypeDomainModel(): Transaction.Type =
    when (this) {
        "deposit" -> Transaction.Type.Deposit
        "withdrawal" -> Transaction.Type.Withdrawal
        "it" -> Transaction.Type.InternalTransfer
        "ar" -> Transaction.Type.AffiliateTransfer
        else -> Transaction.Type.Unknown
    }

/**
 * Each field takes the values of the first form entry with its attribute. A null form or a missing
 * entry gives null for that field.
 */
fun GetTransactionHistoryFilterResponse.toTransactionsFilter(): TransactionsFilterForm =
    TransactionsFilterForm(
        currency = form
            ?.firstOrNull { it.attribute == CURRENCY_ATTRIBUTE }
            ?.values
            .toFilterValues(),
        transactionType = form
            ?.firstOrNull { it.attribute == TYPE_ATTRIBUTE }
            ?.values
            .toFilterValues(),
        status = form
            ?.firstOrNull { it.attribute == STATUS_ATTRIBUTE }
            ?.values
            .toFilterValues()
    )

/**
 * Element 0 becomes the key and element 1 the label, so a row of "a", "A" gives Value(key = "a",
 * label = "A"). An empty list becomes null, the same as a missing entry.
 */
private fun List<List<PolymorphicValue>>?.toFilterValues() =
    this
        ?.map { value ->
            Value(
                key = value[0].asString(),
                label = value[1].asString()
            )
        }
        ?.takeIf(List<Value>::isNotEmpty)
