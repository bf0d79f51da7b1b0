/*
 * Adapts a no-argument callback to one of two dashboard actions chosen by mode. Mode 0 opens the
 * twenty-years challenge details, and any other mode opens the referral program.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int mode;
    public final DashboardActions actions;

    public ActionInvoker(DashboardActions actions, int mode) {
        this.mode = mode;
        this.actions = actions;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.actions.openTwentyYearsChallengeDetails.b();
                return Unit.INSTANCE;
            default:
                this.actions.openReferralProgram.b();
                return Unit.INSTANCE;
        }
    }
}
