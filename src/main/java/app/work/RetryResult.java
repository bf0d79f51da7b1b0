/*
 * WorkResult whose int, default -256, WorkerCallable records as stop reason.
 */
package app.work;

public final class RetryResult extends WorkResult {
    public final int attemptCount;

    public RetryResult(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    public RetryResult() {
        this(-256);
    }
}
