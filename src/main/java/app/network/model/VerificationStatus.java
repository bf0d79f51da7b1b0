/*
 * Four verification states: not verified, in process, rejected or verified.
 */
package app.network.model;

public enum VerificationStatus {
    NotVerified,
    InProcess,
    Rejected,
    Verified
}
