package app.camera;

/**
 * Lifecycle states of the scanning session.
 */
public enum SessionState {
    /**
     * Only ACTIVE accepts recognition results; STOPPED also stops the timeout from firing.
     */
    ACTIVE,
    COMPLETED,
    FATAL,
    STOPPED;
}
