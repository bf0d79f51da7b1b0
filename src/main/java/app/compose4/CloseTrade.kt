/*
 * Wraps the Position to close as one InternalTransferOption variant.
 */
package app.compose4

import app.chart.model.Position

internal data class CloseTrade(val trade: Position) : InternalTransferOption
