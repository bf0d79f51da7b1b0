/*
 * Wraps a Symbol as another value-compared InternalTransferOption variant.
 */
package app.compose4

import cache.model.Symbol

internal data class OpenInstrument(val symbol: Symbol) : InternalTransferOption
