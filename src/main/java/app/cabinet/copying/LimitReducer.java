/*
 * Reducer that writes a new CopyLimit into the copying configuration of a CopyingViewState, with
 * mode picking the slot: mode 0 sets stopLoss, and mode 1 or any other non-zero value sets
 * takeProfit. The invoke method is the entry point. It creates a fresh LimitReducer per call
 * carrying the state and limit, then runs invokeSuspend at once, which never suspends and returns
 * the updated state.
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

public final class LimitReducer extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Copied into every instance that invoke creates, so one registered reducer keeps serving the
     * same slot.
     */
    public final int mode;
    public CopyingViewState state;
    public CopyLimit limit;

    public LimitReducer(int arity, Continuation completion, int mode) {
        this.mode = mode;
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object state, Object limit, Object completion) {
        switch(this.mode) {
        case 0:
            // Creating a new instance per call means the registered instance's own state and limit
            // fields are never written.
            LimitReducer stopLossReducer = new LimitReducer(3, (Continuation)completion, 0);
            stopLossReducer.state = (CopyingViewState)state;
            stopLossReducer.limit = (CopyLimit)limit;
            return stopLossReducer.invokeSuspend(Unit.INSTANCE);
        default:
            LimitReducer takeProfitReducer = new LimitReducer(3, (Continuation)completion, 1);
            takeProfitReducer.state = (CopyingViewState)state;
            takeProfitReducer.limit = (CopyLimit)limit;
            return takeProfitReducer.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.mode) {
        case 0:
            CopyingViewState viewState = this.state;
            CopyLimit stopLoss = this.limit;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the result carries a failure. Both branches of invoke pass Unit, so this
            // only matters for other callers.
            ResultKt.throwOnFailure(result);
            CopyingViewState updated = CopyingViewState.copy(viewState, CopyingConfiguration.copy(viewState.copyingConfig, null, null, null, null, null, false, null, stopLoss, false, 383), false, 6);
            return updated;
        default:
            CopyingViewState currentState = this.state;
            CopyLimit takeProfit = this.limit;
            CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            return CopyingViewState.copy(currentState, CopyingConfiguration.copy(currentState.copyingConfig, null, null, null, null, null, false, takeProfit, null, false, 447), false, 6);
        }
    }
}
