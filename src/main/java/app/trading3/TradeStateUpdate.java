/*
 * State reducers for the trade screen, written as suspend lambdas that take the current ViewState,
 * an event value and a continuation. TradeViewModel registers index 0 for sort-period changes, 1
 * for sort-type changes, 2 for hiding the selector and 3 for closing the trade sheet. invoke makes
 * a fresh instance for each event, stores the state on it and immediately runs invokeSuspend.
 * invokeSuspend returns a modified copy of the state without suspending.
 */
package app.trading3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functions.ComposableContent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.runtime.ResultUtils;
import app.trading.ui.TradeVolumeState;

import kotlin.Unit;

import markets.MarketDay;
import markets.MarketFilter;

public final class TradeStateUpdate extends SuspendLambda implements ComposableContent {

    public final int index;
    /**
     * Set only on the per-call copy made in invoke; the instance registered in the view model
     * keeps null here.
     */
    public ViewState state;

    public TradeStateUpdate(int $arity, Continuation completion, int index) {
        super($arity, completion);
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int index = this.index;
        ViewState state = (ViewState) p0;
        switch (index) {
            case 0:
                MarketDay day = (MarketDay) p1;
                Continuation p2Cont = (Continuation) p2;
                // A new instance per call keeps one event's state from being overwritten by
                // another event handled through the same registered object.
                TradeStateUpdate update = new TradeStateUpdate(3, p2Cont, 0);
                update.state = state;
                Unit unit = Unit.INSTANCE;
                return update.invokeSuspend(unit);
            case 1:
                MarketFilter filter = (MarketFilter) p1;
                p2Cont = (Continuation) p2;
                update = new TradeStateUpdate(3, p2Cont, 1);
                update.state = state;
                unit = Unit.INSTANCE;
                return update.invokeSuspend(unit);
            case 2:
                unit = (Unit) p1;
                p2Cont = (Continuation) p2;
                update = new TradeStateUpdate(3, p2Cont, 2);
                update.state = state;
                unit = Unit.INSTANCE;
                return update.invokeSuspend(unit);
            // Indexes 3 and above all take this branch.
            default:
                unit = (Unit) p1;
                p2Cont = (Continuation) p2;
                update = new TradeStateUpdate(3, p2Cont, 3);
                update.state = state;
                unit = Unit.INSTANCE;
                return update.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int index = this.index;
        ViewState state = this.state;
        switch (index) {
            case 0:
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If obj is a failure result, this rethrows its exception before any copy is made.
                ResultUtils.throwOnFailure(obj);
                // Cases 0 to 2 produce identical copies: every null, false and the final integer
                // are passed to ViewState.copy unchanged.
                return ViewState.copy(state, null, null, null, null, false, false, null, null, null, null,
                        false, null, false, null, null, null, 1048063);
            case 1:
                singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return ViewState.copy(state, null, null, null, null, false, false, null, null, null, null,
                        false, null, false, null, null, null, 1048063);
            case 2:
                singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return ViewState.copy(state, null, null, null, null, false, false, null, null, null, null,
                        false, null, false, null, null, null, 1048063);
            // Unlike the other cases, this one also passes a new TradeVolumeState and a different
            // final integer. That TradeVolumeState is built with the same arguments the view model
            // uses in its initial state.
            default:
                singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return ViewState.copy(state, null, null, null, null, false, false, null, null, null, null,
                        false, null, false, new TradeVolumeState(null, null, false, 255), null, null, 130815);
        }
    }
}
