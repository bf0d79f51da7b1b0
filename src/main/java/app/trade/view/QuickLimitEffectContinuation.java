/*
 * Builds quick-limit requests for the open trade when a quick-limit intent arrives.
 * TradingStopsViewModel registers variant 0 for confirm and variant 1 for clear as pendingState
 * lambdas. invoke copies the incoming state and stop kind into a fresh instance and runs
 * invokeSuspend on it at once. Both variants return Unit without suspending, and they pass nothing
 * to g1_2.c when the state has no trade with active limits.
 */
package app.trade.view;

import app.chart.model.Opened;
import app.chart.model.StopKind;
import app.limits.CalculatorViewModel;
import app.ui2.TradeRequests;

import androidx.glance.appwidget.protobuf.g1_2;

import kotlin.Unit;

public final class QuickLimitEffectContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * Set only by invoke on the fresh copy; the instances built in TradingStopsViewModel keep them
     * null, so invokeSuspend has to be reached through invoke.
     */
    public TradeViewState state;
    public StopKind intent;
    public final TradingStopsViewModel viewModel;
    /**
     * 0 uses the engine result; any other value behaves as 1 and uses null.
     */
    public final int variant;

    public QuickLimitEffectContinuation(TradingStopsViewModel tradingStopsViewModel, kotlin.coroutines.Continuation continuation, int variant) {
        super(4, continuation);
        this.variant = variant;
        this.viewModel = tradingStopsViewModel;
    }

    /**
     * Each call builds a new instance, so separate invocations never share the state and intent
     * fields; a non-zero variant becomes 1 on the copy.
     */
    @Override
    public final Object invoke(Object state, Object reducedState, Object kind, Object continuation) {
        switch (variant) {
            case 0: {
                TradeViewState tradeViewState = (TradeViewState) state;
                StopKind stopKind = (StopKind) kind;
                QuickLimitEffectContinuation lambda = new QuickLimitEffectContinuation(viewModel, (kotlin.coroutines.Continuation) continuation, 0);
                lambda.state = tradeViewState;
                lambda.intent = stopKind;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                TradeViewState tradeViewState = (TradeViewState) state;
                StopKind stopKind = (StopKind) kind;
                QuickLimitEffectContinuation lambda = new QuickLimitEffectContinuation(viewModel, (kotlin.coroutines.Continuation) continuation, 1);
                lambda.state = tradeViewState;
                lambda.intent = stopKind;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                TradeViewState tradeViewState = state;
                StopKind stopKind = intent;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed Result; the Unit passed by invoke goes through.
                kotlin.ResultKt.throwOnFailure(result);
                Opened opened = tradeViewState.tradeWithActiveLimits;
                // Both the open trade and the quick-limits engine must be present; if either is
                // null, no request is built.
                if (opened != null) {
                    CalculatorViewModel viewModel2 = tradeViewState.quickLimitsEngine;
                    if (viewModel2 != null) {
                        g1_2.c(viewModel.tradingUseCases.quickLimitRequests, TradeRequests.quickLimit(opened, viewModel2.getResult(), stopKind), null, 6);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                TradeViewState tradeViewState = state;
                StopKind stopKind = intent;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                Opened opened = tradeViewState.tradeWithActiveLimits;
                // Clearing needs only the open trade and passes null in place of the engine
                // result, keeping the same stop kind.
                if (opened != null) {
                    g1_2.c(viewModel.tradingUseCases.quickLimitRequests, TradeRequests.quickLimit(opened, null, stopKind), null, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
