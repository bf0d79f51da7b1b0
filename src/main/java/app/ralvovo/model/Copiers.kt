/*
 * Groups current trades, history and partners into one immutable value.
 */
package app.ralvovo.model

data class Copiers(val current: CurrentTradesPage, val history: History, val copiers: Partners)
