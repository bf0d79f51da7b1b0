/*
 * Immutable state of the deposit screen, holding the target app, actions and account. Deposits,
 * withdrawals, wallets and withdrawal amount each keep their own load state next to their data.
 */
package app.deposit3

import app.environment.AppEnvironment
import app.finance.Account2
import app.finance.WithdrawalAmount
import app.network.model.DepositMethods
import app.withdrawal.WithdrawalMethods

/**
 * Being a data class, changes are made with copy, and equality compares every field, isRefreshing
 * included.
 */
internal data class ViewState(
    val targetApp: AppEnvironment,

    val actions: List<Action>,
    val accountInfo: Account2?,

    val depositContentLoadState: ContentLoadState,
    val depositMethods: DepositMethods?,
    val deposits: List<String>,

    val withdrawalContentLoadState: ContentLoadState,
    val withdrawalMethods: WithdrawalMethods?,
    val withdrawals: List<String>,

    val walletsContentLoadState: ContentLoadState,
    val hasUnverifiedWallets: Boolean,

    val withdrawalAmountContentLoadState: ContentLoadState,
    val withdrawalAmount: WithdrawalAmount?,

    val isRefreshing: Boolean,
)
