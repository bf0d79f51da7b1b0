/*
 * Zero-argument callbacks that report a user choice back to OtpViewModel by emitting an event
 * built from the view model's route. The index picks the event: 1 sends SupportRequested, 4 sends
 * DismissedFromError, and 0, 2, 3 and any other value send Dismissed.
 */
package app.otp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OtpActionLambda implements Function0 {
    public final int index;
    public final OtpViewModel viewModel;

    public OtpActionLambda(OtpViewModel viewModel, int i) {
        this.index = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // route is the AuthKey the view model was created with, so the event tells the
                // receiver which key the screen was working on.
                this.viewModel.emitEvent(new Dismissed(this.viewModel.route));
                return Unit.INSTANCE;
            case 1:
                this.viewModel.emitEvent(new SupportRequested(this.viewModel.route));
                return Unit.INSTANCE;
            case 2:
                this.viewModel.emitEvent(new Dismissed(this.viewModel.route));
                return Unit.INSTANCE;
            case 3:
                this.viewModel.emitEvent(new Dismissed(this.viewModel.route));
                return Unit.INSTANCE;
            case 4:
                this.viewModel.emitEvent(new DismissedFromError(this.viewModel.route));
                return Unit.INSTANCE;
            default:
                this.viewModel.emitEvent(new Dismissed(this.viewModel.route));
                return Unit.INSTANCE;
        }
    }
}
