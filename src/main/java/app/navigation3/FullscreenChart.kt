/*
 * Destination for showing a symbol's chart across the whole screen.
 */
package app.navigation3

import cache.model.Symbol

data class FullscreenChart(val symbol: Symbol) : Destination
