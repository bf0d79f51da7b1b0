/*
 * Holds a form result with an account id, label and trading mode, and is itself a FormHandler.
 */
package app.account5

import app.form3.FormHandler
import cache.model.AccountId

data class CreateAccountFormResults(
    val accountId: AccountId,
    val label: String,
    val mode: TradingMode,
) : FormHandler
