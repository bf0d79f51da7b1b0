/*
 * Data holder implementing NavHost that carries one Symbol value; equality and copy come from the
 * data class.
 */
package analytics5

import cache.model.Symbol

data class InstrumentDetails(val symbol: Symbol) : NavHost
