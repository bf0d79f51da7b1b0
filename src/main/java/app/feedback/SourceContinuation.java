/*
 * Continuation for ListSource.load. invokeSuspend stores the value the coroutine resumes with in
 * result, sets label's top bit, and calls load again with only this object, returning load's
 * answer unchanged.
 */
package app.feedback;

import app.ui.list.ListSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public Object result;
    public final ListSource this$0;
    public int label;

    public SourceContinuation(ListSource listSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = listSource;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells load that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
