/*
 * Click handler that sends holder.key to the callback and returns Unit. Every kind runs identical
 * code, so kind does not change the result.
 */
package app.ui.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.finance.Value;

/**
 * Passes the holder's key to the callback when invoked.
 */
public final class StringCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    /**
     * key is read from holder on each invoke, not copied at construction; a null holder throws
     * NullPointerException only when invoked.
     */
    public final Value holder;

    public StringCallbackAction(Function1 callback, Value holder, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String key = holder.key;
                callback.invoke(key);
                return Unit.INSTANCE;
            }
            case 1: {
                String key = holder.key;
                callback.invoke(key);
                return Unit.INSTANCE;
            }
            default: {
                String key = holder.key;
                callback.invoke(key);
                return Unit.INSTANCE;
            }
        }
    }
}
