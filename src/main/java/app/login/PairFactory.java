/*
 * Singleton function reference that builds a kotlin Pair from its first two arguments, both cast
 * to Result; the third argument, a continuation, is unused, and values that are not Result throw
 * ClassCastException.
 */
package app.login;

import reflect.AdaptedReference;

import outcome.Result;

import kotlin.Pair;

import functions.ComposableContent;

public final class PairFactory extends AdaptedReference implements ComposableContent {
    public static final PairFactory INSTANCE = new PairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public PairFactory(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        return new Pair((Result) first, (Result) second);
    }
}
