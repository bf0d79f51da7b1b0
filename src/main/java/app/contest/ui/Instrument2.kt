/*
 * Wraps a cached Symbol so it can be listed as a search item.
 */
package app.contest.ui

import cache.model.Symbol

data class Instrument(
    val symbol: Symbol
) : SearchItem
