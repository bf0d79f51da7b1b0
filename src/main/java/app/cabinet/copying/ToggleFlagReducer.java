/*
 * Reducer that flips the isEnabled flag of one CopyLimit in the state's copying configuration:
 * mode 0 toggles takeProfit, and any other mode toggles stopLoss. The invoke method ignores the
 * intent argument, builds a fresh instance holding only the state and runs invokeSuspend straight
 * away. The limit's other fields are kept by CopyLimit.copy, and the rest of the configuration and
 * view state are kept by their own copy calls.
 */
package app.cabinet.copying;

import app.copy.config.CopyLimit;
import app.copy.config.CopyingConfiguration;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ToggleFlagReducer extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int mode;
    public CopyingViewState state;

    public ToggleFlagReducer(int arity, Continuation completion, int mode) {
        this.mode = mode;
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object state, Object intent, Object completion) {
        switch(this.mode) {
        case 0:
            ToggleFlagReducer takeProfitReducer = new ToggleFlagReducer(3, (Continuation)completion, 0);
            takeProfitReducer.state = (CopyingViewState)state;
            Unit takeProfitInput = Unit.INSTANCE;
            return takeProfitReducer.invokeSuspend(takeProfitInput);
        default:
            ToggleFlagReducer stopLossReducer = new ToggleFlagReducer(3, (Continuation)completion, 1);
            stopLossReducer.state = (CopyingViewState)state;
            Unit stopLossInput = Unit.INSTANCE;
            return stopLossReducer.invokeSuspend(stopLossInput);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.mode) {
        case 0:
            CopyingViewState viewState = this.state;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // Example: a takeProfit with isEnabled true becomes a copy with isEnabled false.
            // Applying the intent twice restores the original flag.
            CopyLimit takeProfit = viewState.copyingConfig.takeProfit;
            return CopyingViewState.copy(viewState, CopyingConfiguration.copy(viewState.copyingConfig, null, null, null, null, null, false, CopyLimit.copy(takeProfit, null, !takeProfit.isEnabled, null, 11), null, false, 447), false, 6);
        default:
            CopyingViewState currentState = this.state;
            CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // Same toggle as the take-profit branch, applied to stopLoss. The flag is read from
            // the state passed in, not from any earlier result.
            CopyLimit stopLoss = currentState.copyingConfig.stopLoss;
            return CopyingViewState.copy(currentState, CopyingConfiguration.copy(currentState.copyingConfig, null, null, null, null, null, false, null, CopyLimit.copy(stopLoss, null, !stopLoss.isEnabled, null, 11), false, 383), false, 6);
        }
    }
}
