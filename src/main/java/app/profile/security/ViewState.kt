/*
 * Immutable screen state: wallets, optional methods, selected payment type and a refreshing flag.
 */
package app.profile.security

import app.withdrawal.PaymentType
import app.withdrawal.WithdrawalMethods
import app.withdrawal.Withdrawal

internal data class ViewState(
    val wallets: List<Withdrawal>,
    val methods: WithdrawalMethods?,
    val selectedMethodType: PaymentType?,
    val refreshing: Boolean,
)
