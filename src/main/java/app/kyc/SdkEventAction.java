/*
 * No-argument callback acting on its presenter by variant. Variant 0 passes
 * RegistrationStep.Registered to e. Every other variant relaunches the store's load task.
 */
package app.kyc;

import app.ui2.ActionSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import progress.RegistrationStep;

public final class SdkEventAction implements Function0 {
    public final int variant;
    public final KycPresenter owner;

    public SdkEventAction(KycPresenter kycPresenter, int i) {
        this.variant = i;

        this.owner = kycPresenter;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                this.owner.e(RegistrationStep.Registered);
                return Unit.INSTANCE;
            case 1:
                KycPresenter kycPresenter = this.owner;
                // Variant 1 is the retry that KycPresenter hands to the load-task handler. The
                // default branch does the same.
                ActionSender.launch(kycPresenter.store.loadTask, null, 3);
                return Unit.INSTANCE;
            default:
                kycPresenter = this.owner;
                ActionSender.launch(
                kycPresenter.store.loadTask, null, 3);
                return Unit.INSTANCE;
        }
    }
}
