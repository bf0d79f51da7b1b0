/*
 * Pairs a Symbol with an OrderSide direction as an InternalTransferOption.
 */
package app.compose4

import app.chart.model.OrderSide
import cache.model.Symbol

internal data class OpenTrade(
    val symbol: Symbol,
    val direction: OrderSide,
) : InternalTransferOption
