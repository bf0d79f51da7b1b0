/*
 * Turns a TradeViewAction into one ActionDispatcher call: invoke casts the action to the subtype
 * its variant expects, wraps its trade in a destination and dispatches it with a paired second
 * function. Variants 0–2 build this package's ChangeTrade or CloseTrade; 3, 4 and the default
 * repeat 2, 0 and 1 with app.dispatch3 types, DetailFilter or EditAuthorFilter, and
 * ListPairComparer.
 */
package app.navigation3;

import app.chart.flow.TradeAction;
import app.deposit.ui.UnitFunction;
import app.dispatch3.DetailFilter;
import app.dispatch3.EditAuthorFilter;
import app.dispatch3.ListPairComparer;
import app.nav.stack.ActionDispatcher;
import app.trade.view.TradeDetails;
import app.trade.view.TradeViewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabEffectDispatcher implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * Must be app.trade.view.ChangeTrade for 0 and 4, CloseTrade for 1 and any value above 4 or
     * below 0, TradeDetails for 2 and 3; otherwise invoke throws ClassCastException.
     */
    public final TradeViewAction source;

    public TabEffectDispatcher(TradeViewAction tradeAction, int i) {
        this.variant = i;
        this.source = tradeAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        TradeViewAction tradeAction = this.source;
        ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
        switch (i) {
            case 0:
                // ChangeTrade and TradeDetails actions share one destination type, told apart by
                // TradeAction.Change versus Information and by ExcludeFilterA variant 0 versus 1.
                ChangeTrade changeTrade = new ChangeTrade(((app.trade.view.ChangeTrade) tradeAction).trade, TradeAction.Change);
                actionDispatcher.dispatch(new ExcludeFilterA(changeTrade, 0), new UnitFunction(22));
                return Unit.a;
            case 1:
                CloseTrade closeTrade = new CloseTrade(((app.trade.view.CloseTrade) tradeAction).trade);
                actionDispatcher.dispatch(new ExcludeFilterB(closeTrade, 0), new UnitFunction(23));
                return Unit.a;
            case 2:
                ChangeTrade changeTrade2 = new ChangeTrade(((TradeDetails) tradeAction).trade, TradeAction.Information);
                actionDispatcher.dispatch(new ExcludeFilterA(changeTrade2, 1), new UnitFunction(24));
                return Unit.a;
            case 3:
                app.dispatch3.ChangeTrade changeTrade3 = new app.dispatch3.ChangeTrade(((TradeDetails) tradeAction).trade, TradeAction.Information);
                actionDispatcher.dispatch(new DetailFilter(changeTrade3, 0), new ListPairComparer(11));
                return Unit.a;
            case 4:
                app.dispatch3.ChangeTrade changeTrade4 = new app.dispatch3.ChangeTrade(((app.trade.view.ChangeTrade) tradeAction).trade, TradeAction.Change);
                // DetailFilter variants 0 and 1 here; NavEffectDispatcher uses 2 and 3.
                actionDispatcher.dispatch(new DetailFilter(changeTrade4, 1), new ListPairComparer(12));
                return Unit.a;
            default:
                app.dispatch3.CloseTrade closeTrade2 = new app.dispatch3.CloseTrade(((app.trade.view.CloseTrade) tradeAction).trade);
                actionDispatcher.dispatch(new EditAuthorFilter(closeTrade2, 1), new ListPairComparer(13));
                return Unit.a;
        }
    }
}
