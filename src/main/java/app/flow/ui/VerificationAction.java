/*
 * Value type for an action that verifies one KYC section; equality and hash depend only on
 * verificationType, and the printed form always reports editOnVerified=true.
 */
package app.flow.ui;

import account.KycSection;

public final class VerificationAction implements AuthAction {
    public final KycSection verificationType;

    public VerificationAction(KycSection sectionType) {
        this.verificationType = sectionType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerificationAction)) {
            return false;
        }
        VerificationAction obj2 = (VerificationAction) obj;
        // Equality is decided by reference comparison of the two verificationType values.
        return this.verificationType == obj2.verificationType;
    }

    /**
     * For a section whose hashCode is 5 this gives 5 * 31 + 1231 = 1386; a null verificationType
     * throws here.
     */
    @Override
    public final int hashCode() {
        // 1231 is the hash of editOnVerified, which is always true.
        return this.verificationType.hashCode() * 31 + 1231;
    }

    @Override
    public final String toString() {
        return "Verification(type=" + this.verificationType + ", editOnVerified=true)";
    }
}
