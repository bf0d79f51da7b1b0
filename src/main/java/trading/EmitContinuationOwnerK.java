/*
 * Resume hook for AccessibilityCompat.emit: the incoming value goes into result, label gets its
 * top bit set, and emit is re-entered with a null value and this continuation.
 */
package trading;

public final class EmitContinuationOwnerK extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AccessibilityCompat owner;

    public EmitContinuationOwnerK(AccessibilityCompat cls, kotlin.coroutines.Continuation continuation) {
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
