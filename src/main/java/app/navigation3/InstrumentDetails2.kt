package app.navigation3

import cache.model.Symbol

/**
 * Details screen for an instrument.
 *
 * @property symbol The instrument symbol to display details for
 */
data class InstrumentDetails(val symbol: Symbol) : Destination
