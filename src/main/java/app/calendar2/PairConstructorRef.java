/*
 * Exposes a three-argument function reference that builds a kotlin Pair of an AuthProvider and a
 * NewYear, the pair shape that PromoStateReducer kind 0 unpacks.
 */
package app.calendar2;

import auth.AuthProvider;
import functions.ComposableContent;
import kotlin.Pair;
import app.competition.NewYear;
import kotlin.jvm.internal.FunctionReference;

public final class PairConstructorRef extends FunctionReference implements ComposableContent {
    public static final PairConstructorRef INSTANCE = new PairConstructorRef(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the first two arguments are used and the third is not read; arguments of the wrong
        // type fail at the casts.
        return new Pair<>((AuthProvider) obj, (NewYear) obj2);
    }

    public PairConstructorRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
