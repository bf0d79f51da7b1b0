package com.garmetor.common.feature.finances.routing

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.common.feature.finances.ui.transaction.history.TransactionHistoryResult
import com.garmetor.common.feature.finances.ui.transaction.history.TransactionHistoryScreen
import com.garmetor.common.feature.finances.ui.transaction.history.filter.TransactionHistoryFilterScreen
import com.garmetor.common.feature.finances.ui.withdrawal.method.WithdrawalMethodSelectionScreen
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.push

private suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.methodSelectionForWithdrawal() {
    val screenResult = push { WithdrawalMethodSelectionScreen() }
    // The selected withdrawal itself is not needed here, only that the screen produced one
    screenResult.result as? Withdrawal
        ?: error("expected Withdrawal screen result but was ${screenResult.result}")
    // Runs only after the selection screen returned a Withdrawal.
    withdrawalOperation()
}

private suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.transactionsHistory() {
    val historyResult = push { TransactionHistoryScreen() }
    // A null or differently typed result fails the cast and ends the flow with
    // IllegalStateException.
    val result = historyResult.result as? TransactionHistoryResult
        ?: error("expected TransactionHistoryResult screen result but was ${historyResult.result}")
    // Any result other than Filter falls through, so this function returns without pushing another
    // screen.
    when (result) {
        is TransactionHistoryResult.Filter -> {
            val filterResult = push { TransactionHistoryFilterScreen() }
            // The filter screen must return exactly Unit; after it, this function returns rather
            // than reopening the history.
            filterResult.result as? Unit
                ?: error("expected Unit screen result but was ${filterResult.result}")
        }
    }
}
