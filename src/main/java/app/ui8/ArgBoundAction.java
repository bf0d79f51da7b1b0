/*
 * Adapts a one-argument function into a no-argument callback by storing a Detail beside it; each
 * invoke calls the function with that detail, drops the function's result and returns Unit.
 */
package app.ui8;

import app.finance.Detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArgBoundAction implements Function0 {
    public final Function1 action;
    public final Detail detail;
    // Selects the lambda variant; every variant passes the detail to the action.
    public final int kind;

    /**
     * Nothing is checked here, so a null action throws NullPointerException only once invoke runs.
     */
    public ArgBoundAction(Function1 function1, Detail detail, int i) {
        this.kind = i;
        this.action = function1;
        this.detail = detail;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.detail);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.detail);
                return Unit.INSTANCE;
        }
    }
}
