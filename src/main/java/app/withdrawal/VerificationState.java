package app.withdrawal;

/**
 * Verification-specific transfer state; NotVerified is one implementation of it.
 */
public interface VerificationState extends TransferState {
}
