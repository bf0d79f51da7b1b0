/*
 * Closes the owning FlowController on every call, whatever the argument, and returns Unit. Mode 0
 * expects a ProfileFlowResult. Any other mode expects a DismissReason.
 */
package app.zalmevik.state;

import app.account.flow.FlowController;

import app.screen.ProfileFlowResult;

import app.flow.ui.DismissReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function1 {
    public final int mode;
    public final FlowController owner;

    public ActionCallback(FlowController flowController, int i) {
        this.mode = i;
        this.owner = flowController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the argument even though it is unused, so an argument of the wrong type
        // throws ClassCastException before close runs.
        switch (this.mode) {
            case 0:
                ProfileFlowResult profileFlowResult = (ProfileFlowResult) obj;
                this.owner.close();
                return Unit.INSTANCE;
            default:
                DismissReason dismissReason = (DismissReason) obj;
                this.owner.close();
                return Unit.INSTANCE;
        }
    }
}
