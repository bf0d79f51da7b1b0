/*
 * Wraps an AuthProvider as a Copying value. Two wrappers are equal only when they hold the
 * identical provider instance.
 */
package authflow;

import app.auth5.AuthProvider;

public final class LoginProviderWrapper implements Copying {
    public final AuthProvider provider;

    public LoginProviderWrapper(AuthProvider value) {
        provider = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoginProviderWrapper)) {
            return false;
        } else {
            // Reference comparison, so two wrappers that hold distinct but equal providers are not
            // equal.
            return provider == ((LoginProviderWrapper) other).provider;
        }
    }

    public final int hashCode() {
        // A null provider makes hashCode throw NullPointerException.
        return provider.hashCode();
    }

    public final String toString() {
        return "LoginProvider(provider=" + provider + ")";
    }
}
