/*
 * Turns a trades intent into a view action and hands it to an ActionDispatcher, acting as a
 * one-argument function whose argument is that dispatcher. The constructor fixes the intent and an
 * integer that says which intent subtype to read it as. invoke casts the intent, wraps the
 * extracted data in the matching ViewAction and calls dispatch once with two objects carrying
 * fixed integer codes. It always returns Unit.INSTANCE, so callers get nothing back from the
 * dispatch.
 */
package app.copy;

import account.model.Account2;
import app.chart.flow.TradeAction;
import app.chart.model.Position;
import app.dispatch3.SwitchFunction;
import app.nav.stack.ActionDispatcher;
import app.trades.ChangeTradeIntent;
import app.trades.CloseAllPendingTrades;
import app.trades.CloseAllTradesIntent;
import app.trades.CloseTradeIntent;
import app.trades.CopyingConfigurationIntent;
import app.trades.ProfitabilityIntent;
import app.trades.StopCopyingAllIntent;
import app.trades.TradesIntent;
import app.trades.TradingHistory;
import cache.model.AccountId;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {

    /**
     * Must agree with the runtime class of state: 0 ProfitabilityIntent, 1 ChangeTradeIntent, 2
     * CloseTradeIntent, 3 CloseAllTradesIntent, 4 CloseAllPendingTrades, 5
     * CopyingConfigurationIntent, 6 StopCopyingAllIntent, anything else TradingHistory; a mismatch
     * throws ClassCastException inside invoke.
     */
    public final int classType;
    public final TradesIntent state;

    public ActionHandler(TradesIntent state, int classType) {
        this.classType = classType;
        this.state = state;
    }

    @Override
    public Object invoke(Object receiver) {

        int classType = this.classType;
        TradesIntent state = this.state;
         // The receiver must be an ActionDispatcher, or this cast throws before any branch runs.
         ActionDispatcher dispatcher = (ActionDispatcher) receiver;

        switch (classType) {
            case 0: {
                Account2 actionAccount = ((ProfitabilityIntent) state).account;
                Profitability action = new Profitability(actionAccount);

                dispatcher.dispatch(new SwitchFunction(9, action), new ListPairAction(9));
                return Unit.INSTANCE;
            }

            case 1: {
                 Position trade = ((ChangeTradeIntent) state).trade;
                TradeAction tradeAction = TradeAction.Change;
                ChangeTrade action = new ChangeTrade(trade);

                dispatcher.dispatch(new SwitchFunction(10, action), new ListPairAction(10));
                return Unit.INSTANCE;
            }

            case 2: {
                Position position = ((CloseTradeIntent) state).trade;
                CloseTrade action = new CloseTrade(position);

                // Only this branch wraps the action in CopyingIntents rather than SwitchFunction;
                // its ListPairAction code 11 equals the SwitchFunction code used in case 3, so a
                // code alone does not identify the branch.
                dispatcher.dispatch(new CopyingIntents(action, 1), new ListPairAction(11));
                return Unit.INSTANCE;
            }

            case 3: {
                List<Position> positions = ((CloseAllTradesIntent) state).trades;
                CloseAllTrades action = new CloseAllTrades(positions);

                // From here through case 6 the ListPairAction code is one above the SwitchFunction
                // code (11/12, 12/13, 13/14, 14/15), while cases 0, 1 and the default pass equal
                // codes.
                dispatcher.dispatch(new SwitchFunction(11, action), new ListPairAction(12));
                return Unit.INSTANCE;
            }

            case 4: {
                 List<Position> positions = ((CloseAllPendingTrades) state).trades;
                CancelAllPendingTrades action = new CancelAllPendingTrades(positions);

                dispatcher.dispatch(new SwitchFunction(12, action), new ListPairAction(13));
                return Unit.INSTANCE;
            }

            case 5: {
                long traderId = ((CopyingConfigurationIntent) state).traderId;
                CopyingConfiguration action = new CopyingConfiguration(traderId);

                dispatcher.dispatch(new SwitchFunction(13, action), new ListPairAction(14));
                return Unit.INSTANCE;
            }

            case 6: {
                 ArrayList userIds  = ((StopCopyingAllIntent) state).ids;
                StopCopyingAll action = new StopCopyingAll(userIds);

                dispatcher.dispatch(new SwitchFunction(14, action), new ListPairAction(15));
                return Unit.INSTANCE;
            }

            // Any classType outside 0 to 6, negative values included, lands here, so state must
            // then be a TradingHistory.
            default: {
                 AccountId accountId = ((TradingHistory) state).accountId;
                History action = new History(accountId);

                dispatcher.dispatch(new SwitchFunction(8, action), new ListPairAction(8));
                return Unit.INSTANCE;
            }
        }

    }
}
