/*
 * Defines a closed set of singleton cases, with deposit and withdrawal cases grouped in nested
 * sealed interfaces so an exhaustive when can match a whole group or one case.
 */
package com.garmetor.common.feature.finances.ui.root

sealed interface FinancesResult {

    data object Wallets : FinancesResult

    sealed interface Deposit : FinancesResult {
        data object MethodSelection : Deposit
        data object AccountReplenishment : Deposit
        data object DemoAccountReplenishment : Deposit
    }

    sealed interface Withdrawal : FinancesResult {
        /**
         * A distinct object from Deposit.MethodSelection, so references must name the parent
         * interface.
         */
        data object MethodSelection : Withdrawal
        data object AccountWithdrawal : Withdrawal
    }

    data object InternalTransfer : FinancesResult

    data object AffiliateTransfer : FinancesResult

    data object Transactions : FinancesResult

    data object Support : FinancesResult
}
