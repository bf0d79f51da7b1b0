package app.pendingorders;

import com.garmetor.common.websocket.data.WebSocketDispatcher;
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot;

import kotlinx.coroutines.flow.Flow;
import trading.PendingOrdersMappingKt;

public final class PendingOrdersWidgetFactory {
    public final Flow<PendingOrdersSnapshot> widgetState;

    /**
     * newState supplies positionsFlow and quotesRepository supplies quotes. Both have the same
     * type, so swapping them still compiles.
     */
    public PendingOrdersWidgetFactory(WebSocketDispatcher newState, WebSocketDispatcher quotesRepository) {
        this.widgetState = PendingOrdersMappingKt.pendingOrdersSnapshots(newState.getTradingInit(), quotesRepository.getQuotes());
    }
}
