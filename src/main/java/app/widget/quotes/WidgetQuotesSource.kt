package app.widget.quotes

import app.feature.quotesSnapshot
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/** The quotes widget's data from the program's socket: the user's favourites with their quotes. */
class WidgetQuotesSource(private val dispatcher: WebSocketDispatcher) {
    /**
     * A snapshot each time the socket's trading init, quotes or statistics change; none while the
     * socket holds no quotes, as after the last lease dropped its data.
     */
    val snapshots: Flow<QuotesSnapshot> =
        combine(dispatcher.tradingInit, dispatcher.quotes.filter { it.isNotEmpty() }, dispatcher.tradingStatistics) { init, quotes, statistics ->
            quotesSnapshot(init, init.favorite, quotes, statistics.value)
        }

    /** Waits for the socket's trading init, quotes and statistics. */
    suspend fun get(): QuotesSnapshot = snapshots.first()
}
