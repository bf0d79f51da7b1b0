/*
 * Empty root marker; TransferState extends it, and VerificationState extends TransferState.
 */
package app.withdrawal;

public interface StateMarker {
}
