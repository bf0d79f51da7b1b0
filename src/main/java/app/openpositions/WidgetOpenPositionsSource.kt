package app.openpositions

import app.belvara.openPositionsSnapshot
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import kotlinx.coroutines.flow.first

/** The open positions widget's data from the program's socket: the account's trades at the live quotes. */
class WidgetOpenPositionsSource(private val dispatcher: WebSocketDispatcher) {
    /** Waits for the socket's trading init; the quotes are read after it, so they are those the socket set with it. */
    suspend fun loadSnapshot(): OpenPositionsSnapshot {
        val init = dispatcher.tradingInit.first()
        return openPositionsSnapshot(init, dispatcher.quotes.first())
    }
}
