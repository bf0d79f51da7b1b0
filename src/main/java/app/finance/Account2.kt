/*
 * Holds one account's number, money amount, boolean mode and activity kind, and prints itself
 * under the name Account.
 */
package app.finance

import currency2.Money

internal data class Account2(
    val number: String,
    val amount: Money,
    val mode: Boolean,
    val kind: ActivityType
) {
    override fun toString(): String = "Account(number=$number, amount=$amount, mode=$mode, kind=$kind)"
}
