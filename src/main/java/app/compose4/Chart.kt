/*
 * Wraps a Symbol as one value-compared InternalTransferOption variant.
 */
package app.compose4

import cache.model.Symbol

internal data class Chart(val symbol: Symbol) : InternalTransferOption
