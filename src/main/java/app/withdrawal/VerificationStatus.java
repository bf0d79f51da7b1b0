/*
 * Four verification statuses, with ordinals from 0 for NotVerified to 3 for Verified.
 */
package app.withdrawal;

public enum VerificationStatus {
    NotVerified,
    InProcess,
    Rejected,
    Verified;
}
