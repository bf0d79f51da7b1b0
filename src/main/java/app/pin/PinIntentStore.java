/*
 * Holds the intent factories for the PIN screen; the constructor registers each named intent with
 * the MviIntentHolder base and keeps the factories that PinPresenter and ResetAction send through.
 */
package app.pin;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import intents.MviIntentHolder;

public final class PinIntentStore extends MviIntentHolder {
    public final UiIntentFactory1 addDigitFactory;
    public final UiIntentFactory0 deleteDigitFactory;
    public final UiIntentFactory0 dismissMismatchFactory;
    public final UiIntentFactory0 allowBiometricsFactory;
    public final UiIntentFactory0 denyBiometricsFactory;

    public PinIntentStore() {
        super(1, false);
        // navigateBack is registered but its factory is not stored in a field; addDigit is the
        // only intent here created with valueIntent, so it is the only one that carries a value.
        unitIntent("navigateBack");
        this.addDigitFactory = valueIntent("addDigit");
        this.deleteDigitFactory = unitIntent("deleteDigit");
        this.dismissMismatchFactory = unitIntent("dismissMismatchError");
        this.allowBiometricsFactory = unitIntent("allowBiometrics");
        this.denyBiometricsFactory = unitIntent("denyBiometrics");
    }
}
