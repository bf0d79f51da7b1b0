package app.trading;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TradingStateCoroutine extends x70.i_2 implements Function2 {

    public Object state;

    /**
     * The number goes to the superclass as given. create always passes 2, whatever this instance
     * was built with.
     */
    public TradingStateCoroutine(int i, v70.a_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final v70.a_2 create(Object obj, v70.a_2 continuation) {
        // A new instance per call keeps this template's state field unchanged.
        TradingStateCoroutine coroutineTradingStateCoroutine = new TradingStateCoroutine(2, continuation);
        coroutineTradingStateCoroutine.state = obj;
        return coroutineTradingStateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TradingStateCoroutine) create((TradingChatState) obj, (v70.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TradingChatState value = (TradingChatState) this.state;
        w70.a_2 coroutineSingletons = w70.a_2.COROUTINE_SUSPENDED;
        r70.p_2.a(obj);
        // Returns tradingSignals directly without suspending.
        return value.tradingSignals;
    }
}
