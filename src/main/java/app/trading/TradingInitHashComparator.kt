/*
 * Counts two trading init models as equal when their allInstruments are equal, whatever their
 * other fields hold.
 */
package app.trading

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel

val TradingInitHashComparator: (TradingInitNetworkModel, TradingInitNetworkModel) -> Boolean =
    { old, new -> old.allInstruments == new.allInstruments }
