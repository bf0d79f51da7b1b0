/*
 * Resume hook for AccessibilityCompat.emit: the incoming value is kept in result, label gets its
 * Integer.MIN_VALUE bit set, and emit is re-entered with null and itself.
 */
package trading;

public final class EmitContinuationOwnerB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AccessibilityCompat owner;

    public EmitContinuationOwnerB(AccessibilityCompat cls, kotlin.coroutines.Continuation continuation) {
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
