/*
 * Carries which AuthProvider to sign in with; LoginActionHandler creates it for the Google and
 * Facebook intents. Equality and hash code depend only on the provider, compared by identity, so
 * two instances for the same provider are equal.
 */
package app.otp2;

import app.auth5.AuthProvider;

public final class LoginWithProvider implements CountryCodeFormatter {
    public final AuthProvider provider;

    public LoginWithProvider(AuthProvider authProvider) {
        this.provider = authProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginWithProvider)) {
            return false;
        }
        return this.provider == ((LoginWithProvider) obj).provider;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the instance was built with a null provider.
        return this.provider.hashCode();
    }

    @Override
    public final String toString() {
        return "LoginWithProvider(provider=" + this.provider + ')';
    }
}
