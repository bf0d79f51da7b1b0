/*
 * Pairs an amount of money on hold with a flag for whether a hold informer exists.
 */
package app.finance

import currency2.Money

internal data class AmountOnHold(
    val amount: Money,
    val hasHoldInformer: Boolean
)
