/*
 * Reference to the kotlin Pair constructor, used by PinPresenter to combine the verified and
 * notice flows; each call casts both values to Result and pairs them, ignoring the third
 * continuation argument.
 */
package app.pin;

import functions.ComposableContent;

import kotlin.jvm.internal.FunctionReference;

import results.Result;

import kotlin.Pair;

public final class PairFactory extends FunctionReference implements ComposableContent {
    public static final PairFactory pairFactoryInstance = new PairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        return new Pair((Result) first, (Result) second);
    }

    public PairFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
