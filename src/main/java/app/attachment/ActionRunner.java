/*
 * Wraps an AccountModePresenter as a no-argument function, so it can be passed wherever a
 * Function0 is expected; invoking it runs the presenter and returns Unit.
 */
package app.attachment;

import app.feedback2.ComposableBase;
import app.flow.transform.AccountModePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int variant;
    public final AccountModePresenter action;

    public ActionRunner(AccountModePresenter accountModePresenter, int i) {
        this.variant = i;
        this.action = accountModePresenter;
    }

    public ActionRunner(ComposableBase composableBase, AccountModePresenter accountModePresenter, int i) {
        this.variant = i;
        this.action = accountModePresenter;
    }

    @Override
    public final Object invoke() {
        // Every case, including default, makes one run call on the presenter and returns Unit.a.
        // The variant value therefore does not change what invoke does, and any int is accepted.
        switch (this.variant) {
            case 0:
                this.action.run();
                return Unit.a;
            case 1:
                this.action.run();
                return Unit.a;
            case 2:
                this.action.run();
                return Unit.a;
            case 3:
                this.action.run();
                return Unit.a;
            case 4:
                this.action.run();
                return Unit.a;
            case 5:
                this.action.run();
                return Unit.a;
            default:
                this.action.run();
                return Unit.a;
        }
    }
}
