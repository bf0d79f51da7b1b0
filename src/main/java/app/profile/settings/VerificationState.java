/*
 * Settings action carrying a KycSection and an editOnVerified flag, with value-style equality.
 * equals, hashCode and toString are all built from those same two fields, so two instances with
 * the same section and flag are interchangeable as keys or in comparisons.
 */
package app.profile.settings;

import account.KycSection;

public final class VerificationState implements SettingsAction {
    public final KycSection type;
    public final boolean editOnVerified;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VerificationState) {
                VerificationState verificationState = (VerificationState) other;
                // The section is compared by identity, not with equals.
                if (this.type == verificationState.type && this.editOnVerified == verificationState.editOnVerified) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans hash to 1231 for true and 1237 for false. For example, a section hashing to 2
        // with editOnVerified true gives 2*31+1231 = 1293. A null type throws NullPointerException
        // here.
        return this.type.hashCode() * 31 + (this.editOnVerified ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Verification(type=" + this.type + ", editOnVerified=" + this.editOnVerified + ")";
    }

    public VerificationState(KycSection type, boolean editOnVerified) {
        this.type = type;
        this.editOnVerified = editOnVerified;
    }
}
