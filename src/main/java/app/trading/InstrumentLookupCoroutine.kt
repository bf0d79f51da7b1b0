/*
 * Implements a suspend function whose behaviour the kind selects, casting the untyped target to
 * the type that kind expects; a target of the wrong type throws ClassCastException.
 */
package app.trading

import app.config4.AttributionKeys
import app.store2.PartnerKeys
import app.config3.b_2
import cache.model.Symbol
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel

/**
 * Suspend lambda chosen by [kind]: kinds 0 to 2 look up an instrument by [value],
 * the others store [value] under a preference key.
 */
class InstrumentLookupCoroutine(
        private val kind: Int,
        private val value: String,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(target: Any?): Any? =
        when (kind) {
            0 -> (target as TradingChatState).tradingInstruments[Symbol(value)]
            1 -> {
                val tradingInit = target as TradingInitNetworkModel
                // The map key is tried first, then a linear scan by original symbol. A value that
                // equals an instrument's symbolOriginal but not its key still resolves.
                val instrument = tradingInit.accountInstruments[value]
                    ?: tradingInit.accountInstruments.values.find {
                        it.symbolOriginal == value
                    }
                // The result is null when nothing matches or the instrument has no symbol;
                // otherwise it is the instrument's symbol wrapped.
                instrument?.symbol?.let { Symbol(it) }
            }
            2 -> (target as TradingInitNetworkModel).findInstrument(value)
            // Storing kinds return Unit rather than a value, and kinds 3 and 7 write the same key.
            3 -> {
                (target as b_2).c(AttributionKeys.promoCode, value)
                Unit
            }
            4 -> {
                (target as b_2).c(AttributionKeys.regUid, value)
                Unit
            }
            5 -> {
                (target as b_2).c(AttributionKeys.regCid, value)
                Unit
            }
            6 -> {
                (target as b_2).c(AttributionKeys.regRtkClickIdApp, value)
                Unit
            }
            7 -> {
                (target as b_2).c(AttributionKeys.promoCode, value)
                Unit
            }
            else -> {
                (target as b_2).c(PartnerKeys.partnerUserId, value)
                Unit
            }
        }
}
