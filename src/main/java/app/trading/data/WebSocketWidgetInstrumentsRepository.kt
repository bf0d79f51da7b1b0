package app.trading.data

import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The instruments' quotes that the one-pair and mini-chart widgets read from the program's socket. */
class WebSocketWidgetInstrumentsRepository(private val dispatcher: WebSocketDispatcher) {
    /** The quote of [symbol] with the day's statistics, null while the socket holds none for it. */
    fun quote(symbol: String): Flow<OnePairQuote?> =
        combine(dispatcher.tradingInit, dispatcher.quotes, dispatcher.tradingStatistics) { init, quotes, statistics ->
            findOnePairQuote(init, quotes, statistics.value, symbol)
        }
}
