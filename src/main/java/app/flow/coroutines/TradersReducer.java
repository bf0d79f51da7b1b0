/*
 * Suspending three-argument reducer that puts an emitted Map into a TradersState. invoke builds a
 * fresh TradersReducer that holds the incoming state and map with the same variant, then runs
 * invokeSuspend at once. invokeSuspend rethrows a failed resume result and otherwise returns
 * TradersState.copy with the map. TradersViewModel attaches variant 1 and variant 0 to two
 * separate transitions on the repository's pagerFlows.
 */
package app.flow.coroutines;

import e80.Function3;

import java.util.Map;

import kotlin.Unit;

import r70.ResultKt;

import v70.Continuation;

import w70.CoroutineSingletons;

import x70.SuspendLambda;

public final class TradersReducer extends SuspendLambda implements Function3 {
    public TradersState state;
    public Map traders;
    /**
     * Chooses the branch in both methods; invoke copies it into the new instance.
     */
    public final int variant;

    public TradersReducer(int mode, Continuation completion, int variant) {
        super(mode, completion);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                {
                    TradersReducer reducer = new TradersReducer(3, (Continuation) p3, 0);
                    reducer.state = (TradersState) p1;
                    reducer.traders = (Map) p2;
                    return reducer.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    TradersReducer reducer = new TradersReducer(3, (Continuation) p3, 1);
                    reducer.state = (TradersState) p1;
                    reducer.traders = (Map) p2;
                    return reducer.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.variant) {
            case 0:
                {
                    TradersState state = this.state;
                    Map traders = this.traders;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    // Passes the emitted map as the traders argument of TradersState.copy; the
                    // variant 1 branch below makes the identical call.
                    return TradersState.copy(state, traders, null, null, null, false, null, 126);
                }
            default:
                {
                    TradersState state1 = this.state;
                    Map traders1 = this.traders;
                    CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    return TradersState.copy(state1, traders1, null, null, null, false, null, 126);
                }
        }
    }

}
