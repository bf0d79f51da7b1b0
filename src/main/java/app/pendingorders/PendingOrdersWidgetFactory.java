package app.pendingorders;

import com.garmetor.common.websocket.data.WebSocketDispatcher;
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot;

import kotlinx.coroutines.flow.Flow;
import trading.PendingOrdersMappingKt;

public final class PendingOrdersWidgetFactory {
    public final Flow<PendingOrdersSnapshot> widgetState;

    /**
     * positionsDispatcher supplies positionsFlow and quotesDispatcher supplies quotes. Both have the
     * same type, so swapping them still compiles.
     */
    public PendingOrdersWidgetFactory(WebSocketDispatcher positionsDispatcher, WebSocketDispatcher quotesDispatcher) {
        this.widgetState = PendingOrdersMappingKt.pendingOrdersSnapshots(positionsDispatcher.getTradingInit(), quotesDispatcher.getQuotes());
    }
}
