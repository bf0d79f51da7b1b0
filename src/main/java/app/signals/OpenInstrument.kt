/*
 * Signals event that carries the Symbol of an instrument to open.
 */
package app.signals

import cache.model.Symbol

public data class OpenInstrument(val symbol: Symbol) : SignalsEvent
