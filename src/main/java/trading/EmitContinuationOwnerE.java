/*
 * Resume hook for AccessibilityCompat.emit: the resumed value lands in result, label gets the
 * Integer.MIN_VALUE bit, and emit is called again with null and this continuation.
 */
package trading;

public final class EmitContinuationOwnerE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AccessibilityCompat owner;

    public EmitContinuationOwnerE(AccessibilityCompat cls, kotlin.coroutines.Continuation continuation) {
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
