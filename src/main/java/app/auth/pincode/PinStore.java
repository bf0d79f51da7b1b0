/*
 * Declares the PIN screen's intents as named factories created in the constructor. addDigit comes
 * from k and the others from j, and a matching property reference such as AddDigitRef reads each
 * field. createIntents returns the confirmLogout factory.
 */
package app.auth.pincode;

import app.coroutine.m_2;
import app.coroutine.n_2;

import notification.ScreenIntents;

public final class PinStore extends ScreenIntents {
    public final m_2 confirmLogoutAction;
    public final n_2 addDigitAction;
    public final m_2 deleteDigitAction;
    public final m_2 dismissMismatchAction;
    public final m_2 navigateBackAction;
    public final m_2 resetPinAction;

    @Override
    public final m_2 createIntents() {
        return this.confirmLogoutAction;
    }

    public PinStore() {
        super(1, false);
        // Each name passed here matches the property name in the corresponding reference class.
        this.confirmLogoutAction = j("confirmLogout");
        this.navigateBackAction = j("navigateBack");
        this.addDigitAction = k("addDigit");
        this.deleteDigitAction = j("deleteDigit");
        this.dismissMismatchAction = j("dismissMismatchError");
        this.resetPinAction = j("resetPin");
    }
}
