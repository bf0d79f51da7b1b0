/*
 * Wraps one ActionDispatcher as an AuthState value whose equality, hash and text form all come
 * from that dispatcher alone.
 */
package app.flow3;

import app.cabinet.application.ActionDispatcher;

public final class CheckPinAction implements AuthState {
    public final ActionDispatcher onSuccess;

    public CheckPinAction(ActionDispatcher onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public final boolean equals(Object other) {
        // Identical references are equal. Otherwise, equality needs another CheckPinAction with an
        // equal onSuccess, and a null onSuccess here throws NullPointerException.
        if (this != other) {
            if (other instanceof CheckPinAction) {
                ActionDispatcher actionDispatcher = this.onSuccess;
                ActionDispatcher actionDispatcher2 = ((CheckPinAction) other).onSuccess;
                if (actionDispatcher.equals(actionDispatcher2)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.onSuccess.hashCode();
    }

    @Override
    public final String toString() {
        return "CheckPin(onSuccess=" + this.onSuccess + ")";
    }
}
