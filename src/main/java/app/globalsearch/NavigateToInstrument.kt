/*
 * Search intent that carries the Symbol of a chosen instrument.
 */
package app.globalsearch

import cache.model.Symbol

data class NavigateToInstrument(val symbol: Symbol) : SearchIntent
