/*
 * No-argument callback that sends a registration result through RegistrationFeature.sendEvent:
 * kind 0 sends CancelRegistrationResult and any other kind sends SkipRegistrationResult.
 * RegistrationSuspendLambda builds these as the confirm actions of its dialogs, so the event is
 * sent only when the dialog calls back.
 */
package app.form6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import results.CancelRegistrationResult;
import results.SkipRegistrationResult;

public final class IntentDispatchLambda implements Function0 {
    public final RegistrationFeature feature;
    public final int kind;

    public IntentDispatchLambda(RegistrationFeature registrationFeature, int kind) {
        this.kind = kind;
        this.feature = registrationFeature;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.feature.sendEvent(CancelRegistrationResult.INSTANCE);
                return Unit.INSTANCE;
            // Every nonzero kind lands here, so an unexpected kind still sends a skip result.
            default:
                this.feature.sendEvent(SkipRegistrationResult.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
