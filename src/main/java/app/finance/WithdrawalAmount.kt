/*
 * Combines the amount on hold, optional hold information and the amount still available.
 */
package app.finance

import currency2.Money

internal data class WithdrawalAmount(
    val holdAmount: AmountOnHold,
    val holdInformation: HoldInformation?,
    val availableAmount: Money
)
