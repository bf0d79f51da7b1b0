package app.auth.pincode;

/**
 * One-shot effects emitted by [PinViewModel] to signal navigation actions.
 */
public enum ResetResult {
    /**
     * Emitted after the session is reset, both on zero attempts and on logout.
     */
    ResetSession,
    Success,
}
