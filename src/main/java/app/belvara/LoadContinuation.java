/*
 * Continuation for Attachment.attach that keeps a long timestamp across a suspension. On resume,
 * result takes the value, label gets its sign bit, and attach is re-entered with null and this
 * object.
 */
package app.belvara;

import app.animation.Attachment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final Attachment owner;
    public long timestamp;
    public int label;
    public Object result;

    public LoadContinuation(Attachment attachment, Continuation continuation) {
        super(continuation);
        this.owner = attachment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.attach(null, this);
    }
}
