package app.postdetail

import cache.model.Symbol

/** Event to open instrument details screen */
internal data class InstrumentDetails2(val symbol: String) : MetaTraderOption {
    /**
     * The text reads InstrumentDetails and shows the symbol wrapped in Symbol.
     */
    override fun toString(): String = "InstrumentDetails(symbol=${Symbol(symbol)})"
}
