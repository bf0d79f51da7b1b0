/*
 * Takes an ActionDispatcher and, by kind, builds an entry from the stored Opened value and
 * dispatches a matching pair of functions. Kind 0 uses a CloseTrade, 1 an OpenedScreen, and any
 * other kind a CloseTradeAction. Each branch returns Unit.INSTANCE.
 */
package app.dispatch3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.chart.model.Opened;
import app.zalmevik.state.CloseTradeAction;
import app.zalmevik.state.ListFilterLambda;
import app.zalmevik.state.NoOpPairLambda;
import app.nav.stack.ActionDispatcher;
import app.trade.state.ListPairCallback;
import app.trade.state.OpenedScreen;
import app.trade.state.OpenedScreenFilter;

public final class SimpleScreenInvoker implements Function1 {
    public final int kind;
    public final Opened target;


    public SimpleScreenInvoker(Opened target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        ActionDispatcher a = (ActionDispatcher)object;
        switch (this.kind) {
            case 0: {
                CloseTrade closeTrade = new CloseTrade(this.target);
                // EditAuthorFilter keeps the list's entries that are not exactly CloseTrade and
                // adds this one; ListPairComparer kind 7 only casts both arguments to List.
                a.dispatch(new EditAuthorFilter(closeTrade, 0), new ListPairComparer(7));
                return Unit.INSTANCE;
            }
            case 1: {
                OpenedScreen openedScreen = new OpenedScreen(this.target);
                a.dispatch(new OpenedScreenFilter(openedScreen, 0), new ListPairCallback(1));
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1 lands here, negative values included.
            default: {
                CloseTradeAction closeTradeAction = new CloseTradeAction(this.target);
                a.dispatch(new ListFilterLambda(closeTradeAction, 0), new NoOpPairLambda(0));
                return Unit.INSTANCE;
            }
        }
    }
}
