/*
 * Groups a trade with its quote, trailing stop and minimum price change into one value compared
 * field by field.
 */
package trading

import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import app.chart.model.TrailingStop
import java.math.BigDecimal

data class ChangedTradeProperties(
    val trade: TradeNetworkModel,
    val quote: QuoteNetworkModel,
    val trailingStop: TrailingStop,
    val minPriceChange: BigDecimal
)
