/*
 * Reducer that sets the order side of a TradePanelState, Buying in mode 0 and Selling in any other
 * mode, and keeps all other fields. invoke makes a fresh instance with the first argument as the
 * state and the third as the continuation, then runs it at once.
 */
package app.trade2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.chart.model.OrderSide;

public final class TradeModeUpdate extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int mode;
    /**
     * invoke fills this in before invokeSuspend reads it.
     */
    public TradePanelState state;

    public TradeModeUpdate(int arity, Continuation continuation, int mode) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Mask 1023 sets bits 0 to 9, so only the eleventh argument, the order side,
                // replaces the current value.
                return TradePanelState.copy$default(this.state, null, null, null, false, false, null, null, null, null, null, OrderSide.Buying, 1023);
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return TradePanelState.copy$default(this.state, null, null, null, false, false, null, null, null, null, null, OrderSide.Selling, 1023);
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 0: {
                TradeModeUpdate update = new TradeModeUpdate(3, (Continuation) p3, 0);
                // The second argument is ignored; only the current state decides the result.
                update.state = (TradePanelState) p1;
                return update.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                TradeModeUpdate update2 = new TradeModeUpdate(3, (Continuation) p3, 1);
                update2.state = (TradePanelState) p1;
                return update2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }
}
