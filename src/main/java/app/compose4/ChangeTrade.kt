/*
 * Wraps the Position to change as one InternalTransferOption variant.
 */
package app.compose4

import app.chart.model.Position

internal data class ChangeTrade(val trade: Position) : InternalTransferOption
