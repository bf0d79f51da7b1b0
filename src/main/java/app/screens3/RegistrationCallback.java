/*
 * Zero-argument callback whose branch, fixed at construction, picks one action against the feature
 * each time it is invoked.
 */
package app.screens3;

import app.ui2.ActionSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegistrationCallback implements Function0 {
    public final int branch;
    public final RegistrationFeature feature;

    public RegistrationCallback(RegistrationFeature feature, int branch) {
        this.branch = branch;
        this.feature = feature;
    }

    @Override
    public final Object invoke() {
        // Branch 0 sends through the environment's loader, 1 dispatches the skip intent, and any
        // other value, such as 2, dispatches the cancel intent.
        switch (branch) {
            case 0:
                ActionSender.send(feature.environment.loader, null, 3);
                return Unit.INSTANCE;
            case 1:
                feature.dispatch(SkipRegistrationIntent.INSTANCE);
                return Unit.INSTANCE;
            default:
                feature.dispatch(CancelRegistrationIntent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
