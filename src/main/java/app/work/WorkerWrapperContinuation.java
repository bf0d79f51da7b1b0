/*
 * Suspension state for WorkerWrapper.runWorker: it saves the resumed value and label, then
 * re-enters runWorker with itself so the method can continue from the saved label.
 */
package app.work;

import app.coroutines.impl.ContinuationImpl;

public final class WorkerWrapperContinuation extends ContinuationImpl {
    public Object result;
    public final WorkerWrapper owner;
    public int label;
    public WorkerWrapper workerWrapper;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed for the state machine.
        this.label |= 0x80000000;
        return WorkerWrapper.runWorker(this.owner, this);
    }

    public WorkerWrapperContinuation(WorkerWrapper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }
}
