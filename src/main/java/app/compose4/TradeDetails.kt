/*
 * Wraps a Position as one value-compared InternalTransferOption variant.
 */
package app.compose4

import app.chart.model.Position

internal data class TradeDetails(val trade: Position) : InternalTransferOption
