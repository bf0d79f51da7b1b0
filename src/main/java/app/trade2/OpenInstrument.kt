/*
 * Holds a single Symbol that names the instrument to open.
 */
package app.trade2

import cache.model.Symbol

data class OpenInstrument(val symbol: Symbol)
