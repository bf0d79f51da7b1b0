/*
 * Reacts to screen events on a FlowController. The kind fixed at construction picks which event
 * type invoke expects. Each branch either resets the controller's stack size through a mapper or
 * clears it. Auth events split further: success moves the stack to a dashboard mapper and failure
 * clears it.
 */
package app.account.flow;

import app.nav.stack.ActionDispatcher;
import app.actions.DashboardFunction1;
import events.ContentEvent;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import login.AuthEvent;
import login.AuthFailure;
import login.AuthSuccess;
import preview.PreviewEvent;
import app.navigation9.StackSizeMapper;

public final class ScreenEventHandler implements Function1 {
    public final int kind;
    public final FlowController controller;

    public ScreenEventHandler(FlowController flowController, int i) {
        this.kind = i;
        this.controller = flowController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        FlowController flowController = this.controller;
        switch (i) {
            // Kind 0 expects an ActionDispatcher argument and responds by passing a
            // StackSizeMapper built with 0 to setStackSize.
            case 0:
                ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
                StackSizeMapper stackSizeMapper = new StackSizeMapper(0);
                flowController.setStackSize(stackSizeMapper);
                return Unit.INSTANCE;
            // Kinds 1 and 2 differ only in the event type their cast demands; both clear the
            // controller.
            case 1:
                PreviewEvent previewEvent = (PreviewEvent) obj;
                flowController.clear();
                return Unit.INSTANCE;
            case 2:
                ContentEvent contentEvent = (ContentEvent) obj;
                flowController.clear();
                return Unit.INSTANCE;
            default:
                AuthEvent authEvent = (AuthEvent) obj;
                if (authEvent instanceof AuthSuccess) {
                    flowController.setStackSize(new DashboardFunction1(26));
                } else {
                    // AuthEvent is handled as closed over AuthSuccess and AuthFailure, so any
                    // other subtype throws NoWhenBranchMatchedException rather than being ignored.
                    if (!(authEvent instanceof AuthFailure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    flowController.clear();
                }
                return Unit.INSTANCE;
        }
    }
}
