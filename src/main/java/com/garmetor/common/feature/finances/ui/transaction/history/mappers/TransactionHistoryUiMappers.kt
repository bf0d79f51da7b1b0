/*
 * Groups transactions into month-and-year sections for the history list, keyed by each
 * transaction's date formatted with a shared month-year formatter.
 */
package com.garmetor.common.feature.finances.ui.transaction.history.mappers

import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.ui.transaction.history.entity.TransactionsGroup
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_MONTH_YEAR

/**
 * groupBy keeps keys in first-seen order and items in input order, so sections follow the list's
 * order; an empty list yields no sections.
 */
internal fun List<Transaction>.toUiModel() =
    groupBy { it.dateTime.format(UI_DATE_TIME_FORMATTER_MONTH_YEAR) }
        .map { (dateTime, transactions) -> TransactionsGroup(dateTime, transactions) }
