/*
 * Immutable screen state that holds the chosen verification method and whether the loading overlay
 * shows.
 */
package app.registration.form;

import account.TwoFactorMethod;

public final class ViewState {
    public final TwoFactorMethod authVerification;
    public final boolean showLoadingOverlay;

    public ViewState(TwoFactorMethod authVerification, boolean showLoadingOverlay) {
        this.authVerification = authVerification;
        this.showLoadingOverlay = showLoadingOverlay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        ViewState other = (ViewState) obj;
        // The verification method is compared by reference with ==, not with equals.
        return this.authVerification == other.authVerification && this.showLoadingOverlay == other.showLoadingOverlay;
    }

    @Override
    public final int hashCode() {
        // A null verification throws NullPointerException here. 1231 and 1237 are the values
        // Boolean.hashCode uses, so a hash h with the overlay on gives h*31+1231.
        return (this.authVerification.hashCode() * 31) + (this.showLoadingOverlay ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ViewState(authVerification=" + this.authVerification + ", showLoadingOverlay=" + this.showLoadingOverlay + ')';
    }
}
