/*
 * Zero-argument callback that wraps an option's id in an OptionId, passes it to onAction and
 * returns Unit. All three switch branches do the same work, so switchIndex does not change the
 * outcome.
 */
package app.paymentmethod;

import app.form3.Option;
import app.form3.OptionId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final Function1 onAction;
    public final int switchIndex;
    public final Option request;

    @Override
    public final Object invoke() {
        switch (switchIndex) {
            case 0:
                String unboxImpl = this.request.id;
                // A new OptionId is built from request.id on every call.
                this.onAction.invoke(new OptionId(unboxImpl));
                return Unit.INSTANCE;
            case 1:
                String unboxImpl2 = this.request.id;
                this.onAction.invoke(new OptionId(unboxImpl2));
                return Unit.INSTANCE;
            default:
                String unboxImpl3 = this.request.id;
                this.onAction.invoke(new OptionId(unboxImpl3));
                return Unit.INSTANCE;
        }
    }

    public ActionInvoker(Function1 onAction, Option request, int switchIndex) {
        this.switchIndex = switchIndex;
        this.onAction = onAction;
        this.request = request;
    }
}
