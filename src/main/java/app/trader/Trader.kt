/*
 * Holds one trader's display data. Equity and profit are kept as strings, and the investor count
 * as a Long.
 */
package app.trader

import cache.model.TraderId

data class Trader(
    val id: TraderId,
    val avatarUrl: String?,
    val avatarName: String,
    val username: String,
    val investorsCount: Long,
    val equity: String,
    val risk: Int,
    val profit: String
)
