package app.pendingorders;

import app.openpositions.QuotedPositionsFlow;
import app.deposit.ProfitLossMapper;
import app.trading.AccountRepository;
import app.trading.MappedFlow;

public final class PendingOrdersWidgetFactory {
    public final ProfitLossMapper widgetState;

    /**
     * newState supplies positionsFlow and quotesRepository supplies quotes. Both have the same
     * type, so swapping them still compiles.
     */
    public PendingOrdersWidgetFactory(AccountRepository newState, AccountRepository quotesRepository) {
        MappedFlow positionsFlow = newState.positionsFlow;
        QuotedPositionsFlow quotedPositions = new QuotedPositionsFlow(positionsFlow, quotesRepository, 1);
        this.widgetState = new ProfitLossMapper(15, quotedPositions);
    }
}
