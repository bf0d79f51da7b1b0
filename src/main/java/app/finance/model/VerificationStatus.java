/*
 * Verification states a record can hold: NotVerified, Verified, OnVerification and Rejected.
 */
package app.finance.model;

public enum VerificationStatus {
    NotVerified,
    Verified,
    OnVerification,
    Rejected
}
