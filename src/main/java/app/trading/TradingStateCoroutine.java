/*
 * Reads tradingSignals from a TradingChatState: invoke builds a fresh instance through create
 * holding the state, then invokeSuspend returns that field without suspending.
 */
package app.trading;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TradingStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {

    public Object state;

    public TradingStateCoroutine(int i, kotlin.coroutines.Continuation continuation) {
        // The arity given here applies only to an instance built directly; create always passes 2.
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        TradingStateCoroutine coroutineTradingStateCoroutine = new TradingStateCoroutine(2, continuation);
        coroutineTradingStateCoroutine.state = obj;
        return coroutineTradingStateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting the first argument to TradingChatState throws ClassCastException for any other
        // state type.
        return ((TradingStateCoroutine) create((TradingChatState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TradingChatState value = (TradingChatState) this.state;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed result before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        return value.tradingSignals;
    }
}
