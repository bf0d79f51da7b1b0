/*
 * Value object pairing a contact type with a flag for editing once verified; it is a verification
 * result whose equality, hash and printed form cover both fields.
 */
package app.account.flow;

import account.ContactType;

public final class CredentialVerification2 implements VerificationResult {

    public final ContactType type;
    public final boolean editOnVerified;

    public CredentialVerification2(ContactType type, boolean editOnVerified) {
        this.type = type;
        this.editOnVerified = editOnVerified;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CredentialVerification2) {
                CredentialVerification2 that = (CredentialVerification2) other;
                // The type is compared by reference, so only the identical object matches; the
                // flag must also be equal.
                if (type == that.type && editOnVerified == that.editOnVerified) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination; 1231 and 1237 are the same values Boolean.hashCode
        // gives for true and false.
        return type.hashCode() * 31 + (editOnVerified ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "CredentialVerification(type=" + type + ", editOnVerified=" + editOnVerified + ")";
    }
}
