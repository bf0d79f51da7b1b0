/*
 * The sealed interface declares the results this screen can report; Filter is its only member.
 */
package com.garmetor.common.feature.finances.ui.transaction.history

import androidx.compose.runtime.Immutable

sealed interface TransactionHistoryResult {

    @Immutable
    data object Filter : TransactionHistoryResult
}
