/*
 * Three-argument function that pairs a symbol with a Boolean flag. invoke reads the incoming
 * SymbolOriginal's value, wraps it in a new SymbolOriginal and returns it in a kotlin Pair with
 * the flag. The continuation is only cast, so nothing suspends.
 */
package app.compose4;

import cache.model.SymbolOriginal;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class TickerPairMapper extends f80.a_2 implements kotlin.jvm.functions.Function3 {
    public static final TickerPairMapper INSTANCE;

    static {
        INSTANCE = new TickerPairMapper(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);
    }

    @Override
    public final Object invoke(Object ticker, Object isActive, Object continuation) {
        String symbol = ((SymbolOriginal)ticker).value;
        Boolean active = (Boolean)isActive;
        // Unboxing here means a null flag throws NullPointerException before any Pair is built.
        active.booleanValue();
        Continuation completion = (Continuation)continuation;

        return new Pair<>(new SymbolOriginal(symbol), active);
    }

    public TickerPairMapper(int arity, Class RuntimeClass, String name, String signature, int flags) {
        super(arity, RuntimeClass, name, signature, flags);
    }
}
