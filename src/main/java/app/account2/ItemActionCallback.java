/*
 * Wraps one option and a one-argument callback as a no-argument action. When invoked, it passes a
 * new OptionId made from the option's id to the callback. Every kind, listed or not, runs that
 * same call, so the result does not depend on kind.
 */
package app.account2;

import app.form3.Option;
import app.form3.OptionId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemActionCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Option item;

    public ItemActionCallback(Function1 function1, Option option, int i) {
        this.kind = i;
        this.callback = function1;
        this.item = option;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new OptionId is built on each invocation from item.id as it is read at that
                // moment.
                this.callback.invoke(new OptionId(this.item.id));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(new OptionId(this.item.id));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(new OptionId(this.item.id));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(new OptionId(this.item.id));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(new OptionId(this.item.id));
                return Unit.INSTANCE;
        }
    }
}
