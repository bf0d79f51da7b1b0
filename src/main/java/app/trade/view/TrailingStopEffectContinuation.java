/*
 * Builds trailing-stop requests for the open trade when a trailing-stop intent arrives.
 * TradingStopsViewModel registers variant 0 for clear and variant 1 for confirm as pendingState
 * lambdas. invoke copies the incoming state into a fresh instance and runs invokeSuspend on it at
 * once. Both variants return Unit without suspending, and they pass nothing to g1_2.c when the
 * state has no trade with active limits.
 */
package app.trade.view;

import app.chart.model.InstrumentDetails2;
import app.chart.model.Opened;
import app.chart.model.TradeOrder;
import app.command.ScreenLoader;
import app.common.model.ChartData;
import app.common.util.NumericFieldKt;
import app.ui2.TradeRequests;

import androidx.glance.appwidget.protobuf.g1_2;

import kotlin.Unit;

public final class TrailingStopEffectContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * Set by invoke on the fresh copy before invokeSuspend reads it.
     */
    public TradeViewState state;
    public final TradingStopsViewModel viewModel;
    /**
     * 0 clears; any other value behaves as 1 and confirms.
     */
    public final int variant;

    public TrailingStopEffectContinuation(TradingStopsViewModel tradingStopsViewModel, kotlin.coroutines.Continuation continuation, int variant) {
        super(4, continuation);
        this.variant = variant;
        this.viewModel = tradingStopsViewModel;
    }

    /**
     * The state is carried into the fresh copy, and a non-zero variant becomes 1.
     */
    @Override
    public final Object invoke(Object state, Object reducedState, Object value, Object continuation) {
        switch (variant) {
            case 0: {
                TrailingStopEffectContinuation lambda = new TrailingStopEffectContinuation(viewModel, (kotlin.coroutines.Continuation) continuation, 0);
                lambda.state = (TradeViewState) state;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                TrailingStopEffectContinuation lambda = new TrailingStopEffectContinuation(viewModel, (kotlin.coroutines.Continuation) continuation, 1);
                lambda.state = (TradeViewState) state;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                TradeViewState tradeViewState = state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                Opened opened = tradeViewState.tradeWithActiveLimits;
                // Clearing needs only the open trade; the request wraps the trade's order in a new
                // TradeOrder.
                if (opened != null) {
                    ScreenLoader screenLoader = viewModel.tradingUseCases.clearTrailingStopRequests;
                    g1_2.c(screenLoader, new TradeOrder(opened.order), null, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                TradeViewState tradeViewState = state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                Opened opened = tradeViewState.tradeWithActiveLimits;
                // Confirming needs the open trade, a trailing-stop value and instrument details;
                // if any of them is null, no request is built.
                if (opened != null) {
                    ChartData trailingStop = tradeViewState.trailingStop;
                    if (trailingStop != null) {
                        InstrumentDetails2 details2 = tradeViewState.instrument;
                        if (details2 != null) {
                            // The parsed value is cut to an int by intValue(), so a BigDecimal or
                            // Double result of 12.7 is passed as 12.
                            g1_2.c(viewModel.tradingUseCases.trailingStopRequests, TradeRequests.trailingStop(opened, details2, NumericFieldKt.parseDecimalOrZero(trailingStop).intValue()), null, 6);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
