/*
 * A LoadingState variant that identifies an instrument by its symbol.
 */
package app.trading2

data class Instrument(val symbol: String) : LoadingState
