/*
 * Wraps one account in an Effect value, with data-class equality and copy.
 */
package app.account.ui2

import accountdata.Account

data class ActivateTrading(
    val account: Account
) : Effect
