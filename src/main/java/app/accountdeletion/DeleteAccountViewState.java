/*
 * Immutable view state of the account-deletion screen holding a single flag, with value equality
 * so that two states with the same flag compare equal.
 */
package app.accountdeletion;

import glance.GlanceUtils;

public final class DeleteAccountViewState {
    public final boolean deletionConfirmationToggled;

    public DeleteAccountViewState(boolean z) {
        this.deletionConfirmationToggled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteAccountViewState)) {
            return false;
        }
        DeleteAccountViewState deleteAccountViewState = (DeleteAccountViewState) obj;
        return this.deletionConfirmationToggled == deleteAccountViewState.deletionConfirmationToggled;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, which keeps
        // the hash consistent with equals.
        if (this.deletionConfirmationToggled) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final String toString() {
        return GlanceUtils.concat("ViewState(deletionConfirmationToggled=", ")", this.deletionConfirmationToggled);
    }
}
