/*
 * Security intent value that carries the dispatcher to run after biometrics are turned off. Two
 * instances are equal exactly when their onSuccess dispatchers are equal, and hashCode uses the
 * same field.
 */
package app.profile.biometry;

import app.cabinet.application.ActionDispatcher;

public final class DisableBiometrics implements SecurityIntent {
    public final ActionDispatcher onSuccess;

    public DisableBiometrics(ActionDispatcher onSuccess) {
        super();
        this.onSuccess = onSuccess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DisableBiometrics) {
                DisableBiometrics other = (DisableBiometrics) obj;
                // onSuccess is dereferenced here and in hashCode, so a null dispatcher makes
                // either call throw NullPointerException.
                if (this.onSuccess.equals(other.onSuccess)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return onSuccess.hashCode();
    }

    @Override
    public final String toString() {
        return "DisableBiometrics(onSuccess=" + onSuccess + ")";
    }
}
