/*
 * Builds a static table from VerificationStatus ordinals to the case numbers 1 to 4 used by
 * switches over that enum. For example, ordinal 0 maps to 2 and ordinal 1 maps to 1.
 */
package app.ui.transaction;

import app.withdrawal.VerificationStatus;

// Ordinal lookup table used by switches over VerificationStatus
public abstract class VerificationStatusMapping {
    public static final int[] $SwitchMap$app$withdrawal$VerificationStatus;

    static {
        // The array is sized to the enum's constant count, and any index not assigned below stays
        // 0.
        int[] iArr = new int[VerificationStatus.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError on one step leaves the other
        // entries set.
        try {
            VerificationStatus verificationStatus = VerificationStatus.NotVerified;
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            VerificationStatus verificationStatus = VerificationStatus.NotVerified;
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            VerificationStatus verificationStatus = VerificationStatus.NotVerified;
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            VerificationStatus verificationStatus = VerificationStatus.NotVerified;
            iArr[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        // The table is published only after all four assignments have run.
        $SwitchMap$app$withdrawal$VerificationStatus = iArr;
    }
}
