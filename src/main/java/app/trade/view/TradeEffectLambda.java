/*
 * A four-argument suspend lambda that turns an opened trade into a dispatched view-model action.
 * Kind 0 dispatches TradeDetails, kind 1 TradeChange, and any other kind TradeClose. invoke
 * ignores its first two arguments, takes the trade from the third and the continuation from the
 * fourth, and runs a fresh instance at once. invokeSuspend dispatches and returns Unit without
 * suspending.
 */
package app.trade.view;

import app.chart.model.Opened;

import functions.QuadFunction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TradeEffectLambda extends SuspendLambda implements QuadFunction {
    public final TradingStopsViewModel viewModel;
    /**
     * Set only on the per-call copy made by invoke; it stays null on the instance that invoke is
     * called on.
     */
    public Opened intent;
    public final int kind;

    public TradeEffectLambda(TradingStopsViewModel tradingStopsViewModel, Continuation continuation, int kind) {
        super(4, continuation);
        this.kind = kind;
        this.viewModel = tradingStopsViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Opened trade = (Opened) p3;
        Continuation continuation = (Continuation) p4;
        switch (kind) {
            case 0: {
                TradeEffectLambda lambda = new TradeEffectLambda(this.viewModel, continuation, 0);
                lambda.intent = trade;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                TradeEffectLambda lambda = new TradeEffectLambda(this.viewModel, continuation, 1);
                lambda.intent = trade;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // Every kind above 1 produces a kind 2 copy, which takes the close branch.
                TradeEffectLambda lambda = new TradeEffectLambda(this.viewModel, continuation, 2);
                lambda.intent = trade;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Read once before the switch; each branch dispatches this same trade.
        Opened it = this.intent;
        switch (kind) {
            case 0:
                ResultKt.throwOnFailure($result);
                this.viewModel.dispatch(new TradeDetails(it));
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure($result);
                this.viewModel.dispatch(new TradeChange(it));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure($result);
                this.viewModel.dispatch(new TradeClose(it));
                return Unit.INSTANCE;
        }
    }
}
