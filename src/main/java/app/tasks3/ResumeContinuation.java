/*
 * Resumption record for TaskRunner.runTasks: it keeps the owner and, when resumed, stores the
 * result, sets the sign bit of label and calls runTasks again with a null argument and itself.
 */
package app.tasks3;

import continuations.ContinuationImpl;

import geometry.Rect2;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Rect2 pendingResult;
    public Object[] spilledArgs;
    public int index;
    public int size;
    public final TaskRunner owner;

    public ResumeContinuation(final TaskRunner owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runTasks(null, this);
    }
}
