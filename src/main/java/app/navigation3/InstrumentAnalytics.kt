/*
 * Destination for the analytics screen of one instrument symbol.
 */
package app.navigation3

import cache.model.Symbol

data class InstrumentAnalytics(val symbol: Symbol) : Destination
