/*
 * A Function0 that sends a null value onto one of the screen's data-source flows through
 * ActionSender.send. DashboardScreen wraps instances in e4_2 and passes them to TransitionKt.bind.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui2.ActionSender;

public final class DashboardFunction0 implements Function0 {
    public final int index;
    public final DashboardScreen screen;

    public DashboardFunction0(DashboardScreen dashboardScreen, int i) {
        this.index = i;
        this.screen = dashboardScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ActionSender.send(this.screen.dataSource.intentFlow, null, 3);
                return Unit.INSTANCE;
            // Any index other than 0 targets resultFlow.
            default:
                ActionSender.send(this.screen.dataSource.resultFlow, null, 3);
                return Unit.INSTANCE;
        }
    }
}
