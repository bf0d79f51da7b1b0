/*
 * Turns a dashboard StatisticsEvent into one ActionDispatcher.update call. invoke takes the
 * dispatcher as its argument and casts source to the event class that its kind expects. It then
 * builds a state object from that event's fields and passes update a state function and a
 * NoOpPairLambda numbered 10 to 15. Kinds 1 to 4 pass filter lambdas, which swap out any state of
 * the same class for the new one. Kind 0 and the default branch wrap their state in a
 * LambdaDispatcher instead. Every path returns Unit.INSTANCE.
 */
package app.zalmevik.state;

import app.chart.flow.TradeAction;
import app.dashboard.OpenCloseTrade;
import app.dashboard.OpenCopying;
import app.dashboard.OpenCopyingConnected;
import app.dashboard.OpenCopyingLimits;
import app.dashboard.OpenTradeChange;
import app.dashboard.OpenTradeInformation;
import app.dashboard.StatisticsEvent;
import app.di6.LambdaDispatcher;
import app.nav.stack.ActionDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function1 {
    /**
     * Picks the branch: 0 connected copying, 1 copying route, 2 trade information, 3 trade change,
     * 4 close trade; any other value is handled as copying limits.
     */
    public final int kind;
    /**
     * Must be the StatisticsEvent subclass that matches kind, or invoke throws ClassCastException
     * at that branch's cast.
     */
    public final StatisticsEvent source;

    public ActionLambda(StatisticsEvent source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The argument must be an ActionDispatcher; anything else throws ClassCastException before
        // any branch runs.
        ActionDispatcher dispatcher = (ActionDispatcher) value;
        switch (kind) {
            case 0: {
                CopyingConnectedState wrapped = new CopyingConnectedState(
                    ((OpenCopyingConnected) source).copying);

                dispatcher.update(
                    new LambdaDispatcher(5, wrapped),
                    new NoOpPairLambda(10)
                );

                return Unit.INSTANCE;
            }

            case 1: {
                // DealerFilterLambda kind 0 removes every CopyingRoute already in the list and
                // appends this one, so the route for this traderId ends up once, on top.
                CopyingRoute cached = new CopyingRoute(
                    ((OpenCopying) source).traderId);

                dispatcher.update(
                    new DealerFilterLambda(cached, 0),
                    new NoOpPairLambda(11)
                );

                return Unit.INSTANCE;
            }

            case 2: {
                OpenTradeInformation md = (OpenTradeInformation) source;
                // The information and change branches differ only in the TradeAction tag and the
                // BrokerFilterLambda kind, and both lambda kinds filter the same way.
                ChangeTradeGroup mapped = new ChangeTradeGroup(
                    md.trade,
                    TradeAction.Information,
                    md.group
                );

                dispatcher.update(
                    new BrokerFilterLambda(mapped, 0),
                    new NoOpPairLambda(12)
                );

                return Unit.INSTANCE;
            }

            case 3: {
                OpenTradeChange md = (OpenTradeChange) source;
                ChangeTradeGroup mapped = new ChangeTradeGroup(
                    md.trade,
                    TradeAction.Change,
                    md.group
                );

                dispatcher.update(
                    new BrokerFilterLambda(mapped, 1),
                    new NoOpPairLambda(13)
                );

                return Unit.INSTANCE;
            }

            case 4: {
                // ListFilterLambda kind 1 drops any earlier CloseTradeAction entry before this one
                // is appended.
                CloseTradeAction action = new CloseTradeAction(
                    ((OpenCloseTrade) source).trade);

                dispatcher.update(
                    new ListFilterLambda(action, 1),
                    new NoOpPairLambda(14)
                );

                return Unit.INSTANCE;
            }

            default: {
                OpenCopyingLimits statsState = (OpenCopyingLimits) source;
                // Trader id, limits and settings are taken from the event as they are.
                CopyingLimitsAction action = new CopyingLimitsAction(
                    statsState.traderId,
                    statsState.limits,
                    statsState.settings
                );

                dispatcher.update(
                    new LambdaDispatcher(6, action),
                    new NoOpPairLambda(15)
                );

                return Unit.INSTANCE;
            }
        }
    }
}
