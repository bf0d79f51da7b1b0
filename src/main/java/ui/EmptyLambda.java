/*
 * No-op zero-argument function that returns Unit; the shared INSTANCE is built with arity 0 and
 * fits wherever a Function0 callback is needed.
 */
package ui;

import f80.ArityLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda extends ArityLambda implements Function0 {
    public static final EmptyLambda INSTANCE = new EmptyLambda(0);

    public EmptyLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
