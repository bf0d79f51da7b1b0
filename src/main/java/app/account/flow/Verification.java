/*
 * Value object pairing a KycSection with a flag for editing once verified, used as a verification
 * result whose equality, hash and printed form cover both fields.
 */
package app.account.flow;

import account.KycSection;

public final class Verification implements VerificationResult {

    public final KycSection type;
    public final boolean editOnVerified;

    public Verification(KycSection type, boolean editOnVerified) {
        this.type = type;
        this.editOnVerified = editOnVerified;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Verification) {
                Verification that = (Verification) other;
                // The section is compared by reference and the flag by value; both must match.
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
        // Combines the section's hash times 31 with Boolean-style 1231 or 1237 for the flag.
        return type.hashCode() * 31 + (editOnVerified ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Verification(type=" + type + ", editOnVerified=" + editOnVerified + ")";
    }
}
