/*
 * Reducers that return a copy of TradeViewState, one per variant from 0 to 7.
 * TradingStopsViewModel registers them as activeState lambdas: 0–2 for the quick-limit dismiss,
 * confirm and clear intents, 3 for trades-sheet events, 4 for dismissing the trades sheet, and 5–7
 * for the trailing-stop clear, dismiss and confirm intents. invoke builds a fresh instance that
 * carries the incoming state and runs invokeSuspend on it immediately, so no call suspends.
 */
package app.trade.view;

import kotlin.Unit;

public final class StateUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {

    /**
     * Filled in by invoke on the fresh copy; the registered instances keep it null until then.
     */
    public TradeViewState state;

    /**
     * Chooses the copy arguments in invokeSuspend; any value above 7 follows the default branches
     * and acts as 7.
     */
    public final int variant;

    /**
     * arity goes straight to SuspendLambda; every copy made in invoke uses 3, matching Function3.
     */
    public StateUpdateContinuation(int arity, kotlin.coroutines.Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    /**
     * A new instance per call keeps each reduction's state apart; the variant carries over
     * unchanged, except that the default branch always builds variant 7.
     */
    @Override
    public final Object invoke(Object state, Object value, Object continuation) {
        TradeViewState tradeViewState = (TradeViewState) state;
        switch (variant) {
            case 0: {
                StateUpdateContinuation lambda = new StateUpdateContinuation(3, (kotlin.coroutines.Continuation) continuation, 0);
                lambda.state = tradeViewState;
                Unit unit = Unit.INSTANCE;
                return lambda.invokeSuspend(unit);
            }
            case 1: {
                StateUpdateContinuation lambda = new StateUpdateContinuation(3, (kotlin.coroutines.Continuation) continuation, 1);
                lambda.state = tradeViewState;
                Unit unit = Unit.INSTANCE;
                return lambda.invokeSuspend(unit);
            }
            case 2: {
                StateUpdateContinuation lambda = new StateUpdateContinuation(3, (kotlin.coroutines.Continuation) continuation, 2);
                lambda.state = tradeViewState;
                Unit unit = Unit.INSTANCE;
                return lambda.invokeSuspend(unit);
            }
            case 3: {
                StateUpdateContinuation lambda = new StateUpdateContinuation(3, (kotlin.coroutines.Continuation) continuation, 3);
                lambda.state = tradeViewState;
                Unit unit = Unit.INSTANCE;
                return lambda.invokeSuspend(unit);
            }
            case 4: {
                StateUpdateContinuation lambda = new StateUpdateContinuation(3, (kotlin.coroutines.Continuation) continuation, 4);
                lambda.state = tradeViewState;
                Unit unit = Unit.INSTANCE;
                return lambda.invokeSuspend(unit);
            }
            case 5: {
                StateUpdateContinuation lambda = new StateUpdateContinuation(3, (kotlin.coroutines.Continuation) continuation, 5);
                lambda.state = tradeViewState;
                Unit unit = Unit.INSTANCE;
                return lambda.invokeSuspend(unit);
            }
            case 6: {
                StateUpdateContinuation lambda = new StateUpdateContinuation(3, (kotlin.coroutines.Continuation) continuation, 6);
                lambda.state = tradeViewState;
                Unit unit = Unit.INSTANCE;
                return lambda.invokeSuspend(unit);
            }
            default: {
                StateUpdateContinuation lambda = new StateUpdateContinuation(3, (kotlin.coroutines.Continuation) continuation, 7);
                lambda.state = tradeViewState;
                Unit unit = Unit.INSTANCE;
                return lambda.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                TradeViewState tradeViewState = state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed Result; the Unit passed by invoke goes through.
                kotlin.ResultKt.throwOnFailure(result);
                // Variants 0, 1 and 2 make identical copies (false, 207), so the three quick-limit
                // intents leave the state in the same shape.
                return TradeViewState.copy(tradeViewState, null, false, null, null, null, null, null, 207);
            }
            case 1: {
                TradeViewState tradeViewState = state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                return TradeViewState.copy(tradeViewState, null, false, null, null, null, null, null, 207);
            }
            case 2: {
                TradeViewState tradeViewState = state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                return TradeViewState.copy(tradeViewState, null, false, null, null, null, null, null, 207);
            }
            case 3: {
                TradeViewState tradeViewState = state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Trades-sheet events pass true with 251, while variant 4 for dismissal passes
                // false with the same 251, so the two differ only in that boolean.
                return TradeViewState.copy(tradeViewState, null, true, null, null, null, null, null, 251);
            }
            case 4: {
                TradeViewState tradeViewState = state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Same final argument as variant 3, with the boolean set to false instead.
                return TradeViewState.copy(tradeViewState, null, false, null, null, null, null, null, 251);
            }
            case 5: {
                TradeViewState tradeViewState = state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Variants 5, 6 and 7 all pass false with 111, so clearing, dismissing and
                // confirming a trailing stop reduce the state identically.
                return TradeViewState.copy(tradeViewState, null, false, null, null, null, null, null, 111);
            }
            case 6: {
                TradeViewState tradeViewState = state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                return TradeViewState.copy(tradeViewState, null, false, null, null, null, null, null, 111);
            }
            default: {
                TradeViewState tradeViewState = state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Reached for variant 7 and for any other value not matched above.
                return TradeViewState.copy(tradeViewState, null, false, null, null, null, null, null, 111);
            }
        }
    }
}
