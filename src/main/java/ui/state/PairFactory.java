/*
 * Function reference to the two-argument Pair constructor, declared with arity 3 because invoke
 * also receives a continuation. invoke casts the first value to ContentLoadStatus and the second
 * to RiskAcceptance, then pairs them in that order. The continuation is not used, so the call
 * never suspends.
 */
package ui.state;

import account.ContentLoadStatus;
import account.RiskAcceptance;
import app.compose.functions.ComposableContent;
import app.coroutine.core.Continuation;
import app.reflect.FunctionReference;

import kotlin.Pair;

public final class PairFactory extends FunctionReference implements ComposableContent {
    public static final PairFactory INSTANCE = new PairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ContentLoadStatus p = (ContentLoadStatus) p1;
        RiskAcceptance p0 = (RiskAcceptance) p2;
        Continuation continuation = (Continuation) p3;
        return new Pair<>(p, p0);
    }

    public PairFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
