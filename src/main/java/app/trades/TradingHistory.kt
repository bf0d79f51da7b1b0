/*
 * Trades intent carrying the account id whose trading history is requested.
 */
package app.trades

import cache.model.AccountId

data class TradingHistory(
    val accountId: AccountId,
) : TradesIntent
