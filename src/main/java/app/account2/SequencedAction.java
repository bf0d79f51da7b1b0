/*
 * A Function0 that runs a presenter and a callback in an order chosen by variant, and always
 * returns Unit. Variants 4 to 10 call the callback first, and every other variant presents first.
 * The two constructors fill the same fields and differ only in parameter order.
 */
package app.account2;

import app.flow.transform.AccountModePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequencedAction implements Function0 {
    public final int variant;
    public final AccountModePresenter action;
    public final Function0 callback;

    public SequencedAction(AccountModePresenter action, Function0 callback, int variant) {
        this.variant = variant;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            // These variants run the callback before presenting.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                callback.invoke();
                action.present();
                return Unit.INSTANCE;
            default:
                action.present();
                callback.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * Same as the first constructor with the first two parameters swapped; the resulting object
     * behaves identically.
     */
    public SequencedAction(Function0 callback, AccountModePresenter action, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.action = action;
    }
}
