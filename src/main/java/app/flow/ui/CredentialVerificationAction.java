/*
 * Value type for an action that verifies one contact type; equality and hash depend only on
 * credentialType, and the printed form always reports editOnVerified=true.
 */
package app.flow.ui;

import account.ContactType;

public final class CredentialVerificationAction implements AuthAction {
    public final ContactType credentialType;

    public CredentialVerificationAction(ContactType type) {
        this.credentialType = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CredentialVerificationAction)) {
            return false;
        }
        CredentialVerificationAction action = (CredentialVerificationAction) other;
        // Equality is decided by reference comparison of the two credentialType values.
        return this.credentialType == action.credentialType;
    }

    /**
     * For a type whose hashCode is 5 this gives 5 * 31 + 1231 = 1386; a null credentialType throws
     * here.
     */
    @Override
    public final int hashCode() {
        // 1231 is the hash of editOnVerified, which is always true.
        return this.credentialType.hashCode() * 31 + 1231;
    }

    @Override
    public final String toString() {
        return "CredentialVerification(type=" + this.credentialType + ", editOnVerified=true)";
    }
}
