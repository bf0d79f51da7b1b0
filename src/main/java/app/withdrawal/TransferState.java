/*
 * Marker sitting between StateMarker and VerificationState in the state hierarchy.
 */
package app.withdrawal;

public interface TransferState extends StateMarker {
}
