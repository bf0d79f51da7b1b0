/*
 * Adapts a FlowController's clear() into a one-argument Kotlin function that can be handed over as
 * a callback. kind picks the cast applied to the argument: ComposeEvent for 0, DismissReason for
 * any other value. Both paths clear the owner and return Unit.
 */
package app.list.filter;

import app.flow.ui.DismissReason;
import events.ComposeEvent;
import app.account.flow.FlowController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearAction implements Function1 {
    public final int kind;
    public final FlowController owner;

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        FlowController flowController = this.owner;
        switch (i) {
            case 0:
                ComposeEvent composeEvent = (ComposeEvent) obj;
                flowController.clear();
                return Unit.INSTANCE;
            default:
                DismissReason dismissReason = (DismissReason) obj;
                flowController.clear();
                return Unit.INSTANCE;
        }
    }

    public ClearAction(FlowController flowController, int i) {
        this.kind = i;
        this.owner = flowController;
    }
}
