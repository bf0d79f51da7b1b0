/*
 * Callback that dismisses the AccountModePresenter and then sends one of the store's biometrics
 * intents: kind 0 sends allowBiometrics, any other kind sends denyBiometrics. Either intent
 * reaches the holder PinPresenter registered for it, which refreshes either the sign-in action or
 * the verified and notice sources.
 */
package app.pin;

import app.flow.transform.AccountModePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int kind;
    public final AccountModePresenter featureStore;
    public final PinIntentStore intents;

    public ResetAction(AccountModePresenter accountModePresenter, PinIntentStore pinIntentStore, int i) {
        this.kind = i;
        this.featureStore = accountModePresenter;
        this.intents = pinIntentStore;
    }

    @Override
    public final Object invoke() {
        AccountModePresenter accountModePresenter = this.featureStore;
        PinIntentStore pinIntentStore = this.intents;
        switch (this.kind) {
            case 0:
                accountModePresenter.dismiss();
                pinIntentStore.allowBiometricsFactory.send();
                return Unit.INSTANCE;
            default:
                accountModePresenter.dismiss();
                pinIntentStore.denyBiometricsFactory.send();
                return Unit.INSTANCE;
        }
    }
}
