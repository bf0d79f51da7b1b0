/*
 * Enum of four verification states, with ordinals following the declared order from NotVerified to
 * Verified.
 */
package app.crypto;

public enum VerificationStatus {
    NotVerified, InProcess, Rejected, Verified
}
