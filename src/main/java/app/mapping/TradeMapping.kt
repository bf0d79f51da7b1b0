/*
 * Groups a network trade with its instrument, currency, conversion factor, balance and credit into
 * one value whose equality covers all six fields.
 */
package app.mapping

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import currency2.Currency2
import java.math.BigDecimal

data class TradeMapping(
    val trade: TradeNetworkModel,
    val instrument: InstrumentNetworkModel,
    val currency: Currency2,
    val factor: BigDecimal,
    val balance: BigDecimal,
    val credit: BigDecimal,
)
