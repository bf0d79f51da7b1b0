package app.openpositions

import app.belvara.openPositionsSnapshot
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/** The open positions widget's data from the program's socket: the account's trades at the live quotes. */
class WidgetOpenPositionsSource(private val dispatcher: WebSocketDispatcher) {
    /** Waits for the socket's trading init and quotes. */
    suspend fun loadSnapshot(): OpenPositionsSnapshot =
        combine(dispatcher.tradingInit, dispatcher.quotes) { init, quotes -> openPositionsSnapshot(init, quotes) }.first()
}
