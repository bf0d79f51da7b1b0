/*
 * Value object that wraps one two-factor method as a verification result; equality and hashing
 * both follow that single field, so two instances holding the same method object count as the same
 * result.
 */
package app.account.flow;

import account.TwoFactorMethod;

public final class AuthVerification implements VerificationResult {

    public final TwoFactorMethod authVerification;

    public AuthVerification(TwoFactorMethod authVerification) {
        this.authVerification = authVerification;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthVerification)) {
            return false;
        }
        AuthVerification that = (AuthVerification) other;
        // Compared with ==, so only the identical method object matches, not one that merely looks
        // equal.
        return authVerification == that.authVerification;
    }

    @Override
    public final int hashCode() {
        return authVerification.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthVerification(authVerification=" + authVerification + ")";
    }
}
