/*
 * Wraps an OtpActionLambda so that invoking it first calls the presenter's
 * dismissEventPresentation and then runs the action, returning Unit. Both switch branches do the
 * same thing, so index does not change the behaviour.
 */
package app.otp;

import app.flow.transform.AccountModePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissThenInvoke implements Function0 {
    public final int index;
    public final OtpActionLambda action;
    public final AccountModePresenter dismisser;

    public DismissThenInvoke(AccountModePresenter accountModePresenter, OtpActionLambda otpActionLambda, int i) {
        this.index = i;
        this.dismisser = accountModePresenter;
        this.action = otpActionLambda;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The dismissal call returns before the action runs, so any event the action emits
                // comes after dismissEventPresentation.
                this.dismisser.dismissEventPresentation();
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.dismisser.dismissEventPresentation();
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
