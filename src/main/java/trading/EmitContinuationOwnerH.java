/*
 * Resume hook for AccessibilityCompat.emit: the value passed to invokeSuspend is kept in result,
 * label's top bit is set, and emit runs again with null and this continuation.
 */
package trading;

public final class EmitContinuationOwnerH extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AccessibilityCompat owner;

    public EmitContinuationOwnerH(AccessibilityCompat cls, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
