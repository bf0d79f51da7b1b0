/*
 * Outcome delivered by the PIN reset flow: session reset or success.
 */
package app.pinreset;

public enum ResetResult {
    ResetSession,
    Success;
}
