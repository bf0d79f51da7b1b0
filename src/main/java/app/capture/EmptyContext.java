/*
 * A coroutine context element with no data of its own. weight reports 0 and its key is
 * Alignment.key. get, minusKey and plus defer to the Kotlin CoroutineContext default
 * implementations, so it behaves like any single-element context.
 */
package app.capture;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import motion.Alignment;
import motion.CentOption;

public final class EmptyContext implements CentOption {
    /**
     * The class has no state, so this one shared instance serves every caller.
     */
    public static final EmptyContext EMPTY = new EmptyContext();

    @Override
    public final float weight() {
        return 0.0f;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        // Folding a single element applies the operation once, to the initial value and this
        // element.
        return operation.invoke(initial, this);
    }

    @Override // kotlin.coroutines.CoroutineContext, kotlin.coroutines.CoroutineContext.Element
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final CoroutineContext.Key getKey() {
        return Alignment.key;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }
}
